/*
 * Robolectric tests of the order list and the card top-up page against the test backend. Orders
 * are seeded through WalletRoutes.addOrder before the page opens, and then the tabs and a pull
 * refresh are checked by item counts. charge() opens the top-up page, waits for its amount field
 * to fill, types a card number and password, and taps confirm. The top-up tests read the server
 * user's voucher fields and the latest toast. They also count server requests to show that blank
 * fields are caught before anything is sent.
 */
package com.cymevik.taoke.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.mine.AppOrderActivity;
import com.cymevik.taoke.activity.mine.AppPhoneChargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;
import server.WalletRoutes;

/** J26 orders by type, J24 top-up by card. */
@RunWith(RobolectricTestRunner.class)
public class OrderChargeTest {

    @Test
    public void ordersByTypeAndPullToRefresh() {
        ApiServer.User user = Backend.login();
        WalletRoutes.addOrder(user, "tb", false, "纯棉T恤", 39, 2);
        WalletRoutes.addOrder(user, "pdd", false, "收纳盒", 15, 1);
        WalletRoutes.addOrder(user, "jd", true, "蓝牙耳机", 99, 5);
        AppOrderActivity a = Robolectric.buildActivity(AppOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rl_dd);
        // Three orders show at first. rbZS then shows 2 and rbTJ shows 1, the same split as the
        // two orders added with false and the one added with true.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.rbZS).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        a.findViewById(R.id.rbTJ).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // An order added after the page has loaded only shows after a refresh, which takes the
        // rbTJ count from 1 to 2.
        WalletRoutes.addOrder(user, "tb", true, "保温杯", 29, 1);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly in place of a drag.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(a.findViewById(R.id.pullRefreshLayout), "mListener");
        pull.onRefresh();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    private AppPhoneChargeActivity charge(String card, String password) {
        AppPhoneChargeActivity a = Robolectric.buildActivity(AppPhoneChargeActivity.class).setup().get();
        // Waiting for money1 to have text makes sure the page's first load is done before the form
        // is filled.
        Backend.await(() -> ((TextView) a.findViewById(R.id.money1)).length() > 0);
        ((EditText) a.findViewById(R.id.edt_card)).setText(card);
        ((EditText) a.findViewById(R.id.edt_pwd)).setText(password);
        a.findViewById(R.id.btnSure).performClick();
        // Idling runs the click's posted work, so a toast for an empty field is already shown when
        // charge() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void topUpByCardRaisesTheVouchersShown() {
        ApiServer.User user = Backend.login();
        AppPhoneChargeActivity a = charge("TK100001", "526831");
        TextView money1 = a.findViewById(R.id.money1);
        // The expected text "50.0" is the same amount as the 50.0 stored in user.voucher.
        Backend.await(() -> money1.getText().toString().equals("50.0"));
        assertEquals(50.0, user.voucher, 0.001);
    }

    @Test
    public void emptyWrongAndUsedCardsAreRefused() {
        ApiServer.User user = Backend.login();
        // The counter is read after login, so only the requests made by the charges below are
        // measured.
        int before = Backend.server().requests.get();
        charge("", "1");
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        charge("TK100002", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // The rise of 2 matches the two pages opened by charge(), which each wait for money1 to
        // load, so the two blank submits sent nothing themselves.
        assertEquals(before + 2, Backend.server().requests.get());
        charge("TK100002", "000000");
        Backend.await(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        charge("TK100003", "318266");
        // buyvoucher reaching 30 marks the card's first use, so the identical second try below is
        // refused.
        Backend.await(() -> user.buyvoucher == 30);
        charge("TK100003", "318266");
        Backend.await(() -> "该卡已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20.0, user.voucher, 0.001);
    }
}
