/*
 * Drives the card screens end to end under Robolectric against the ApiServer from Backend, whose
 * CardRoutes.orders map, routes and tokens the tests read and change directly to arrange and check
 * server state. Each test logs in, builds an activity with setup(), then passes a condition on
 * adapters, dialogs or toasts to Backend.await, because replies come back asynchronously. Every
 * click is followed by idling the main looper so posted handlers run before the next check. Tests
 * that swap seed data, routes or tokens put them back, in a finally block or in a later step, so
 * later tests see the usual server.
 */
package com.cymevik.taoke.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer;
import server.CardRoutes;

/** J23: card tabs, order form with payment, purchase records. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /**
     * Finds a tab's grid through the fragment list, so it assumes fragment index equals tab index;
     * getView() is null until that fragment has built its view.
     */
    private static GridView grid(AppCardActivity activity, int tab) {
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.sCardGrid);
    }

    /**
     * Returns 0 while no adapter is set, so await conditions can poll a list before its first load
     * without a NullPointerException.
     */
    private static int count(android.widget.AdapterView<?> view) {
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    private static void fill(AppCardInfoActivity activity, String name, String phone, String address, String account) {
        ((EditText) activity.findViewById(R.id.sName)).setText(name);
        ((EditText) activity.findViewById(R.id.sPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.sAddress)).setText(address);
        ((EditText) activity.findViewById(R.id.sAccount)).setText(account);
        // Confirm is clicked only after all four fields are set, and the looper is idled so the
        // validation dialog or the order request has started when the caller checks.
        activity.findViewById(R.id.sConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userPicksCardOrdersItPaysWithAlipayUnpaidAndSeesTheRecord() {
        ApiServer.User u = Backend.login();
        AppCardActivity cards = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        // Tab 0 holds four cards and tab 1 two; switching away and back checks that tab 0 shows
        // its four again.
        Backend.await(() -> count(grid(cards, 0)) == 4);
        ((TabLayout) cards.findViewById(R.id.sTabLayout)).getTabAt(1).select();
        Backend.await(() -> count(grid(cards, 1)) == 2);
        ((TabLayout) cards.findViewById(R.id.sTabLayout)).getTabAt(0).select();
        Backend.await(() -> count(grid(cards, 0)) == 4);

        GridView grid = grid(cards, 0);
        // getView builds the row for position 1 afresh with the screen's click handler; the order
        // made from it carries card_id 2.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.sItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(AppCardInfoActivity.class.getName(), next.getComponent().getClassName());

        AppCardInfoActivity info = Robolectric.buildActivity(AppCardInfoActivity.class, next).setup().get();
        fill(info, "张三", "13900000000", "幸福路1号", "1");
        // The order lands in the server map under the user's id; the map read here is the live
        // entry, so its status can be checked again after payment.
        Backend.await(() -> CardRoutes.orders.containsKey(u.id));
        Map<String, Object> order = CardRoutes.orders.get(u.id).get(0);
        assertEquals("2", order.get("card_id"));
        assertEquals("张三", order.get("name"));
        // The payment choice is a PopupWindow shown after the order reply, so the test waits for
        // it rather than reading it at once.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        pay.getContentView().findViewById(R.id.sAliPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing Alipay under Robolectric ends in the cancel toast, and the order keeps its
        // unpaid status.
        Backend.await(() -> "取消支付!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待支付", order.get("status"));

        AppCardRecordActivity records = Robolectric.buildActivity(AppCardRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.sRecordList);
        // The record list then holds exactly the one order, shown with its title, unpaid status
        // and price text.
        Backend.await(() -> count(list) == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("超市购物卡", ((TextView) row.findViewById(R.id.sTitle)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.sPayType)).getText().toString());
        assertEquals("¥ 95", ((TextView) row.findViewById(R.id.sPrice)).getText().toString());
    }

    /** A reload that finds no cards keeps the cards shown, and a tap still opens the one tapped. */
    @Test
    public void reloadWithNoCardsKeepsTheShownCardsTappable() {
        Backend.login();
        AppCardActivity cards = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        Backend.await(() -> count(grid(cards, 0)) == 4);
        ApiServer s = Backend.server();
        // all is a deep copy taken before the seed is emptied, so the finally block can put the
        // cards back even if the reload throws.
        JsonArray seed = s.seedArray("cards"), all = seed.deepCopy();
        TabLayout tabs = cards.findViewById(R.id.sTabLayout);
        try {
            Backend.seed(seed, new JsonArray());
            // Switching tabs away and back makes tab 0 load again while the seed is empty;
            // afterwards the grid must still hold the earlier cards.
            Backend.inline(() -> {
                tabs.getTabAt(1).select();
                tabs.getTabAt(0).select();
            });
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Backend.seed(seed, all);
        }
        GridView grid = grid(cards, 0);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.sItem).performClick();
        assertEquals(AppCardInfoActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        // The sticky EventBean posted on the tap carries tag 2, matching position 1 as in the
        // first test.
        assertEquals("2", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
    }

    @Test
    public void emptyFieldStopsTheOrderAndNoOrdersIsANonOkReplyShownAsHint() {
        ApiServer.User u = Backend.login();
        // The info screen is built with no intent, so the card id is posted as a sticky EventBean
        // with tag 1 before setup.
        EventBus.getDefault().postSticky(new EventBean(null, "1", null));
        AppCardInfoActivity info = Robolectric.buildActivity(AppCardInfoActivity.class).setup().get();
        // One empty field, the address, is enough to stop the order: a dialog shows and the server
        // holds no order list for the user.
        fill(info, "张三", "13900000000", "", "1");
        assertEquals("请完善资料信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(CardRoutes.orders.get(u.id));

        AppCardRecordActivity records = Robolectric.buildActivity(AppCardRecordActivity.class).setup().get();
        // With no orders the records screen shows the server's non-OK reply as an alert and the
        // list gets no rows.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "暂无数据".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(0, count((ListView) records.findViewById(R.id.sRecordList)));
    }

    @Test
    public void pullingUpAfterAnEmptyFirstPageListsItAndAFailedPageIsAskedAgain() {
        ApiServer.User u = Backend.login();
        AppCardRecordActivity records = Robolectric.buildActivity(AppCardRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.sRecordList);
        View refresh = records.findViewById(R.id.sRefreshLayout);
        Backend.await(() -> hint("暂无数据"));
        // Orders are added straight into the server map after the empty first load; 11 of them
        // means one page of 10 leaves one for page 2.
        List<Map<String, Object>> orders = CardRoutes.orders.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (int i = 0; i < 11; i++) orders.add(ApiServer.map("title", "超市购物卡", "face_val", "100", "money", "95", "status", "待支付"));
        AccountTest.drag(refresh, 300, 100);                  // orders came meanwhile
        Backend.await(() -> count(list) == 10);
        // Selecting row 9 puts the list at its last row, so the following drags act as pull-ups
        // for the next page.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // With the route removed the request fails, and exactly one toast must appear.
        ApiServer.Route myorder = Backend.server().routes.remove("app/users/myorder");   // the network fails (404)
        AccountTest.drag(refresh, 300, 100);
        Backend.await(() -> ShadowToast.shownToastCount() == 1);
        Backend.server().routes.put("app/users/myorder", myorder);
        // A refused token brings the login hint instead of rows; the token is put back before the
        // last drag.
        Backend.server().tokens.remove(u.token);             // the reply refuses the token
        AccountTest.drag(refresh, 300, 100);
        Backend.await(() -> hint("请先登录"));
        Backend.server().tokens.put(u.token, u);
        // After two failed attempts the same page is asked for again, and the eleventh order
        // appears.
        AccountTest.drag(refresh, 300, 100);                  // page 2
        Backend.await(() -> count(list) == 11);
    }

    /**
     * Checks for null first because no alert may have been shown yet, then compares the whole
     * message.
     */
    private static boolean hint(String msg) {
        return ShadowAlertDialog.getLatestAlertDialog() != null
                && msg.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
