/*
 * Builds a grid of one section's bundled thumbnails from resources alone. It finds the section's
 * index by looking up its "page" title in section_titles, takes that section's range of design
 * numbers from section_first, and turns each number into a tn_design drawable id by name. An
 * ArrayAdapter over those ids draws each one as an ImageView.
 */
package com.garrerel.gatedesign.Fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garrerel.gatedesign.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A grid of the bundled thumbnails of the section whose title it is given.
 */
public class OfflineFragment extends Fragment {

    public static OfflineFragment newInstance(String parameter, String title, String check) {
        OfflineFragment fragment = new OfflineFragment();
        Bundle args = new Bundle();
        args.putString("urlParameter", parameter);
        args.putString("page", title);
        args.putString("check", check);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        Resources resources = getResources();
        // Section i holds the designs from first[i] up to first[i + 1] - 1.
        int section = Arrays.asList(resources.getStringArray(R.array.section_titles)).indexOf(getArguments().getString("page"));
        int[] first = resources.getIntArray(R.array.section_first);
        ArrayList<Integer> images = new ArrayList<>();
        // section_first needs one entry past the last section. For example, Railing Designs (index
        // 2) with first[2] = 203 and first[3] = 312 yields tn_design203 to tn_design311, which is
        // 109 cells.
        for (int i = first[section]; i < first[section + 1]; i++) {
            // getIdentifier gives 0 for a missing name, and setImageResource(0) then shows nothing
            // in that cell.
            images.add(resources.getIdentifier("tn_design" + i, "drawable", getActivity().getPackageName()));
        }
        gridView.setAdapter(new ArrayAdapter<Integer>(getActivity(), 0, images) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                imageView.setImageResource(getItem(position));
                return imageView;
            }
        });
        return gridView;
    }
}
