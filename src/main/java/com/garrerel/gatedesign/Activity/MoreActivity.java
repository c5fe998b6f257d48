/*
 * Hosts a GridViewFragment for one section, built from the "urlParameter", "page" and "check"
 * extras sent by MainActivity's "more" entries or by OfflineActivity. The "page" extra also
 * becomes the screen title.
 */
package com.garrerel.gatedesign.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrerel.gatedesign.Fragment.GridViewFragment;
import com.garrerel.gatedesign.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        Intent intent = getIntent();
        String parameter = intent.getStringExtra("urlParameter");
        String title = intent.getStringExtra("page");
        setTitle(title);
        String check = intent.getStringExtra("check");

        // Sets up the shared ImageLoader with default settings before the fragment is created, on
        // each onCreate.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.d("check4512", "" + title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        // Prefixing "" turns a missing parameter extra into the text "null" rather than a null
        // reference.
        GridViewFragment gridViewFragment = GridViewFragment.newInstance("" + parameter, title, check);
        mFragmentTransaction.replace(R.id.your_placeholder,gridViewFragment);
        mFragmentTransaction.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Log.d("check85", "yes");
        onBackPressed();
        return true;
    }
}
