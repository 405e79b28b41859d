/*
 * Checks the coupon list filled from coupons taken through MemberRoutes, the invite screen's
 * poster image, and the VIP invite screen. The VIP screen reads a sticky EventBean tag when it is
 * created and picks its status image and the privilege view's alpha from it. Each sticky post
 * comes before building the activity, because the activity reads the event during setup.
 */
package com.cymevik.taoke.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import server.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class AppCouponsActivityTest {

    /**
     * Reads the text of the TextView with that id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void takenCouponsAreListed() {
        ApiServer.User user = Backend.login();
        // Coupons "2" and "1" are taken in that order; the checks below read rows 1 and 0.
        MemberRoutes.takeCoupon(Backend.server(), user, "2");
        MemberRoutes.takeCoupon(Backend.server(), user, "1");
        AppCouponsActivity activity = Robolectric.buildActivity(AppCouponsActivity.class).setup().get();
        Backend.await(() -> activity.sList.getAdapter() != null);
        assertEquals(2, activity.sList.getAdapter().getCount());
        // A row view is created straight from the adapter, so its text can be checked without the
        // list laying it out.
        View row = activity.sList.getAdapter().getView(1, null, activity.sList);
        assertEquals("10", text(row, R.id.sCouponPrice));
        assertEquals("示例餐厅", text(row, R.id.sName));
        assertEquals("满50减10", text(row, R.id.sCouponDesc));
        assertEquals("有效期至: 2030-12-31", text(row, R.id.sDrawTime));
        // Row 0's price keeps two decimals (5.50), while row 1's price above is shown as 10.
        assertEquals("5.50", text(activity.sList.getAdapter().getView(0, null, activity.sList), R.id.sCouponPrice));
    }

    @Test
    public void invitePosterIsShown() {
        Backend.login();
        AppInviteActivity activity = Robolectric.buildActivity(AppInviteActivity.class).setup().get();
        // Passes once the poster image has been set; it times out if it never is.
        Backend.await(() -> activity.sInvitePic.getDrawable() != null);
    }

    @Test
    public void vipInviteShowsTheStepOfTheTag() {
        // Tag "3" gives the icon_invite_3 background and a fully opaque privilege view.
        EventBus.getDefault().postSticky(new EventBean(null, "3", null));
        AppVipInviteActivity activity = Robolectric.buildActivity(AppVipInviteActivity.class).setup().get();
        assertEquals(R.drawable.icon_invite_3, shadowOf(activity.sVipStatus.getBackground()).getCreatedFromResId());
        assertEquals(1f, activity.sVipPrivilege.getAlpha(), 0f);

        // A new sticky post replaces the earlier one, so the second activity sees tag "1" and dims
        // the privilege view to 0.4.
        EventBus.getDefault().postSticky(new EventBean(null, "1", null));
        activity = Robolectric.buildActivity(AppVipInviteActivity.class).setup().get();
        assertEquals(R.drawable.icon_invite_1, shadowOf(activity.sVipStatus.getBackground()).getCreatedFromResId());
        assertEquals(0.4f, activity.sVipPrivilege.getAlpha(), 0.001f);
    }
}
