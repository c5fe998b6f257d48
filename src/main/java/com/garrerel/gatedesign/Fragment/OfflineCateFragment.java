/*
 * Lists the section_titles entries and, on a tap, starts OfflineGridviewActivity with that title
 * as its only extra, "title".
 */
package com.garrerel.gatedesign.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garrerel.gatedesign.Activity.OfflineGridviewActivity;
import com.garrerel.gatedesign.R;

/**
 * Lists the app's sections by title; tapping one opens its bundled designs in
 * OfflineGridviewActivity.
 */
public class OfflineCateFragment extends Fragment {

    public static OfflineCateFragment newInstance(String param1, String param2) {
        OfflineCateFragment fragment = new OfflineCateFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        // Read once and kept final so the listener uses the same array the adapter shows; position
        // 2 therefore sends "Railing Designs".
        final String[] titles = getResources().getStringArray(R.array.section_titles);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OfflineGridviewActivity.class);
                intent.putExtra("title", titles[position]);
                startActivity(intent);
            }
        });
        return listView;
    }
}
