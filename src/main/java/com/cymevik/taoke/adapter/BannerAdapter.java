/*
 * Feeds a ViewPager with one image page per URL in the list. instantiateItem builds a new
 * center-cropped ImageView, starts a Glide load into it and returns the view itself as the page
 * key. That is why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.cymevik.taoke.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner pages: one picture each, in list order.
 */
public class BannerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<String> images;

    public BannerAdapter(Activity activity, List<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count follows the list, so a list the caller changes needs
        // notifyDataSetChanged.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(images.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
