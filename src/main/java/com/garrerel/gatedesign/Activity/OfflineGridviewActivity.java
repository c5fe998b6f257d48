/*
 * Shows an OfflineFragment for the section named by the "title" extra, reusing MoreActivity's
 * layout and placeholder. The up arrow acts the same as back.
 */
package com.garrerel.gatedesign.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrerel.gatedesign.Fragment.OfflineFragment;
import com.garrerel.gatedesign.R;

public class OfflineGridviewActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // Reads the key "title", not "page" as the other screens do.
        String title = intent.getStringExtra("title");
        setTitle(title);
        Log.d("check4512", "" + title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        // Only the title is passed; the other two arguments are empty strings.
        OfflineFragment offlineFragment = OfflineFragment.newInstance("", title, "");
        mFragmentTransaction.replace(R.id.your_placeholder,offlineFragment);
        mFragmentTransaction.commit();

    }

    @Override
    public boolean onSupportNavigateUp() {
        Log.d("check85", "yes");
        onBackPressed();
        return true;
    }
}
