/*
 * Offline screen that shows an OfflineCateFragment titled "Ideas". It also offers an online
 * button: when a network is available, the button reopens the same section in MoreActivity using
 * the extras this activity received.
 */
package com.garrerel.gatedesign.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrerel.gatedesign.Fragment.OfflineCateFragment;
import com.garrerel.gatedesign.R;

public class OfflineActivity extends AppCompatActivity {
    /**
     * Static, so after several instances these refer to the fragment manager of the one created
     * last.
     */
    public static FragmentManager mFragmentManager;
    public static FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String parameter = intent.getStringExtra("urlParameter");
        String title = intent.getStringExtra("page");
        String check = intent.getStringExtra("check");
        Button online = findViewById(R.id.online);
        // The extras read above are captured by this listener and passed on unchanged.
        online.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();

                if (isConnected) {
                    Intent intent = new Intent(OfflineActivity.this, MoreActivity.class);

                    intent.putExtra("page", title);
                    intent.putExtra("urlParameter", parameter);
                    intent.putExtra("check", check);
                    startActivity(intent);
                    // Finishing removes this screen, so pressing back in MoreActivity does not
                    // return here.
                    finish();
                } else {
                    // With no network the user stays on the offline content.
                    Toast.makeText(OfflineActivity.this, "No Internet Connectivity", Toast.LENGTH_LONG).show();
                }
            }
        });
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // Uses fixed category arguments that do not depend on the extras.
        mFragmentTransaction.replace(R.id.container, OfflineCateFragment.newInstance("Ideas","1"));
        setTitle("Ideas");
        mFragmentTransaction.commit();

    }

    @Override
    public boolean onSupportNavigateUp() {
        Log.d("check85", "yes");
        onBackPressed();
        return true;
    }
}
