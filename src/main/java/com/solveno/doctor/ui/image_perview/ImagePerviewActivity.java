/*
 * Full-screen pager over the images handed in through the intent. Each page is an ImageView built
 * on demand, Glide loads its path into it, and a tap on any page closes the activity. When the
 * extra is absent the list stays empty and the pager has zero pages.
 */
package com.solveno.doctor.ui.image_perview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

/**
 * Shows the photos of "ImagePerview" one page each, starting at "position"; a tap closes it.
 */
public class ImagePerviewActivity extends AppCompatActivity {

    /**
     * Starts empty so getCount has a list to measure even when the intent brings none.
     */
    private ArrayList<ImageFile> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_perview);
        if (getIntent().getParcelableArrayListExtra("ImagePerview") != null) {
            images = getIntent().getParcelableArrayListExtra("ImagePerview");
        }
        ViewPager pager = findViewById(R.id.image_perview_view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the key object and the view are
                // the same instance.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.setOnClickListener(v -> finish());
                // The same picture stands in while loading and after a failed load.
                Glide.with(container.getContext()).load(images.get(position).getPath())
                        .placeholder(R.mipmap.loading_default_pictrue)
                        .error(R.mipmap.loading_default_pictrue)
                        .into(page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so pages the pager drops leave the
                // container.
                container.removeView((View) object);
            }
        });
        // Without a position extra the pager opens on the first image.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
