/*
 * Fills a GridView with one section's images as listed by the image server. onCreateView first
 * checks the active network; with none, it forwards its own arguments to OfflineActivity and
 * finishes the host. Otherwise a background thread reads the folder's listing, one file name per
 * line, into URLs and posts back to the UI thread to set an adapter whose cells ImageLoader fills.
 * A failed listing is logged and the grid keeps no adapter, so it shows nothing.
 */
package com.garrerel.gatedesign.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garrerel.gatedesign.Activity.OfflineActivity;
import com.garrerel.gatedesign.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * A grid of one section's online images, listed by the image server and shown with ImageLoader.
 * Without a network it hands the section over to OfflineActivity.
 */
public class GridViewFragment extends Fragment {

    /**
     * These three keys are read back here and, when offline, copied as intent extras to
     * OfflineActivity, so they must match what that activity reads.
     */
    public static GridViewFragment newInstance(String parameter, String title, String check) {
        GridViewFragment fragment = new GridViewFragment();
        Bundle args = new Bundle();
        args.putString("urlParameter", parameter);
        args.putString("page", title);
        args.putString("check", check);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GridView gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (!isConnected) {
            Intent intent = new Intent(getActivity(), OfflineActivity.class);
            intent.putExtras(getArguments());
            startActivity(intent);
            getActivity().finish();
            return gridView;
        }
        // The folder's address; each image is the folder's address and its name.
        final String folder = (getString(R.string.image_server) + getArguments().getString("urlParameter") + "/").replace(" ", "%20");
        // Android does not allow network reads on the main thread, so the listing is read on this
        // thread instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> urls = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(folder).openStream()))) {
                    String name;
                    while ((name = reader.readLine()) != null) {
                        // An empty line would add the folder's own address as an image.
                        urls.add(folder + name.replace(" ", "%20"));
                    }
                } catch (IOException e) {
                    Log.e("GridViewFragment", "Can not load " + folder + ": " + e);
                    return;
                }
                // Views may only be touched on the UI thread, so the adapter is set through post.
                gridView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Resource id 0 is never inflated, because getView builds its own
                        // ImageViews.
                        gridView.setAdapter(new ArrayAdapter<String>(gridView.getContext(), 0, urls) {
                            @NonNull
                            @Override
                            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                                ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                                ImageLoader.getInstance().displayImage(getItem(position), imageView);
                                return imageView;
                            }
                        });
                    }
                });
            }
        }).start();
        return gridView;
    }
}
