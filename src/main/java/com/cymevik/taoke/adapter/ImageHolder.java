/*
 * Gives a home banner page an ImageView that fills its bounds and loads the banner item's picture
 * into it with Glide.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.cymevik.taoke.bean.HomeBanner;

/**
 * One page of the home banner: the banner's picture.
 */
public class ImageHolder implements Holder<HomeBanner.DataBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBanner.DataBean data) {
        // Uses the view stored by createView, so the banner must create the view before it updates
        // it.
        Glide.with(context).load(data.getPic()).into(imageView);
    }
}
