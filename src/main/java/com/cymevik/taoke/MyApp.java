package com.cymevik.taoke;

import android.app.Activity;
import android.app.Application;

import com.bridador.base.utils.SharedUtils;
import com.cymevik.taoke.bean.HomeTypeBean;
import com.cymevik.taoke.utils.SPUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: initialises Fresco, keeps the open pages that asked to be closed together, the
 * screen size, and the signed-in user's profile (in the default preferences, read by SPUtils).
 */
public class MyApp extends Application {
    private static MyApp instance;
    /** Screen size in pixels, set by AppMainActivity. */
    public static int width, height;
    public static boolean isPhone;
    /** Home categories, when already loaded. */
    public static List<HomeTypeBean.ResultBean> listType;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Closes every added page; unless isBackground, the calling page too. */
    public void AppExit(Activity activity, boolean isBackground) {
        for (Activity a : activities) {
            if (!a.isFinishing()) a.finish();
        }
        activities.clear();
        if (!isBackground) activity.finish();
    }

    public static void saveUserInfo(String id, String token, String phone, String aliAccount, String name,
                                    String nickName, String avatar) {
        SharedUtils s = new SharedUtils(instance);
        s.putString("id", id);
        s.putString("token", token);
        s.putString("phone", phone);
        s.putString("ali_account", aliAccount);
        s.putString("name", name);
        s.putString("nick_name", nickName);
        s.putString("avatar", avatar);
    }

    public static boolean getIsLogin() {
        return SPUtils.isLogin();
    }
}
