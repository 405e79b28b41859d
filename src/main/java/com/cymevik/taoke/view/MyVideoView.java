package com.cymevik.taoke.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The goods video on GoodVideoDetailsActivity's first page.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the goods video; picture is the first goods picture and numIid the goods id.
     */
    public void setFile(String video, String picture, String numIid) {
        if (!TextUtils.isEmpty(video)) {
            setVideoURI(Uri.parse(video));
        }
    }
}
