package com.cymevik.taoke.utils;

import android.content.Context;
import android.media.MediaPlayer;

/** The one MediaPlayer of the app's video pages: paused when the page goes away, resumed when it comes back. */
public class MediaPlayerManager {
    private static MediaPlayerManager sInstance;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean paused;

    public static synchronized MediaPlayerManager getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaPlayerManager();
        }
        return sInstance;
    }

    public void onPause() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                paused = true;
            }
        } catch (IllegalStateException e) {
            paused = false;
        }
    }

    public void onResume() {
        if (paused) {
            paused = false;
            mediaPlayer.start();
        }
    }
}
