/*
 * Exercises RxJavaManager.http against the test server: a logged-in reply reaches response with
 * its tag, a refused reply reaches error with the server's message, a missing network shows a hint
 * and sends nothing, and a loading dialog left on a destroyed screen is not reused. Each test
 * builds a fresh activity in setUp and shares one callback that writes into the got array. The
 * tests wait until either the response or the error slot is filled, then check which one it was.
 */
package com.cymevik.taoke.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.cymevik.taoke.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RxJavaManagerTest {
    private ApiServer server;
    private Activity activity;
    /**
     * Slot 0 holds the response tag, slot 1 the response object's text, slot 2 the error message;
     * whichever path the manager takes leaves the others null.
     */
    private final String[] got = new String[3];
    private final RxJavaCallBack callBack = new RxJavaCallBack() {
        @Override
        public void response(Object object, String tag) {
            got[0] = tag;
            got[1] = object.toString();
        }

        @Override
        public void error(String msg) {
            got[2] = msg;
        }
    };

    @Before
    public void setUp() {
        server = Backend.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Wraps a token as the single request parameter; "bad" and "x" match no logged-in user.
     */
    private Map<String, String> token(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return map;
    }

    @Test
    public void replyOfLoggedInUserReachesResponseUnderItsTag() {
        String phone = Backend.newPhone();
        ApiServer.User user = server.login(server.register(phone, "secret1"));
        RxJavaManager manager = RxJavaManager.getInstance();
        // The five-argument form passes a loading message that the manager shows while the request
        // runs.
        manager.http(activity, manager.getApi().userInfo(token(user.token)), "info", "加载中", callBack);
        Backend.await(() -> got[0] != null || got[2] != null);
        assertEquals("info", got[0]);
        assertEquals(true, got[1].contains("\"phone\":\"" + phone + "\""));
    }

    @Test
    public void codeZeroReplyReachesErrorWithServerMsg() {
        RxJavaManager manager = RxJavaManager.getInstance();
        // An unknown token gets a refused reply, so only the error slot fills, with the server's
        // "请先登录" text.
        manager.http(activity, manager.getApi().userInfo(token("bad")), "info", "加载中", callBack);
        Backend.await(() -> got[0] != null || got[2] != null);
        assertNull(got[0]);
        assertEquals("请先登录", got[2]);
    }

    @Test
    public void withoutNetworkHintsAndSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, http returns null, shows the "网络不可用" alert and the server's
        // request counter stays where it was.
        shadowOf(cm).setActiveNetworkInfo(null);
        int before = server.requests.get();
        RxJavaManager manager = RxJavaManager.getInstance();
        assertNull(manager.http(activity, manager.getApi().userInfo(token("x")), "info", callBack));
        assertEquals("网络不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(before, server.requests.get());
    }

    @Test
    public void loadingDialogOfAClosedScreenIsNotShownOnTheNextOne() {
        RxJavaManager manager = RxJavaManager.getInstance();
        // The first screen is destroyed while its request and dialog are still open; the next
        // request, made for the live activity, must get a new dialog owned by that activity, which
        // closes once the reply arrives.
        ActivityController<Activity> closed = Robolectric.buildActivity(Activity.class).setup();
        manager.http(closed.get(), manager.getApi().userInfo(token("x")), "info", "加载中", callBack);
        Dialog left = ShadowDialog.getLatestDialog();
        closed.pause().stop().destroy();
        manager.http(activity, manager.getApi().userInfo(token("x")), "info", "加载中", callBack);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotSame(left, shown);
        assertEquals(activity, shown.getOwnerActivity());
        Backend.await(() -> !shown.isShowing());
    }
}
