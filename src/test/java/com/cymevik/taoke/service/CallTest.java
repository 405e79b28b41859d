/*
 * Checks the callback-call flow. A contact's page starts the call screen for its first number, the
 * server records and confirms the call, and the done page closes itself. Refused steps stop the
 * chain with an alert. callFromContact sets up the contact through a sticky EventBus event and
 * returns the call screen built from the Intent the call icon starts. call finds the server's
 * record for a user, and progressShown reports whether any progress dialog is still showing, which
 * each test requires to be false at the end.
 */
package com.cymevik.taoke.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.widget.ProgressDialog;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppMyCallActivity;
import com.cymevik.taoke.activity.home.MyCallActivity;
import com.cymevik.taoke.activity.home.MyCallToActivity;
import com.cymevik.taoke.bean.Contact;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import server.ApiServer;
import server.ServiceRoutes;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    private static final String NUMBER = "13912345678";

    /** The contact's page, as its caller opens it, and a tap on the call icon of its first number. */
    private static MyCallActivity callFromContact() {
        // The contact page reads its two numbers from this sticky event; both share the name 张三,
        // and the first one is the number dialled.
        EventBus.getDefault().postSticky(new EventBean(Arrays.asList(new Contact("张三", NUMBER, null),
                new Contact("张三", "13900000000", null)), null, null));
        AppMyCallActivity contact = Robolectric.buildActivity(AppMyCallActivity.class).setup().visible().get();
        assertEquals("张三", ((TextView) contact.findViewById(R.id.tvs)).getText().toString());
        ListView list = contact.findViewById(R.id.sList);
        // Populates the list's children so getChildAt(0) returns a real row whose call icon can be
        // clicked.
        shadowOf(list).populateItems();
        assertEquals("电话号码: " + NUMBER, ((TextView) list.getChildAt(0).findViewById(R.id.phone)).getText().toString());
        list.getChildAt(0).findViewById(R.id.goCall).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        return Robolectric.buildActivity(MyCallActivity.class, call).setup().get();
    }

    private static Map<String, Object> call(ApiServer.User user) {
        // Returns the first recorded call whose "user" entry equals the user's id, or null when
        // the server holds none for that user.
        for (Map<String, Object> c : ServiceRoutes.calls.values()) if (c.get("user").equals(user.id)) return c;
        return null;
    }

    public static boolean progressShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    @Test
    public void callbackCallIsPlacedLoggedAndConfirmed() {
        Backend.server();
        ApiServer.User user = Backend.login();
        MyCallActivity call = callFromContact();
        assertEquals("手机号码： " + NUMBER, ((TextView) call.findViewById(R.id.phone)).getText().toString());
        call.findViewById(R.id.goCall).performClick();

        // Both conditions must hold: the call screen has started its follow-up activity, and the
        // server marks the call as recorded.
        Backend.await(() -> shadowOf(call).peekNextStartedActivity() != null && (Boolean) call(user).get("recorded"));
        assertEquals(NUMBER, call(user).get("callnumber"));
        // Placing one call uses up exactly one of the user's minutes.
        assertEquals(ServiceRoutes.CALL_MINUTES - 1, (int) ServiceRoutes.minutes.get(user.id));
        // The call is also written to the device call log; the first insert through the content
        // resolver carries the dialled number.
        assertEquals(NUMBER, shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().get(0).getContentValues().getAsString(CallLog.Calls.NUMBER));
        assertFalse(progressShown());

        MyCallToActivity done = Robolectric.buildActivity(MyCallToActivity.class, shadowOf(call).getNextStartedActivity()).setup().get();
        assertEquals("手机号码： " + NUMBER, ((TextView) done.findViewById(R.id.phone)).getText().toString());
        assertEquals("呼叫成功，您将收到一个专线来电，请放心接听", ((TextView) done.findViewById(R.id.desc)).getText().toString());
        // Five seconds on the main looper is long enough for the done page to finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(done.isFinishing());
    }

    @Test
    public void chainStopsWhenAStepFails() {
        Backend.server();
        ApiServer.User user = Backend.login();
        // no minutes left: the call-time step refuses, no call is placed
        ServiceRoutes.minutes.put(user.id, 0);
        MyCallActivity call = callFromContact();
        call.findViewById(R.id.goCall).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("通话时长不足", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(call(user));
        assertNull(shadowOf(call).getNextStartedActivity());
        assertFalse(progressShown());

        // a phone without an account: the first step refuses
        ShadowAlertDialog.reset();
        // Replaces the stored phone with one that has no call account, so the chain stops at its
        // first step with "该手机号未开通通话账户".
        MyApp.saveUserInfo("" + user.id, user.token, "19900000000", "", "", "", "");
        call.findViewById(R.id.goCall).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("该手机号未开通通话账户", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertFalse(progressShown());
    }
}
