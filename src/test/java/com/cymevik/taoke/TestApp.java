package com.cymevik.taoke;

import com.facebook.soloader.SoLoader;

/** MyApp under Robolectric: SoLoader has no native folder here, so it runs in test mode before Fresco starts. */
public class TestApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
