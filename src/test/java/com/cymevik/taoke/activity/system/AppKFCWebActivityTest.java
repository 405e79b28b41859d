/*
 * Checks how the web shop screen's WebViewClient treats URLs: a payment page is gated behind VIP
 * for a user of the default level, a user at level 2 goes through, and a link no installed app can
 * open ends in a toast. open() hands the page address and title over as a sticky EventBean before
 * buildActivity, which the screen uses during setup, as the loaded URL in the second test shows.
 */
package com.cymevik.taoke.activity.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.SP;
import com.cymevik.taoke.activity.mine.AppPhoneChargeActivity;
import com.cymevik.taoke.activity.mine.AppVipActivity;
import com.cymevik.taoke.activity.mine.AppVipInviteActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppKFCWebActivityTest {
    /**
     * A payment cashier address; shouldOverrideUrlLoading is asked about it directly instead of
     * loading it.
     */
    private static final String PAY = "https://mclient.alipay.com/cashier?order=1";

    private static AppKFCWebActivity open() {
        EventBus.getDefault().postSticky(new EventBean(null, "http://shop.example/kfc", "肯德基"));
        return Robolectric.buildActivity(AppKFCWebActivity.class).setup().get();
    }

    @Test
    public void payPageOffersVipToLevelOneAndLeadsToUpgrade() {
        Backend.login();
        AppKFCWebActivity web = open();
        // True means the screen handled the URL itself; for this user it shows the VIP dialog
        // instead of loading the payment page.
        assertTrue(web.sWeb.getWebViewClient().shouldOverrideUrlLoading(web.sWeb, PAY));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("本特权权限仅限VIP"));
        // The positive button starts the VIP screen, which is then built from that same intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent vip = shadowOf(web).getNextStartedActivity();
        assertEquals(AppVipActivity.class.getName(), vip.getComponent().getClassName());

        AppVipActivity upgrade = Robolectric.buildActivity(AppVipActivity.class, vip).setup().get();
        // sVIP2 opens phone charge and sVIP1 opens the invite screen, which also leaves a sticky
        // EventBean tagged un-close.
        upgrade.findViewById(com.cymevik.taoke.R.id.sVIP2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppPhoneChargeActivity.class.getName(),
                shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        upgrade.findViewById(com.cymevik.taoke.R.id.sVIP1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppVipInviteActivity.class.getName(),
                shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        assertEquals("un-close", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
    }

    @Test
    public void vipMemberPaysWithoutTheGate() {
        Backend.login();
        // Raising the saved level to 2 before opening lets the payment URL load in the WebView
        // (false) with no dialog.
        SP.level(RuntimeEnvironment.getApplication(), 2);
        AppKFCWebActivity web = open();
        assertEquals("http://shop.example/kfc", web.sWeb.getUrl());
        assertFalse(web.sWeb.getWebViewClient().shouldOverrideUrlLoading(web.sWeb, PAY));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void linkThatNoAppOpensIsTold() {
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent, so
        // the custom-scheme link takes the screen's not-installed path, yet the URL is still
        // reported as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppKFCWebActivity web = open();
        assertTrue(web.sWeb.getWebViewClient().shouldOverrideUrlLoading(web.sWeb, "noapp://order?id=1"));
        assertEquals("未安装相应的客户端", ShadowToast.getTextOfLatestToast());
    }
}
