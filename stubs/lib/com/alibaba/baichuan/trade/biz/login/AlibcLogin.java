/*
 * Stand-in for the Alibaba Baichuan trade SDK's Taobao sign-in (no registry serves the SDK, and its sign-in
 * is not rebuilt; see README). A plain service: showLogin signs in at once and reports success to its
 * callback, the session keeps the access token the app reads back, and logout clears it.
 */
package com.alibaba.baichuan.trade.biz.login;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    /** The signed-in Taobao session; topAccessToken is null while nobody is signed in. */
    public static class Session {
        public String topAccessToken;
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        session.topAccessToken = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(0, "", "");
    }

    public void logout(AlibcLoginCallback callback) {
        session.topAccessToken = null;
        callback.onSuccess(0, "", "");
    }
}
