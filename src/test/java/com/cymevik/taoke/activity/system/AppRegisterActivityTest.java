/*
 * Exercises the sign-up screen: a code sent through the ApiServer registers a user who can log in,
 * local checks stop bad input before any request, server refusals come back as toasts, and the
 * privacy and agreement links open their pages. Local and success messages are read from the
 * latest AlertDialog, server refusals from the latest toast.
 */
package com.cymevik.taoke.activity.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterActivityTest {

    /**
     * Idling after the click lets posted handlers, including dialogs, run before the caller
     * asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the newest alert's message; older dialogs stay recorded, so each check relies on the
     * click just before it having shown a new one.
     */
    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void signUpWithSmsCodeMakesAUserWhoCanLogIn() {
        ApiServer server = Backend.server();
        String phone = Backend.newPhone();
        AppRegisterActivity activity = Robolectric.buildActivity(AppRegisterActivity.class).setup().get();
        activity.sMobile.setText(phone);
        click(activity.mSendVerify);
        // A successful send shows a dialog and disables the send button, whose text ends with the
        // resend-countdown suffix.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发送成功", latestMessage());
        assertFalse(activity.mSendVerify.isEnabled());
        assertTrue(activity.mSendVerify.getText().toString().endsWith("秒后重发"));

        // The code is read from the server's map for this phone instead of being typed by hand.
        activity.sVerify.setText(server.smsCodes.get(phone));
        activity.sPwd.setText("newpass1");
        activity.sPwdAgain.setText("newpass1");
        click(activity.sRegister);
        Backend.await(() -> "注册成功".equals(latestMessage()));
        // The stored password proves the registration reached the server.
        assertEquals("newpass1", server.users.get(phone).password);
    }

    @Test
    public void phoneAndPasswordChecksStopBeforeAnyRequest() {
        // The request counter is read first; matching it at the end shows none of the refused
        // clicks sent anything.
        int requests = Backend.server().requests.get();
        AppRegisterActivity activity = Robolectric.buildActivity(AppRegisterActivity.class).setup().get();
        // Checks run in a fixed order: empty phone, invalid phone (12345678901 fails), empty
        // password, mismatched passwords, then empty code; the register button repeats the phone
        // check.
        click(activity.mSendVerify);
        assertEquals("请输入手机号", latestMessage());
        activity.sMobile.setText("12345678901");
        click(activity.mSendVerify);
        assertEquals("手机号不合法", latestMessage());
        click(activity.sRegister);
        assertEquals("手机号不合法", latestMessage());
        activity.sMobile.setText(Backend.newPhone());
        click(activity.sRegister);
        assertEquals("密码不能为空", latestMessage());
        activity.sPwd.setText("abc123");
        activity.sPwdAgain.setText("abc124");
        click(activity.sRegister);
        assertEquals("两次密码不一致", latestMessage());
        activity.sPwdAgain.setText("abc123");
        click(activity.sRegister);
        assertEquals("验证码不能为空", latestMessage());
        assertEquals(requests, Backend.server().requests.get());
    }

    @Test
    public void wrongCodeOrTakenPhoneIsRefused() {
        ApiServer.User taken = Backend.login();
        AppRegisterActivity activity = Robolectric.buildActivity(AppRegisterActivity.class).setup().get();
        String phone = Backend.newPhone();
        activity.sMobile.setText(phone);
        activity.sPwd.setText("abc123");
        activity.sPwdAgain.setText("abc123");
        // Every local check passes here, so 000000 reaches the server, is refused as a wrong code
        // and creates no user.
        activity.sVerify.setText("000000");
        click(activity.sRegister);
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.server().users.get(phone));

        // Only the phone changes; with the same wrong code the reply names the taken phone, so
        // that check answers first.
        activity.sMobile.setText(taken.phone);
        click(activity.sRegister);
        Backend.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void privacyAndAgreementPagesOpen() {
        AppRegisterActivity activity = Robolectric.buildActivity(AppRegisterActivity.class).setup().get();
        // Each link starts an activity, and the test builds that activity from the started intent
        // to check its content.
        click(activity.sPrivacy);
        AppPrivacyActivity privacy = Robolectric.buildActivity(AppPrivacyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(privacy.tv.getText().toString().startsWith("我们重视您的隐私"));

        click(activity.sPrivacy1);
        AppKFCWebActivity web = Robolectric.buildActivity(AppKFCWebActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The agreement opens in the web screen with its title and address taken from the intent.
        assertEquals("用户服务协议", ((android.widget.TextView) web.findViewById(R.id.base_title)).getText().toString());
        assertEquals("http://agreement.example/xieyis.html", web.sWeb.getUrl());
    }
}
