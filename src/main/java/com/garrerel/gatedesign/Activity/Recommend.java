/*
 * Loads one web page: onCreate inflates activity_recommend, finds its WebView and loads the
 * address held in the recommend_url string. The network check happens in MainActivity's menu
 * before this starts.
 */
package com.garrerel.gatedesign.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrerel.gatedesign.R;

/**
 * The publisher's other apps, shown from the store's developer page.
 */
public class Recommend extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getString(R.string.recommend_url));
    }
}
