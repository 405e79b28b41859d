/*
 * Logs in a user with a set voucher and buyvoucher balance and a number of consumption records,
 * then checks the balance screen and the records screen against ApiServer. The paging test removes
 * and restores the consumptionlog route to make single requests fail. It then uses drag gestures
 * to check that a failed page is asked for again, and that a pull down restarts at page 1. The
 * last test stores an expired token so the replies are refused, and checks the failure dialogs and
 * that the screen closes.
 */
package com.cymevik.taoke.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.utils.SharedUtils;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;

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

/** J22: balances and account records (AppAccountActivity, AppAccountRecordActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Adds n records titled 话费充值1 to 话费充值n with money "-i.00", so record 12 is the newest. The
     * returned user is the same object the server reads, so the balance changes are seen by it.
     */
    private static ApiServer.User userWithRecords(int n) {
        ApiServer.User u = Backend.login();
        u.voucher = 12.5;
        u.buyvoucher = 30;
        for (int i = 1; i <= n; i++) u.records.add(ApiServer.map("title", "话费充值" + i, "money", "-" + i + ".00", "add_time", "2026-01-0" + (i % 9 + 1)));
        return u;
    }

    /**
     * Counts 0 while the adapter is not set yet, so the await conditions can poll before the first
     * reply.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** A finger drag over the view from y0 to y1. */
    static void drag(View view, float y0, float y1) {
        // Sends down, then a first move of 12 px in the drag's direction, then a move to y1 and
        // up, each 10 ms apart. A drag from 300 to 100 moves first to 288. The looper is idled at
        // the end so the resulting request gets sent.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y0 + Math.signum(y1 - y0) * 12, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balanceShowsVouchersAndFirstRecordsThenMoreOpensAllRecords() {
        userWithRecords(12);
        AppAccountActivity activity = Robolectric.buildActivity(AppAccountActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.sRecordList);
        // Waits for both the record rows and the second balance, because either can arrive first.
        Backend.await(() -> rows(list) > 0 && ((TextView) activity.findViewById(R.id.money2)).length() > 0);
        assertEquals("12.5", ((TextView) activity.findViewById(R.id.money1)).getText().toString());
        // The int 30 set on the user is shown as "30.0".
        assertEquals("30.0", ((TextView) activity.findViewById(R.id.money2)).getText().toString());
        // Only the first page of 10 of the 12 records is listed.
        assertEquals(10, rows(list));
        // newest first
        assertEquals("话费充值12", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.sTitle)).getText().toString());

        // The more button opens the full record list rather than loading more rows here.
        activity.findViewById(R.id.sLessMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppAccountRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageCounterStaysOnAFailedPageAndRestartsAtOneOnRefresh() {
        userWithRecords(12);
        Map<String, ApiServer.Route> routes = Backend.server().routes;
        ApiServer.Route log = routes.remove("app/card/consumptionlog");   // the network fails (404)
        AppAccountRecordActivity activity = Robolectric.buildActivity(AppAccountRecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.sRecordList);
        View refresh = activity.findViewById(R.id.base_refresh);
        // The failed first load shows exactly one toast and leaves the list empty.
        Backend.await(() -> ShadowToast.shownToastCount() == 1);
        routes.put("app/card/consumptionlog", log);
        drag(refresh, 300, 100);                       // pull up with nothing listed: page 1
        Backend.await(() -> rows(list) == 10);

        // Scrolling to row 9 puts the last row at the bottom, so an upward drag asks for the next
        // page.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // With the route gone again, the page 2 request fails and shows a second toast.
        routes.remove("app/card/consumptionlog");
        drag(refresh, 300, 100);
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        routes.put("app/card/consumptionlog", log);
        // The retry still gets page 2 and not page 3: 10 rows plus the remaining 2 gives 12.
        drag(refresh, 300, 100);                       // pull up at the bottom: page 2 is appended
        Backend.await(() -> rows(list) == 12);

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, 50, 400);                        // pull down at the top: page 1 replaces
        // Dropping back from 12 to 10 rows shows that page 1 replaced the list instead of being
        // appended.
        Backend.await(() -> rows(list) == 10);

        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // After the refresh, the counter is at 1 again, so this pull-up fetches page 2 and not
        // page 3.
        drag(refresh, 300, 100);
        Backend.await(() -> rows(list) == 12);
        // Row 11, the last of the 12, holds the oldest record.
        assertEquals("话费充值1", ((TextView) list.getAdapter().getView(11, null, list).findViewById(R.id.sTitle)).getText().toString());
    }

    @Test
    public void nonOkRecordsReplyShowsFailureAndLeavesTheScreen() {
        Backend.login();
        // Both the shared preferences token and the one MyApp keeps are overwritten, so every
        // request carries the refused token.
        new SharedUtils(RuntimeEnvironment.getApplication()).putString("TOKEN", "expired");
        MyApp.saveUserInfo("0", "expired", "", "", "", "", "");
        AppAccountActivity activity = Robolectric.buildActivity(AppAccountActivity.class).setup().get();
        // At least three dialogs are waited for; the two failure messages are checked below among
        // them.
        Backend.await(() -> ShadowAlertDialog.getShownDialogs().size() >= 3);
        List<AlertDialog> dialogs = new ArrayList<>();
        // Only AlertDialog instances have a message to read, so other dialogs are filtered out.
        for (Dialog d : ShadowAlertDialog.getShownDialogs()) if (d instanceof AlertDialog) dialogs.add((AlertDialog) d);
        assertTrue(dialogs.stream().anyMatch(d -> "明细获取失败".equals(shadowOf(d).getMessage().toString())));
        assertTrue(dialogs.stream().anyMatch(d -> "信息获取失败".equals(shadowOf(d).getMessage().toString())));
        // Confirms every dialog shown, since the screen closes only after the failure dialogs are
        // dismissed.
        for (AlertDialog d : dialogs) d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
