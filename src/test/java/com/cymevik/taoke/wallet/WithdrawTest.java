/*
 * Robolectric tests of the withdraw page, the payout account binding page and the earnings list,
 * all against the test backend. userWithBalance() logs in, can set a payout account, and adds one
 * order whose commission becomes the balance. open() builds the withdraw page and waits for its
 * startup requests and balance, and withdraw() types an amount and taps confirm. The tests cover a
 * withdrawal, refused amounts, a failed balance request, an unbound account, binding with an SMS
 * code, and paging of the earnings list with retries after failures. title() reads a row's title
 * and is also used by NoticeTest.
 */
package com.cymevik.taoke.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.mine.AppWithdrawActivity;
import com.cymevik.taoke.activity.mine.MyTxMxActivity;
import com.cymevik.taoke.activity.system.AppBindPayActivity;
import com.cymevik.taoke.dialog.SelfDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;
import server.WalletRoutes;

/** J25: withdraw, earnings, payout account. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private ApiServer.User userWithBalance(double commission, boolean bound) {
        ApiServer.User user = Backend.login();
        // Setting aliAccount on the server user is what makes the account bound, and the user's id
        // keeps the address unique.
        if (bound) user.aliAccount = "pay" + user.id + "@example.com";
        // The order's commission sets the balance, so 30 here gives the 30.0 that the tests check.
        WalletRoutes.addOrder(user, "tb", false, "纯棉T恤", 39, commission);
        return user;
    }

    private AppWithdrawActivity open(ApiServer.User user) {
        // The counter is read before the build so that only this page's requests are counted.
        int start = Backend.server().requests.get();
        AppWithdrawActivity a = Robolectric.buildActivity(AppWithdrawActivity.class).setup().get();
        // The wait needs both conditions, since the balance text can match before the second round
        // of replies and the count alone does not show that the balance was drawn.
        TextView balance = a.findViewById(R.id.my_balace);
        // onCreate and onResume each ask for the balance and the user's info: all four have arrived
        Backend.await(() -> Backend.server().requests.get() - start >= 4 && balance.getText().toString().contains(String.valueOf(user.balance)));
        return a;
    }

    private void withdraw(AppWithdrawActivity a, String money) {
        ((EditText) a.findViewById(R.id.tx_money)).setText(money);
        a.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawLowersTheBalance() {
        ApiServer.User user = userWithBalance(30, true);
        AppWithdrawActivity a = open(user);
        assertNull("only the page's own title bar", a.getSupportActionBar());
        assertEquals(user.aliAccount, ((TextView) a.findViewById(R.id.name)).getText().toString());
        withdraw(a, "15");
        // The SelfDialog2 appearing marks the server's reply, by which point the balance has gone
        // from 30 to 15.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof SelfDialog2);
        assertEquals(15.0, user.balance, 0.001);
        // The withdrawal appears as the user's second log entry (index 1), with type "2".
        assertEquals("2", WalletRoutes.logs.get(user.id).get(1).get("type"));
    }

    @Test
    public void amountMustBeFilledAtMostTheBalanceAndAMultipleOfFive() {
        ApiServer.User user = userWithBalance(30, true);
        AppWithdrawActivity a = open(user);
        int before = Backend.server().requests.get();
        // Each amount is refused on the page: blank, 12 (not a multiple of 5), 35 (over the 30
        // balance) and abc (not a number).
        for (String money : new String[]{"", "12", "35", "abc"}) {
            withdraw(a, money);
            assertEquals("输入提现金额有误", ShadowToast.getTextOfLatestToast());
        }
        // The unchanged request count shows that none of the four tries reached the server.
        assertEquals(before, Backend.server().requests.get());
        assertEquals(30.0, user.balance, 0.001);
    }

    @Test
    public void withoutABalanceTheAmountCannotBeChecked() {
        ApiServer.User user = userWithBalance(30, true);
        // Without a balance the page refuses even 15, which is accepted in
        // withdrawLowersTheBalance; the finally block puts the route back whatever the outcome.
        ApiServer.Route money = Backend.server().routes.remove("app/users/account_money"); // the balance request fails (404)
        try {
            AppWithdrawActivity a = Robolectric.buildActivity(AppWithdrawActivity.class).setup().get();
            // The name field filling shows that the user-info reply has arrived, since the balance
            // reply never will.
            Backend.await(() -> ((TextView) a.findViewById(R.id.name)).length() > 0);
            withdraw(a, "15");
            assertEquals("输入提现金额有误", ShadowToast.getTextOfLatestToast());
        } finally {
            Backend.server().routes.put("app/users/account_money", money);
        }
        assertEquals(30.0, user.balance, 0.001);
    }

    @Test
    public void unboundAccountAsksToBindAndIsSeenAfterBinding() {
        ApiServer.User user = userWithBalance(10, false);
        ActivityController<AppWithdrawActivity> c = Robolectric.buildActivity(AppWithdrawActivity.class).setup();
        AppWithdrawActivity a = c.get();
        // riht turns visible once the page has learned that no account is bound.
        Backend.await(() -> a.findViewById(R.id.riht).getVisibility() == View.VISIBLE);
        withdraw(a, "5");
        assertEquals("您还没绑定支付宝，请先绑定", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ctop).performClick();
        assertEquals(AppBindPayActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        user.aliAccount = "bound@example.com";
        // Pausing and resuming repeats the onResume requests, which pick up the new account and
        // hide riht.
        c.pause().resume();
        Backend.await(() -> a.findViewById(R.id.riht).getVisibility() == View.GONE);
        assertEquals("bound@example.com", ((TextView) a.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void bindingPayoutAccountWithSmsCode() {
        ApiServer.User user = Backend.login();
        AppBindPayActivity a = Robolectric.buildActivity(AppBindPayActivity.class).setup().get();
        // Confirming with every field blank is refused with a toast.
        a.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etName)).setText("张三");
        ((EditText) a.findViewById(R.id.etZhang)).setText("zs@example.com");
        ((EditText) a.findViewById(R.id.etPhone)).setText(user.phone);
        // The code button makes the server store a code for the phone in smsCodes, which the test
        // reads back instead of receiving a message.
        a.findViewById(R.id.tvCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.await(() -> Backend.server().smsCodes.containsKey(user.phone));
        ((EditText) a.findViewById(R.id.etCode)).setText(Backend.server().smsCodes.get(user.phone));
        a.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server saves the account and name on the user once the code matches.
        Backend.await(() -> "zs@example.com".equals(user.aliAccount));
        assertEquals("张三", user.aliName);
        // After a successful bind a sticky EventBean tagged "ali_fresh" is expected.
        Backend.await(() -> EventBus.getDefault().getStickyEvent(EventBean.class) != null);
        assertEquals("ali_fresh", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
    }

    @Test
    public void earningsPageTenAtATimeRefreshStartsOverAndAFailedPageIsAskedAgain() {
        ApiServer.User user = Backend.login();
        // Twelve orders named by number alternate the flag; the newest, order 12, is expected at
        // row 0.
        for (int i = 1; i <= 12; i++) WalletRoutes.addOrder(user, "pdd", i % 2 == 0, "订单" + i, 20, 1);
        MyTxMxActivity a = Robolectric.buildActivity(MyTxMxActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getCount() == 10);
        assertTrue(title(list, 0).contains("订单12"));
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        OnRefreshLoadMoreListener listener = ReflectionHelpers.getField(smart, "listener");
        // Pages hold 10 rows, so load-more brings the last 2 and refresh starts over at 10.
        listener.onLoadMore(smart);
        Backend.await(() -> list.getAdapter().getCount() == 12);
        listener.onRefresh(smart);
        Backend.await(() -> list.getAdapter().getCount() == 10);
        // a load-more that fails, by the network (404) or by the reply (token refused), is asked for again
        ApiServer.Route logs = Backend.server().routes.remove("app/users/sale_logs");
        listener.onLoadMore(smart);
        // The activity's private page counter reading 1 after the 404 shows that the failed page
        // was not counted as loaded.
        Backend.await(() -> ReflectionHelpers.<Integer>getField(a, "page") == 1);
        Backend.server().routes.put("app/users/sale_logs", logs);
        // Dropping the token makes the next reply a refusal, which the page shows as a login
        // toast.
        Backend.server().tokens.remove(user.token);
        listener.onLoadMore(smart);
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Backend.server().tokens.put(user.token, user);
        // With both the route and the token back, load-more fetches the second page and the list
        // reaches 12, which shows that neither failure skipped a page.
        listener.onLoadMore(smart);
        Backend.await(() -> list.getAdapter().getCount() == 12);
    }

    /** A row's title as the list shows it. */
    static String title(ListView list, int position) {
        // A fresh row view is built from the adapter on each call, so a title can be read whether
        // or not that row is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
