/*
 * Robolectric tests that drive the app through its screens. Each test starts a screen with start,
 * acts through touches, menu items or buttons, and then starts whatever intent that action
 * recorded. Views are checked only after idle has let posted work and layout run. Network state is
 * switched through the shadowed ConnectivityManager, and online listings come from ImageServer on
 * the image_server port.
 */
package com.garrerel.gatedesign.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.garrerel.gatedesign.Check.CheckArraylist;
import com.garrerel.gatedesign.R;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import imageserver.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class GateDesignTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests rely on the app seeing this same shadowed service, so changing its active network
     * here takes the app offline.
     */
    final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    @After
    public void destroyImageLoader() {
        // ImageLoader is a singleton that outlives a test; destroying it lets the next test's
        // screens initialise it afresh.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as posted runnables, fragment
        // transactions and layout, before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The intent must name a component; setup takes the activity through create, start and
        // resume and makes it visible.
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return activity;
    }

    MainActivity startMain() throws Exception {
        return start(new Intent(context, MainActivity.class));
    }

    static View row(MainActivity main, int position) {
        // Scrolling the position to the top and idling lays that row out, so findViewByPosition
        // can find it.
        main.gridLayoutManager.scrollToPositionWithOffset(position, 0);
        idle();
        return main.gridLayoutManager.findViewByPosition(position);
    }

    /** Taps a row of the home grid with a finger's down and up, and returns what it started. */
    static Intent tap(MainActivity main, int position) {
        View row = row(main, position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        main.recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down, well within the long-press timeout, so
        // RecyclerTouchListener reports a single tap.
        main.recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(main).getNextStartedActivity();
    }

    static String title(MainActivity main, int position) {
        return ((TextView) row(main, position).findViewById(R.id.title)).getText().toString();
    }

    static int shown(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    int drawable(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Test
    public void homeGridShowsTheSectionsWithBannerTopicsAndReadNumbers() throws Exception {
        try (FileOutputStream out = context.openFileOutput("PicFile.txt", Context.MODE_PRIVATE)) {
            // Two numbers, one per line; the second comes back as fileReads entry 1.
            out.write("3\n17\n".getBytes());
        }
        MainActivity main = startMain();
        // Gate Designs takes row 0 for its header, rows 1 to 119 for tn_design1 to tn_design119
        // and row 120 for its "more" row, so the next header is row 121.
        assertEquals(491, main.recyclerView.getAdapter().getItemCount());
        assertEquals(3, main.gridLayoutManager.getSpanSizeLookup().getSpanSize(0));
        assertEquals("Gate Designs", title(main, 0));
        assertEquals(drawable("tn_design1"), shown(row(main, 1).findViewById(R.id.image)));
        // Railing Designs' 109 thumbnails end at row 315, so row 316 is its "more" row, whose
        // image view is hidden.
        assertEquals("More", title(main, 316));
        assertEquals(View.GONE, row(main, 316).findViewById(R.id.image).getVisibility());
        assertEquals("Model Trellis Window Designs", title(main, 121));
        // The last row, 490, is a thumbnail rather than a "more" row.
        assertEquals(drawable("tn_design482"), shown(row(main, 490).findViewById(R.id.image)));

        assertEquals(1, main.adContainer.getChildCount());
        assertEquals("ca-app-pub-3940256099942544/6300978111", ((AdView) main.adContainer.getChildAt(0)).getAdUnitId());
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(Arrays.asList(context.getString(R.string.Nofication_Topic),
                context.getString(R.string.Nofication_Topic1), context.getString(R.string.Nofication_Topic2))));
        assertEquals(17, CheckArraylist.fileReads.get(1).number);
    }

    @Test
    public void missingPicFileLeavesTheReadNumbersAlone() throws Exception {
        // Robolectric gives each test fresh app files, so no PicFile.txt exists here; null both
        // before and after start shows that MainActivity leaves fileReads alone when the file is
        // missing.
        CheckArraylist.setFileReads(null);
        startMain();
        assertNull(CheckArraylist.fileReads);
    }

    @Test
    public void tappingAThumbnailOpensItsSectionFullSize() throws Exception {
        MainActivity main = startMain();
        // Each "more" row and header pushes rows two further ahead of design numbers. Section
        // two's thumbnails run 2 ahead, so row 130 is design 128; the last section's run 8 ahead,
        // so row 412 is design 404.
        int[][] tapAndDesign = {{1, 1}, {130, 128}, {412, 404}};
        for (int[] pair : tapAndDesign) {
            ViewPager pager = ((ViewPagerAcivity) start(tap(main, pair[0]))).findViewById(R.id.pager);
            assertEquals(drawable("design" + pair[1]), shown(page(pager)));
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            idle();
            assertEquals(drawable("design" + (pair[1] + 1)), shown(page(pager)));
        }
    }

    /** The page that the pager shows. */
    static View page(ViewPager pager) {
        for (int i = 0; ; i++) {
            // ViewPager places page n at n times its width, so the current page is the child whose
            // left edge equals the scroll offset; children sit in creation order, not page order.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
    }

    @Test
    public void moreRowsShowTheirFolderOfOnlineImages() throws Exception {
        // The server listens on the port of the image_server string, so GridViewFragment's real
        // addresses reach the folder under stubs/imageserver/files.
        HttpServer server = ImageServer.start(new File("stubs/imageserver/files"), Uri.parse(context.getString(R.string.image_server)).getPort());
        try {
            MainActivity main = startMain();
            String[][] rowTitleAndFolder = {{"120", "Gate Designs", "/Gate%20Design/"}, {"316", "Railing Designs", "/railing%20designs/"}};
            for (String[] row : rowTitleAndFolder) {
                MoreActivity more = start(tap(main, Integer.parseInt(row[0])));
                assertEquals(row[1], more.getTitle().toString());
                GridView grid = more.findViewById(R.id.gridView);
                // Waits up to 100 × 50 ms for the background listing and ImageLoader's decode,
                // idling each time so their posted work runs.
                for (int i = 0; i < 100 && !(grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable); i++) {
                    Thread.sleep(50);
                    idle();
                }
                // Each served folder holds three files, and ImageServer lists them sorted, so
                // "design 1.png" comes first.
                assertEquals(3, grid.getCount());
                assertTrue(((String) grid.getItemAtPosition(0)).endsWith(row[2] + "design%201.png"));
                assertTrue(((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
            }
        } finally {
            // Stopped in finally so the port is free for later tests even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aFailedListingIsLoggedAndLeavesTheGridEmpty() throws Exception {
        // No ImageServer runs here, so opening the listing fails and GridViewFragment logs under
        // its tag.
        MoreActivity more = start(tap(startMain(), 120));
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("GridViewFragment").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The thread returned before posting, so idling sets no adapter and the count stays 0.
        idle();
        assertFalse(ShadowLog.getLogsForTag("GridViewFragment").isEmpty());
        assertEquals(0, ((GridView) more.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void withoutANetworkMoreHandsOverToOfflineWhoseOnlineButtonReturns() throws Exception {
        // The tap intent is taken while still online. The network is removed only before
        // MoreActivity starts, so its GridViewFragment finds none, starts OfflineActivity and
        // finishes the host.
        Intent moreIntent = tap(startMain(), 120);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MoreActivity more = start(moreIntent);
        assertTrue(more.isFinishing());
        OfflineActivity offline = start(shadowOf(more).getNextStartedActivity());
        offline.findViewById(R.id.online).performClick();
        assertEquals("No Internet Connectivity", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());

        // Restoring the saved network makes the same button start MoreActivity again with the
        // first intent's extras.
        shadowOf(cm).setActiveNetworkInfo(network);
        offline.findViewById(R.id.online).performClick();
        Intent again = shadowOf(offline).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), again.getComponent().getClassName());
        for (String extra : new String[]{"page", "urlParameter", "check"}) {
            assertEquals(moreIntent.getStringExtra(extra), again.getStringExtra(extra));
        }
    }

    @Test
    public void offlineCategoriesOpenTheirBundledThumbnailsAndUpGoesBack() throws Exception {
        OfflineActivity offline = start(new Intent(context, OfflineActivity.class).putExtra("page", "Gate Designs"));
        assertEquals("Ideas", offline.getTitle().toString());
        ListView list = offline.findViewById(R.id.listView);
        assertEquals(5, list.getCount());
        // List position, expected title, thumbnail count and first thumbnail: Railing Designs runs
        // from tn_design203 to tn_design311, Gate Designs from tn_design1 to tn_design119.
        Object[][] positionTitleCountAndFirst = {{2, "Railing Designs", 109, "tn_design203"}, {0, "Gate Designs", 119, "tn_design1"}};
        for (Object[] section : positionTitleCountAndFirst) {
            list.performItemClick(null, (Integer) section[0], 0);
            OfflineGridviewActivity designs = start(shadowOf(offline).getNextStartedActivity());
            assertEquals(section[1], designs.getTitle().toString());
            GridView grid = designs.findViewById(R.id.gridView);
            assertEquals(section[2], grid.getCount());
            assertEquals(drawable((String) section[3]), shown(grid.getChildAt(0)));
            assertTrue(designs.onSupportNavigateUp() && designs.isFinishing());
        }
        assertTrue(offline.onSupportNavigateUp() && offline.isFinishing());
        MoreActivity more = start(tap(startMain(), 120));
        assertTrue(more.onSupportNavigateUp() && more.isFinishing());
    }

    @Test
    public void recommendOpensOnlyWithANetwork() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Recommend recommend = start(shadowOf(main).getNextStartedActivity());
        assertEquals(context.getString(R.string.recommend_url), shadowOf((WebView) recommend.findViewById(R.id.webView)).getLastLoadedUrl());

        // While offline, the same menu item only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sectionsSheetScrollsTheGridToTheTappedSection() throws Exception {
        MainActivity main = startMain();
        // manu1 opens the sections sheet under the tag "Dialog" and hides the banner container.
        shadowOf(main).clickMenuItem(R.id.manu1);
        idle();
        assertEquals(View.GONE, main.adContainer.getVisibility());
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Dialog");
        ListView list = sheet.getDialog().findViewById(R.id.listView);
        assertEquals("Staircase Designs", list.getItemAtPosition(3));
        // Tapping Staircase Designs, the fourth section, scrolls its header row, 317, to the top;
        // the sheet is gone once the dismissal has run.
        list.performItemClick(null, 3, 3);
        idle();
        assertEquals(317, main.gridLayoutManager.findFirstVisibleItemPosition());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Dialog"));
    }

    @Test
    public void backKeyAsksForAReview() throws Exception {
        MainActivity main = startMain();
        Object[][] buttonAndPage = {{AlertDialog.BUTTON_POSITIVE, "market://details?id=com.garrerel.gatedesign"},
                {AlertDialog.BUTTON_NEUTRAL, "market://search?q=pub:\"ExamplePublisher\""}, {AlertDialog.BUTTON_NEGATIVE, null}};
        for (Object[] pair : buttonAndPage) {
            main.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Review", shadowOf(dialog).getTitle().toString());
            dialog.getButton((Integer) pair[0]).performClick();
            idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(pair[1], started == null ? null : started.getDataString());
        }
        assertTrue(main.isFinishing());
    }
}
