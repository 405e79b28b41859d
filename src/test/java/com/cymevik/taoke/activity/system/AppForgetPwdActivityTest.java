/*
 * Checks the password reset screen against the ApiServer: a code sent to a registered phone resets
 * the password, and a refused send leaves the send button usable. login() calls
 * HttpManager.loginByPwd directly to show which password the server accepts afterwards.
 */
package com.cymevik.taoke.activity.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bridador.base.http.HttpManager;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.cymevik.taoke.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppForgetPwdActivityTest {

    /**
     * Idling after the click lets handlers and dialogs posted to the main looper appear before the
     * next check.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the stand-in through the app's HTTP layer and returns the reply. */
    private static String login(AppForgetPwdActivity activity, String phone, String password) {
        // A one-element array lets the anonymous callback hand its result back; await returns once
        // either callback has written it.
        String[] reply = new String[1];
        HttpManager.getInstance().loginByPwd(activity, phone, password, "login", new RxJavaCallBack() {
            @Override
            public void response(Object object, String tag) {
                // A success reply is turned into text so callers can search it for the token
                // field.
                reply[0] = object.toString();
            }

            @Override
            public void error(String msg) {
                reply[0] = msg;
            }
        });
        Backend.await(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void resetBySmsCodeReplacesThePassword() {
        ApiServer.User user = Backend.login();
        AppForgetPwdActivity activity = Robolectric.buildActivity(AppForgetPwdActivity.class).setup().get();
        activity.sMobile.setText(user.phone);
        click(activity.mSendVerify);
        // Waits for both the code stored on the server and the send result dialog, so the code
        // read next is already set.
        Backend.await(() -> Backend.server().smsCodes.containsKey(user.phone) && ShadowAlertDialog.getLatestAlertDialog() != null);
        activity.sVerify.setText(Backend.server().smsCodes.get(user.phone));
        activity.sPwd.setText("newpass2");
        activity.sPwdAgain.setText("newpass2");
        click(activity.sConfirm);
        Backend.await(() -> "修改成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        // After the reset the earlier password must be refused and the new one must return a
        // token.
        assertTrue(login(activity, user.phone, "secret1").contains("账号或密码错误"));
        assertTrue(login(activity, user.phone, "newpass2").contains("\"token\""));
    }

    @Test
    public void refusedSendLeavesTheButtonFree() {
        Backend.server();
        AppForgetPwdActivity activity = Robolectric.buildActivity(AppForgetPwdActivity.class).setup().get();
        // A freshly made phone is not registered, so the server refuses to send a code.
        activity.sMobile.setText(Backend.newPhone());
        click(activity.mSendVerify);
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // A refusal must not start the countdown: the button stays enabled with its first label.
        assertTrue(activity.mSendVerify.isEnabled());
        assertEquals("获取验证码", activity.mSendVerify.getText().toString());
    }
}
