/*
 * Bottom sheet listing the section_titles entries; a tap scrolls MainActivity's grid so that
 * section's header row sits at the top, then closes the sheet. It must be shown from MainActivity,
 * since it casts its host and uses that activity's gridLayoutManager and getPrevoiusCount.
 */
package com.garrerel.gatedesign.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.garrerel.gatedesign.Activity.MainActivity;
import com.garrerel.gatedesign.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Lists the home grid's sections; tapping one scrolls the grid to its header and closes the sheet.
 */
public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.section_titles)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions start at 0 and section numbers at 1: tapping position 3 asks
                // getPrevoiusCount(4), and a result of 318 scrolls row 317 to the top.
                MainActivity mainActivity = (MainActivity) getActivity();
                // A section's header is the entry just before getPrevoiusCount of its number.
                mainActivity.gridLayoutManager.scrollToPositionWithOffset(mainActivity.getPrevoiusCount(position + 1) - 1, 0);
                dismiss();
            }
        });
        return listView;
    }
}
