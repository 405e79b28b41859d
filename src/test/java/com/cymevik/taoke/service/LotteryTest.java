/*
 * Robolectric tests of the lottery page against the test backend. open() starts the server and
 * builds the activity, and message() reads an AlertDialog's text through its shadow. The first
 * test draws and holds the main looper through the wheel's slow-down in two steps. It then
 * compares the dialog and the user's score with the prize the server recorded, and opens the rules
 * page. The second test fills the server's daily counter first, so the draw is refused and no
 * points are added.
 */
package com.cymevik.taoke.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppLotteryActivity;
import com.cymevik.taoke.activity.home.AppLotteryRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;

import server.ApiServer;
import server.ServiceRoutes;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    private AppLotteryActivity open() {
        Backend.server();
        return Robolectric.buildActivity(AppLotteryActivity.class).setup().get();
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than throwing, so a missing
     * message fails as an assertion mismatch.
     */
    private static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void drawStopsOnThePrizeAndAddsItsPoints() {
        ApiServer.User user = Backend.login();
        AppLotteryActivity activity = open();
        Button draw = activity.findViewById(R.id.sLottery);
        draw.performClick();
        // The button turns disabled once a draw starts, so waiting for that syncs with the click
        // before the clock is moved on.
        Backend.await(() -> !draw.isEnabled());
        // Moving 4 s and then 10 s more checks that the button stays off mid-spin and is back on
        // after the wheel stops; the exact spin length is not asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("no new draw while the wheel is still slowing down", draw.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The first prize the server recorded for this user is the one just drawn.
        String prize = ServiceRoutes.prizes.get(user.id).get(0);
        String shown = message(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(prize.equals("谢谢参与") ? "谢谢参与" : "恭喜您获得" + prize, shown);
        // A points prize is a number followed by a fixed suffix, and replace() strips the suffix
        // so parseInt gets the number, which must equal the new score; the no-prize text expects
        // 0.
        assertEquals(prize.equals("谢谢参与") ? 0 : Integer.parseInt(prize.replace("积分", "")), user.score);
        assertTrue(draw.isEnabled());

        activity.findViewById(R.id.sRule).performClick();
        // The rule button starts another activity, and building it from that intent checks which
        // page opens and its title.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        AppLotteryRuleActivity rule = Robolectric.buildActivity(AppLotteryRuleActivity.class, rules).setup().get();
        assertEquals("抽奖规则", ((TextView) rule.findViewById(R.id.sTitle)).getText().toString());
    }

    @Test
    public void dailyLimitDisablesTheButton() {
        ApiServer.User user = Backend.login();
        // Setting today as the draw day with the count already at DAILY_DRAWS makes the server
        // treat the limit as reached.
        ServiceRoutes.drawDay.put(user.id, LocalDate.now());
        ServiceRoutes.drawCount.put(user.id, ServiceRoutes.DAILY_DRAWS);
        AppLotteryActivity activity = open();
        Button draw = activity.findViewById(R.id.sLottery);
        draw.performClick();
        Backend.await(() -> !draw.isEnabled());

        assertEquals("今日抽奖已上限", message(ShadowAlertDialog.getLatestAlertDialog()));
        // After the same 10 s that re-enables the button in a normal draw, it stays disabled here
        // and the score is unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(draw.isEnabled());
        assertEquals(0, user.score);
    }
}
