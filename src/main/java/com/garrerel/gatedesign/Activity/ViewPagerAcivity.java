/*
 * Pages through a list of drawable ids, one full-size image per page. The anonymous PagerAdapter
 * reads the "data" extra both for its count and for each page it builds, so the caller must supply
 * it; "key1" is the index shown first and defaults to 0.
 */
package com.garrerel.gatedesign.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrerel.gatedesign.R;

import java.util.ArrayList;

/**
 * Swipes through a section's full-size designs: "data" holds their drawable ids, "key1" the one to
 * open at.
 */
public class ViewPagerAcivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        final ArrayList<Integer> data = (ArrayList<Integer>) getIntent().getSerializableExtra("data");
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so a page
                // matches its view by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerAcivity.this);
                imageView.setImageResource(data.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view once the page leaves the pager's offscreen range.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter because, with no adapter, the pager has no pages and ignores the
        // index.
        viewPager.setCurrentItem(getIntent().getIntExtra("key1", 0));
    }
}
