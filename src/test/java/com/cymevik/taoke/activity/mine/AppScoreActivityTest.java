/*
 * Drives points redemption from the points mall list to the AppProductConvertActivity form, and
 * checks the dialogs it shows. It also checks the effects recorded on ApiServer: the user's score,
 * MemberRoutes.exchanges and the score records. The form checks its fields in a fixed order before
 * it sends anything. A confirm dialog must be accepted before the exchange request goes out. The
 * third test opens the form with goods passed as a sticky EventBean instead of the mall list.
 */
package com.cymevik.taoke.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.bean.ResScoreListBean;
import com.cymevik.taoke.bean.ResScoreRecordBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import server.ApiServer;
import server.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class AppScoreActivityTest {

    /**
     * Idles the looper after the click, so dialogs and posted work from the click happen before
     * the next check.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Accepts the newest alert dialog, whether it is a confirm, a picker or a message.
     */
    private static void pressPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the redemption page for goods item {@code index} of the points mall. */
    private static AppProductConvertActivity openGoods(int index) {
        // Waits for the mall list, clicks the item, then builds the convert screen with the exact
        // intent the mall started.
        AppScoreActivity mall = Robolectric.buildActivity(AppScoreActivity.class).setup().get();
        Backend.await(() -> mall.sList.getAdapter() != null);
        mall.sList.performItemClick(null, index, index);
        Intent next = shadowOf(mall).getNextStartedActivity();
        return Robolectric.buildActivity(AppProductConvertActivity.class, next).setup().get();
    }

    @Test
    public void redeemingGoodsSpendsPointsAndShowsInRecords() {
        ApiServer.User user = Backend.login();
        // 600 points covers the 500 the first goods cost, leaving 100.
        user.score = 600;
        AppProductConvertActivity convert = openGoods(0);
        assertEquals("保温杯", convert.sProductTitle.getText().toString());
        assertEquals("500 积分", convert.mScore.getText().toString());

        convert.sName.setText("张三");
        convert.sMobile.setText("13912345678");
        // The city field opens a picker; accepting it without a change fills in 北京市北京市东城区.
        click(convert.sCity);
        pressPositive();
        assertEquals("北京市北京市东城区", convert.sCity.getText().toString());
        convert.sAddress.setText("长安街1号");
        click(convert.sConvert);
        assertEquals("确定要兑换该商品吗?", latestMessage());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        pressPositive();
        // The reply's dialog is recognized as any dialog other than the confirm, which is still
        // the latest until the reply arrives.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("兑换成功", latestMessage());
        assertEquals(100, user.score);
        Map<String, Object> shipped = MemberRoutes.exchanges.get(user.id).get(0);
        // The address sent is the city text followed by the street, with nothing in between.
        assertEquals("北京市北京市东城区长安街1号", shipped.get("address"));
        assertEquals("13912345678", shipped.get("mobile"));

        AppScoreRecordActivity records = Robolectric.buildActivity(AppScoreRecordActivity.class).setup().get();
        Backend.await(() -> records.sRecordList.getAdapter() != null);
        ResScoreRecordBean.ResultBean record = (ResScoreRecordBean.ResultBean) records.sRecordList.getAdapter().getItem(0);
        assertEquals("兑换保温杯", record.getTitle());
        // The redemption is recorded as -500 points under the title 兑换保温杯.
        assertEquals(-500, record.getScore());
    }

    @Test
    public void redeemingWithAFieldEmptyAsksForItAndSendsNothing() {
        Backend.login();
        AppProductConvertActivity convert = openGoods(1);
        // Takes a snapshot of the server's request count, so the last check can show that no click
        // sent a request.
        int requests = Backend.server().requests.get();
        click(convert.sConvert);
        // Each click reports the first empty field, in the order name, mobile, city, address.
        assertEquals("姓名不能为空", latestMessage());
        convert.sName.setText("张三");
        click(convert.sConvert);
        assertEquals("手机号不能为空", latestMessage());
        convert.sMobile.setText("13912345678");
        click(convert.sConvert);
        assertEquals("省市区不能为空", latestMessage());
        // Setting the city text directly passes the city check without the picker.
        convert.sCity.setText("浙江省舟山市");
        click(convert.sConvert);
        assertEquals("请输入详细地址", latestMessage());
        assertEquals(requests, Backend.server().requests.get());
    }

    @Test
    public void redeemingWithTooFewPointsFailsAndKeepsThem() {
        ApiServer.User user = Backend.login();
        user.score = 100;
        // The goods need 2000 points while the user has 100, so the server refuses the exchange.
        ResScoreListBean.ResultBean earphones = new Gson().fromJson("{\"id\":2,\"name\":\"蓝牙耳机\",\"integral\":2000}",
                ResScoreListBean.ResultBean.class);
        // The goods reach the form as a sticky EventBean, the way the form reads them, so the mall
        // list is not needed.
        EventBus.getDefault().postSticky(new EventBean(earphones, null, null));
        AppProductConvertActivity convert = Robolectric.buildActivity(AppProductConvertActivity.class).setup().get();
        convert.sName.setText("张三");
        convert.sMobile.setText("13912345678");
        convert.sCity.setText("浙江省舟山市");
        convert.sAddress.setText("海港路2号");
        click(convert.sConvert);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        pressPositive();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("兑换失败", latestMessage());
        // A refused exchange takes no points and records no exchange.
        assertEquals(100, user.score);
        assertNull(MemberRoutes.exchanges.get(user.id));
    }
}
