/*
 * Shows bundled design images as a grid in five titled sections, and sends each tap either to a
 * full-screen pager or to a per-section activity. onCreate first reads a stored integer list from
 * private storage and places a banner ad. It then calls getImages, which fills five thumbnail
 * lists and five matching full-image id lists and joins the thumbnails into mainArray between
 * header and "more" entries. The span rule and the tap handler both index mainArray, and tap
 * positions map back into the full-image lists by subtracting an offset that getPrevoiusCount
 * finds in mainArray. The back key opens a review/exit dialog instead of closing at once.
 */
package com.garrerel.gatedesign.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrerel.gatedesign.Adopter.RecylerAdapter;
import com.garrerel.gatedesign.BuildConfig;
import com.garrerel.gatedesign.Check.CheckArraylist;
import com.garrerel.gatedesign.Fragment.CustomBottomSheetDialogFragment;
import com.garrerel.gatedesign.Model.ModelFileRead;
import com.garrerel.gatedesign.Model.ModelImage;
import com.garrerel.gatedesign.Other.RecyclerTouchListener;
import com.garrerel.gatedesign.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    AdRequest adRequest;
    AdView mAdView;
    LinearLayout adContainer;

    /**
     * The flat list the grid shows: each section is a header entry, then its thumbnail entries,
     * then a "more" entry for the first four sections only.
     */
    public ArrayList<ModelImage> mainArray = new ArrayList<>();
    /**
     * Thumbnail entries, one list per section, filled in order by getImages.
     */
    public ArrayList<ModelImage> oneArray = new ArrayList<>();
    public ArrayList<ModelImage> twoArray = new ArrayList<>();
    public ArrayList<ModelImage> threeArray = new ArrayList<>();
    public ArrayList<ModelImage> fourArray = new ArrayList<>();
    public ArrayList<ModelImage> fiveArray = new ArrayList<>();

    /**
     * Full-image drawable ids matching the thumbnail lists: index k here is the same design number
     * as index k in oneArray, and likewise for the other four pairs. These lists are what the
     * pager receives.
     */
    public ArrayList<Integer> oneArrayL = new ArrayList<>();
    public ArrayList<Integer> twoArrayL = new ArrayList<>();
    public ArrayList<Integer> threeArrayL = new ArrayList<>();
    public ArrayList<Integer> fourArrayL = new ArrayList<>();
    public ArrayList<Integer> fiveArrayL = new ArrayList<>();


    /**
     * Parsed from the pagecount string resource, and also the default for lastPage when nothing is
     * stored.
     */
    public int pageCount;
    public int lastPage;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    /**
     * Name of the SharedPreferences file; the same text is also the key read inside it.
     */
    public String MY_PREFS_NAME = "lastPage";
    public SharedPreferences prefs;
    String pckgename;
    String serchapp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.banner_container);
        // parseInt throws NumberFormatException if the resource is not a plain decimal integer,
        // which would end onCreate here.
        pageCount = Integer.parseInt(getResources().getString(R.string.pagecount));
        // Subscribes to three messaging topics named by string resources, each time this activity
        // is created.
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.Nofication_Topic));
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.Nofication_Topic1));
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.Nofication_Topic2));

        // Runs before the list is built and loads the stored integer file into CheckArraylist.
        getdata();

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BuildConfig.gridview_Activity_banner_ad_unit_id);
        // Clears any earlier child so the container holds only this one banner.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adContainer.addView(mAdView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Falls back to pageCount when no value has been saved under "lastPage".
        lastPage = prefs.getInt("lastPage", pageCount);

        recyclerView = findViewById(R.id.recyclerView);
        gridLayoutManager = new GridLayoutManager(this, 3);
        // Header entries take all three columns and other entries take one, so each section title
        // sits on its own full row and its thumbnails start on a new row. The lookup reads
        // mainArray at layout time, so it sees the entries getImages adds below.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mainArray.get(position).getHeader() ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        pckgename = MainActivity.this.getApplication().getPackageName();
        serchapp = "ExamplePublisher";
        // Must run before the adapter is built, since the adapter is given mainArray itself.
        getImages();
        RecylerAdapter adapter = new RecylerAdapter(MainActivity.this, mainArray);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // "More" entries open the section in MoreActivity. Headers fail both tests and do
                // nothing.
                if (mainArray.get(position).getMore()) {

                    Intent intent = new Intent(MainActivity.this, MoreActivity.class);
                    intent.putExtra("page", mainArray.get(position).getPage());
                    intent.putExtra("urlParameter", mainArray.get(position).getParamater());
                    intent.putExtra("check", mainArray.get(position).getPage());
                    startActivity(intent);
                } else if (!mainArray.get(position).isHeader && !mainArray.get(position).isMore) {
                    if (mainArray.get(position).getCheck() == 1) {

                        Intent intent = new Intent(MainActivity.this, ViewPagerAcivity.class);
                        // Section 1 starts right after the header at index 0, so a tap at position
                        // 1 opens pager index 0.
                        intent.putExtra("key1", position - 1);
                        intent.putExtra("data", oneArrayL);
                        startActivity(intent);
                    } else if (mainArray.get(position).getCheck() == 2) {

                        Intent intent = new Intent(MainActivity.this, ViewPagerAcivity.class);
                        // getPrevoiusCount(2) is one past the first entry whose check is 2. For
                        // example, if that entry is at index 121, a tap at index 122 gives pager
                        // index 0 in twoArrayL.
                        int pagePosition = position - getPrevoiusCount(2);
                        Log.d("check11", "2click" + oneArray.size());
                        Log.d("check11", "2click" + position);
                        Log.d("check11", "2click" + pagePosition);
                        intent.putExtra("key1", pagePosition);
                        intent.putExtra("data", twoArrayL);
                        startActivity(intent);
                    } else if (mainArray.get(position).getCheck() == 3) {

                        Intent intent = new Intent(MainActivity.this, ViewPagerAcivity.class);
                        // Same offset rule as section 2, based on the first entry with check 3 and
                        // indexing threeArrayL.
                        int pagePosition = position - getPrevoiusCount(3);
                        Log.d("check11", "3click" + oneArray.size() + "5" + twoArray.size());
                        Log.d("check11", "3click" + position);
                        Log.d("check11", "3click" + pagePosition);

                        intent.putExtra("key1", pagePosition);
                        intent.putExtra("data", threeArrayL);
                        startActivity(intent);
                    } else if (mainArray.get(position).getCheck() == 4) {

                        Intent intent = new Intent(MainActivity.this, ViewPagerAcivity.class);
                        // Offset from the first entry with check 4, indexing fourArrayL.
                        int pagePosition = position - getPrevoiusCount(4);
                        Log.d("check11", "3click" + oneArray.size() + "5" + twoArray.size());
                        Log.d("check11", "3click" + position);
                        Log.d("check11", "3click" + pagePosition);

                        intent.putExtra("key1", pagePosition);
                        intent.putExtra("data", fourArrayL);
                        startActivity(intent);
                    } else if (mainArray.get(position).getCheck() == 5) {

                        Intent intent = new Intent(MainActivity.this, ViewPagerAcivity.class);
                        // Offset from the first entry with check 5, indexing fiveArrayL.
                        int pagePosition = position - getPrevoiusCount(5);
                        Log.d("check11", "3click" + oneArray.size() + "5" + twoArray.size());
                        Log.d("check11", "3click" + position);
                        Log.d("check11", "3click" + pagePosition);

                        intent.putExtra("key1", pagePosition);
                        intent.putExtra("data", fiveArrayL);
                        startActivity(intent);
                    }
                }
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, final int position) {
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens Recommend only when a network is active or connecting; otherwise shows a toast and
        // stays on this screen.
        if (id == R.id.action_settings) {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

            if (isConnected) {
                startActivity(new Intent(MainActivity.this, Recommend.class));
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        // Hides the banner before showing the bottom sheet; no code in this class makes it visible
        // again.
        if (id == R.id.manu1) {
            adContainer.setVisibility(View.GONE);
            CustomBottomSheetDialogFragment customBottomSheetDialogFragment = new CustomBottomSheetDialogFragment();
            customBottomSheetDialogFragment.show(getSupportFragmentManager(), "Dialog");
        }
        // Both branches fall through to the superclass, so its return value is what the menu
        // receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up a drawable by name in this package. getIdentifier returns 0 when no such resource
     * exists, and that 0 is stored as it is.
     */
    public int getResource(String imageName) {
        return getResources().getIdentifier(imageName, "drawable", getPackageName());
    }

    /**
     * Builds five sections from numbered resources: designs 1–119, 120–202, 203–311, 312–403 and
     * 404–482, which gives 119, 83, 109, 92 and 79 entries. For each number i, "tn_design"+i
     * becomes a ModelImage tagged with its section and "design"+i goes into the matching id list,
     * so both lists keep the same order. mainArray is then built as header, section and "more"
     * entry for sections one to four.
     */
    public void getImages() {

        for (int i = 1; i <= 119; i++) {
            String imageName = "tn_design" + i;
            String fullImageName = "design" + i;
            oneArray.add(new ModelImage("Page : 1", "", getResource(imageName), false, false, 1));
            oneArrayL.add(getResource(fullImageName));
        }
        for (int i = 120; i <= 202; i++) {
            String imageName = "tn_design" + i;
            String fullImageName = "design" + i;
            twoArray.add(new ModelImage("Page : 2", "", getResource(imageName), false, false, 2));
            twoArrayL.add(getResource(fullImageName));
        }
        for (int i = 203; i <= 311; i++) {
            String imageName = "tn_design" + i;
            String fullImageName = "design" + i;
            threeArray.add(new ModelImage("Page : 3", "", getResource(imageName), false, false, 3));
            threeArrayL.add(getResource(fullImageName));
        }
        for (int i = 312; i <= 403; i++) {
            String imageName = "tn_design" + i;
            String fullImageName = "design" + i;
            fourArray.add(new ModelImage("Page : 4", "", getResource(imageName), false, false, 4));
            fourArrayL.add(getResource(fullImageName));
        }
        for (int i = 404; i <= 482; i++) {
            String imageName = "tn_design" + i;
            String fullImageName = "design" + i;
            fiveArray.add(new ModelImage("Page : 5", "", getResource(imageName), false, false, 5));
            fiveArrayL.add(getResource(fullImageName));
        }
        // The header of section 1 is at index 0, which the position - 1 mapping in the tap handler
        // relies on.
        mainArray.add(new ModelImage("Gate Designs", "", 0, true, false, 1));
        mainArray.addAll(oneArray);
        // The path string of each "more" entry is passed to MoreActivity as "urlParameter".
        mainArray.add(new ModelImage("Gate Designs", "garrerel/onlineexample inter/Gate Design/Gate Design", 0, false, true, 0));
        mainArray.add(new ModelImage("Model Trellis Window Designs", "", 0, true, false, 2));
        mainArray.addAll(twoArray);
        mainArray.add(new ModelImage("Model Trellis Window Designs", "garrerel/onlineexample inter/Gate Design/Model Trellis Window", 0, false, true, 2));
        mainArray.add(new ModelImage("Railing Designs", "", 0, true, false, 3));
        mainArray.addAll(threeArray);
        mainArray.add(new ModelImage("Railing Designs", "garrerel/onlineexample inter/Gate Design/railing designs", 3, false, true, 3));
        mainArray.add(new ModelImage("Staircase Designs", "", 0, true, false, 4));
        mainArray.addAll(fourArray);
        mainArray.add(new ModelImage("Staircase Designs", "garrerel/onlineexample inter/Gate Design/staircase designs", 0, false, true, 4));
        // The last section has a header but no "more" entry after it.
        mainArray.add(new ModelImage("Steel Railing Designs", "", 0, true, false, 5));
        mainArray.addAll(fiveArray);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Back never finishes the activity directly; only the dialog's Exit button does.
     */
    @Override
    public void onBackPressed() {
        exitByBackKey();
    }

    protected void exitByBackKey() {
        AlertDialog alertbox = new AlertDialog.Builder(this).create();
        alertbox.setTitle("Review");
        alertbox.setMessage("if You like this app give me a review thanks!");
        // Opens the store listing for this package. If no app handles market: URIs,
        // ActivityNotFoundException switches to the web page instead.
        alertbox.setButton(DialogInterface.BUTTON_POSITIVE, "Review", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("market://details?id=" + pckgename);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pckgename)));
                }
            }
        });
        alertbox.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        });
        // Searches the store for apps by the publisher name in serchapp, with the same web
        // fallback.
        alertbox.setButton(DialogInterface.BUTTON_NEUTRAL, "More", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("market://search?q=pub:\"" + serchapp + "\"");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:\"" + serchapp + "\"")));
                }
            }
        });
        alertbox.show();
    }
    /**
     * Reads PicFile.txt from this app's private file storage, one integer per line, and passes the
     * list to CheckArraylist. A missing file is only logged and leaves CheckArraylist unchanged.
     * Each line must be a decimal integer: parseInt throws NumberFormatException, which neither
     * catch block handles.
     */
    void getdata() {
        ArrayList<ModelFileRead> readArraylist = new ArrayList<>();
        InputStream inputStream;
        try {
            inputStream = getApplication().openFileInput("PicFile.txt");
            Log.d("key2", "" + inputStream);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                while ((receiveString = bufferedReader.readLine()) != null) {
                    int data = Integer.parseInt(receiveString);
                    Log.d("key2", "" + data);
                    readArraylist.add(new ModelFileRead(data));
                }
                inputStream.close();
                // Runs only after the whole file has been read, so a read error part-way leaves
                // CheckArraylist as it was.
                CheckArraylist.setFileReads(readArraylist);
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
    }

    /**
     * Returns one past the index of the first entry whose getCheck equals check, or 0 if none
     * matches; the found flag makes later matches ignored. The tap handler subtracts this value
     * from the tapped position to get the index within that section's full-image list.
     */
    public int getPrevoiusCount(int check) {
        int count = 0;
        boolean found = false;
        for (int i = 0; i < mainArray.size(); i++) {

            if (!found && check == mainArray.get(i).getCheck()) {
                found = true;
                count = i + 1;
            }
        }
        return count;
    }
}
