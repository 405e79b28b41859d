/*
 * Builds a team on ApiServer through MemberRoutes and checks the team screen in AppBazaarActivity.
 * The tests check the count and card totals, the four sort orders chosen from the popup, and the
 * confirmed call that starts a tel: intent. Two more tests cover the empty team and paging. The
 * paging test removes the newmyteam route to make a page fail, and drops the user's token to get a
 * refusal. It then checks that the next pull-up still asks for that same page.
 */
package com.cymevik.taoke.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResMarketListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ApiServer;
import server.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class AppBazaarActivityTest {

    /**
     * Registers a new user directly on the server, sets its level, puts it under the inviter and
     * records its card count. Nothing is stored in the app for this user.
     */
    private ApiServer.User member(ApiServer.User inviter, int level, int cards) {
        ApiServer.User m = Backend.server().register(Backend.newPhone(), "secret1");
        m.level = level;
        MemberRoutes.invite(inviter, m);
        MemberRoutes.cards.put(m.id, cards);
        return m;
    }

    /**
     * Keeps the last two digits of each 11-digit phone, for example 13800000012 becomes "12", and
     * joins them with spaces in adapter order.
     */
    private String phones(ListAdapter adapter) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            b.append(((ResMarketListBean.ResultBean.DataBean) adapter.getItem(i)).getPhone().substring(9)).append(' ');
        }
        return b.toString().trim();
    }

    /**
     * Clicking mSeniority opens the sort popup, and the option is clicked inside the latest popup
     * window's content. The looper is idled after each click so the list re-sorts.
     */
    private void sortBy(AppBazaarActivity activity, int id) {
        activity.mSeniority.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teamListShowsSizeAndCardsSortsAndCallsAMember() {
        ApiServer.User user = Backend.login();
        // a has level 1 and 2 cards, b has level 3 and 0 cards, c has level 2 and 5 cards. Below,
        // b gets two members of its own and c gets one.
        ApiServer.User a = member(user, 1, 2);
        ApiServer.User b = member(user, 3, 0);
        ApiServer.User c = member(user, 2, 5);
        member(b, 1, 1);
        member(b, 1, 1);
        member(c, 1, 1);
        String ab = a.phone.substring(9), bb = b.phone.substring(9), cb = c.phone.substring(9);

        AppBazaarActivity activity = Robolectric.buildActivity(AppBazaarActivity.class).setup().get();
        Backend.await(() -> activity.sList.getAdapter() != null);
        // Only the three direct members are counted; the three members under b and c are not.
        assertEquals("团队人数:  3人", activity.sFirstMarket.getText().toString());
        // 7 is 2 + 0 + 5 from the direct members; the 3 cards of the members under b and c are
        // left out.
        assertEquals("团队销卡量:  7张", activity.sCardCount.getText().toString());
        ListAdapter adapter = activity.sList.getAdapter();
        // The default order is a, b, c, the order they were registered in.
        assertEquals(ab + " " + bb + " " + cb, phones(adapter));

        sortBy(activity, R.id.sCards);
        // Cards 5, 2, 0 give c, a, b, and the button text changes to the chosen option.
        assertEquals(cb + " " + ab + " " + bb, phones(adapter));
        assertEquals("团队售卡量排行", activity.mSeniority.getText().toString());
        sortBy(activity, R.id.sLevel);
        // Levels 3, 2, 1 give b, c, a.
        assertEquals(bb + " " + cb + " " + ab, phones(adapter));
        sortBy(activity, R.id.mScale);
        // Own team sizes 2, 1, 0 give b, c, a.
        assertEquals(bb + " " + cb + " " + ab, phones(adapter));
        sortBy(activity, R.id.sDefault);
        assertEquals(ab + " " + bb + " " + cb, phones(adapter));

        // The permissions are granted beforehand so the call goes through without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        // Row 2 in the restored default order is c.
        adapter.getView(2, null, activity.sList).findViewById(R.id.sCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要拔打" + c.phone + "吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog starts an activity whose data is tel: followed by c's number.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + c.phone, call.getDataString());
    }

    @Test
    public void emptyTeamShowsNoMembers() {
        Backend.login();
        AppBazaarActivity activity = Robolectric.buildActivity(AppBazaarActivity.class).setup().get();
        // An empty team answers with the 暂无数据 dialog instead of a list.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("暂无数据", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("团队人数:  0人", activity.sFirstMarket.getText().toString());
        // No adapter is set when there are no members.
        assertNull(activity.sList.getAdapter());
        // Choosing a sort with no list still updates the button text.
        sortBy(activity, R.id.sCards);
        assertEquals("团队售卡量排行", activity.mSeniority.getText().toString());
    }

    @Test
    public void pullingUpAfterAFailedPageAsksForThatPageAgain() {
        ApiServer.User user = Backend.login();
        // 12 members make two pages, 10 on the first and 2 on the second.
        for (int i = 0; i < 12; i++) member(user, 1, 0);
        Map<String, ApiServer.Route> routes = Backend.server().routes;
        // With the route gone, the first load fails with one toast and the list stays empty.
        ApiServer.Route team = routes.remove("app/team/newmyteam");     // the network fails (404)
        AppBazaarActivity activity = Robolectric.buildActivity(AppBazaarActivity.class).setup().get();
        Backend.await(() -> ShadowToast.shownToastCount() == 1);
        routes.put("app/team/newmyteam", team);
        AccountTest.drag(activity.sRefreshLayout, 300, 100);            // nothing listed: the first page
        Backend.await(() -> activity.sList.getAdapter() != null && activity.sList.getAdapter().getCount() == 10);
        // Showing the last row of page 1 lets the upward drag ask for page 2.
        activity.sList.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        routes.remove("app/team/newmyteam");
        AccountTest.drag(activity.sRefreshLayout, 300, 100);
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        routes.put("app/team/newmyteam", team);
        // The route answers again, but the token is no longer known, so the reply is refused and
        // the login dialog appears.
        Backend.server().tokens.remove(user.token);                      // the reply refuses the token
        AccountTest.drag(activity.sRefreshLayout, 300, 100);
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the token is put back, the same pull-up asks for page 2 again and appends it,
        // which gives 12 rows.
        Backend.server().tokens.put(user.token, user);
        AccountTest.drag(activity.sRefreshLayout, 300, 100);             // page 2
        Backend.await(() -> activity.sList.getAdapter().getCount() == 12);
    }
}
