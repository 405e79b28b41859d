package com.cymevik.taoke;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridador.base.utils.SharedUtils;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;

import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.ApiServer;

/** Starts the backend stand-in once per test JVM and points the app at it (setting api.base.url). */
public final class Backend {
    private static ApiServer server;
    private static int phones;

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer();
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** A new phone number for each user a test registers. */
    public static synchronized String newPhone() {
        return String.valueOf(13800000000L + (++phones));
    }

    /** Sets one of the stand-in's seed arrays to the given items, under its lock as its routes read them. */
    public static void seed(JsonArray seed, JsonArray to) {
        synchronized (server()) {
            while (seed.size() > 0) seed.remove(0);
            seed.addAll(to);
        }
    }

    /** Runs the app's requests on the calling thread, so their replies wait on the main looper when it returns. */
    public static void inline(Runnable run) {
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            run.run();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    /**
     * Registers a new user on the stand-in, logs it in, and stores it where the app reads it, as
     * AppLoginActivity does (preferences "IS_LOGIN"/"TOKEN"/..., SP, MyApp.saveUserInfo → SPUtils).
     */
    public static ApiServer.User login() {
        ApiServer.User u = server().login(server().register(newPhone(), "secret1"));
        SharedUtils s = new SharedUtils(RuntimeEnvironment.getApplication());
        s.putBoolean("IS_LOGIN", true);
        s.putString("TOKEN", u.token);
        s.putString("USER_ID", String.valueOf(u.id));
        s.putString("USER_MOBILE", u.phone);
        SP.level(RuntimeEnvironment.getApplication(), u.level);
        SP.pid(RuntimeEnvironment.getApplication(), "");
        MyApp.saveUserInfo("" + u.id, u.token, u.phone, u.aliAccount, u.name, u.nickName, u.avatar);
        return u;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
