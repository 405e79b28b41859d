/*
 * Robolectric tests that drive the login, search-results, goods-detail and settings screens
 * against the in-process ApiServer that Backend provides. The click, type, rows, text and next
 * helpers come from GoodsJobsTest. Each test builds an activity, acts on its views, then polls
 * with Backend.await until the screen or the server's user record shows the outcome, since replies
 * arrive off the test thread. The server's request counter lets a test prove that a rejected input
 * sent nothing. Sticky EventBus events are cleared around every test because detail() hands goods
 * to AppShopDetailActivity as a sticky EventBean, and one left behind would feed the next test.
 */
package com.cymevik.taoke.goods;

import static com.cymevik.taoke.goods.GoodsJobsTest.click;
import static com.cymevik.taoke.goods.GoodsJobsTest.next;
import static com.cymevik.taoke.goods.GoodsJobsTest.rows;
import static com.cymevik.taoke.goods.GoodsJobsTest.text;
import static com.cymevik.taoke.goods.GoodsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppSettingActivity;
import com.cymevik.taoke.activity.system.SearchTBResultActivity;
import com.cymevik.taoke.utils.SPUtils;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;
import server.GoodsRoutes;

/** The rules the login, search and goods jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest {
    /**
     * Server shared by the tests; its requests counter is read before and after an action to show
     * whether that action reached the backend.
     */
    private final ApiServer server = Backend.server();

    @Before
    public void setUp() {
        // detail() posts a sticky EventBean that a later AppShopDetailActivity would pick up on
        // creation, so none may survive from an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static String hint() {
        // The login checks report through alert dialogs, so this reads the message of the most
        // recently shown one; each check overwrites it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void loginChecksSendNothingUntilTheFieldsAreFilled() {
        AppLoginActivity a = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
        // Snapshot taken before any tap; the last assertion compares against it to prove that none
        // of the four rejected attempts sent a request.
        int requests = server.requests.get();
        click(a, R.id.sLogin);
        assertEquals("手机号不能为空", hint());
        // A 7-digit number is not empty, so the send-code button gets past the empty check and
        // stops at the format check.
        type(a, R.id.sMobile, "1380000");
        click(a, R.id.mSendVerify);
        assertEquals("手机号不合法", hint());
        type(a, R.id.sMobile, Backend.newPhone());
        click(a, R.id.sLogin);
        assertEquals("验证码不能为空", hint());
        // sLoginType switches from code to password login, showing sPwd and hiding the code
        // layout, so the next empty-field check is about the password.
        click(a, R.id.sLoginType);
        assertEquals(View.VISIBLE, a.findViewById(R.id.sPwd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sVerifyLayout).getVisibility());
        click(a, R.id.sLogin);
        assertEquals("密码不能为空", hint());
        assertEquals(requests, server.requests.get());
    }

    @Test
    public void wrongCodeOrPasswordIsToldAndTheRightPasswordLogsIn() {
        // The user is registered with "secret1"; the test then tries, in turn, a wrong code, the
        // wrong password "secret2" and the right one.
        ApiServer.User u = server.register(Backend.newPhone(), "secret1");
        AppLoginActivity a = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
        type(a, R.id.sMobile, u.phone);
        type(a, R.id.sVerify, "000000");
        click(a, R.id.sLogin);
        // These failures come back as toasts only after the server answers, so they are awaited
        // rather than asserted at once.
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.sLoginType);
        type(a, R.id.sPwd, "secret2");
        click(a, R.id.sLogin);
        Backend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.sPwd, "secret1");
        click(a, R.id.sLogin);
        // Success shows only as the token the server issued to this user being the one SPUtils
        // holds.
        Backend.await(() -> u.token != null && u.token.equals(SPUtils.getToken()));
    }

    private static SearchTBResultActivity results() {
        // Keyword 夏季 with goods_type "1"; results() returns only once the first page of 10 rows is
        // bound.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTBResultActivity.class)
                .putExtra("keyword", "夏季").putExtra("goods_type", "1");
        SearchTBResultActivity a = Robolectric.buildActivity(SearchTBResultActivity.class, intent).setup().get();
        Backend.await(() -> rows(a, R.id.recyc) == 10);
        return a;
    }

    private static String first(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyc);
        // Reads the title of the row at adapter position 0, which needs that row to be laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static void sortBy(Activity a, int tab, String firstTitle) {
        // The tap reloads the list asynchronously, and the expected leading title is the only sign
        // that the reordered page has arrived.
        click(a, tab);
        Backend.await(() -> firstTitle.equals(first(a)));
    }

    @Test
    public void sortTabsToggleTheirDirectionAndEachScreenStartsAfresh() {
        SearchTBResultActivity a = results();
        // Two taps on the price tab expect different leading goods, and the same holds for btnXL:
        // a second tap on a tab reverses its order.
        sortBy(a, R.id.btnPrice, "夏季防晒衣女");
        sortBy(a, R.id.btnPrice, "夏季冰袖");
        sortBy(a, R.id.btnXL, "夏季遮阳帽");
        sortBy(a, R.id.btnXL, "夏季纯棉短袖T恤");
        // btnZH opens a popup window; choosing rbThree in it applies that ordering.
        click(a, R.id.btnZH);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rbThree).performClick();
        Backend.await(() -> "夏季凉拖鞋".equals(first(a)));
        // After another ordering, the price tab again leads with the same goods as its first tap,
        // so the price direction starts over.
        sortBy(a, R.id.btnPrice, "夏季防晒衣女");
        a.finish();
        // A new results screen also starts the price tab from its first direction; nothing is
        // carried over from the finished one.
        sortBy(results(), R.id.btnPrice, "夏季防晒衣女");
    }

    @Test
    public void resultsPageByTenAndTheGridStartsAgainFromPageOne() {
        SearchTBResultActivity a = results();
        RecyclerView list = a.findViewById(R.id.recyc);
        // Reaching the tenth row loads the next page, which adds two rows, for 12 in all.
        list.scrollToPosition(9);
        Backend.await(() -> rows(a, R.id.recyc) == 12);
        // Snapshot before scrolling to the last row; the equal count after idling shows that no
        // request follows the short second page.
        int requests = Backend.server().requests.get();
        list.scrollToPosition(11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(requests, Backend.server().requests.get());
        // After floBtn and a new ordering from the popup, the list holds 10 rows instead of 12, so
        // it was reloaded from page one.
        click(a, R.id.floBtn);
        click(a, R.id.btnZH);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rbThree).performClick();
        Backend.await(() -> rows(a, R.id.recyc) == 10 && "夏季凉拖鞋".equals(first(a)));
        // ivState reloads the first 10 rows, and the assertion shows the list then uses a
        // GridLayoutManager.
        click(a, R.id.ivState);
        Backend.await(() -> rows(a, R.id.recyc) == 10);
        assertTrue(list.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        // a list address the backend does not serve: every request for it fails
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTBResultActivity.class)
                .putExtra("keyword", "9块9").putExtra("goods_type", "1").putExtra("url", "http://api.example/app/gone");
        SearchTBResultActivity a = Robolectric.buildActivity(SearchTBResultActivity.class, intent).setup().get();
        PullRefreshLayout pull = a.findViewById(R.id.pullRefreshLayout);
        pull.setRefreshing(true);   // as a pull leaves it before it calls onRefresh
        // onRefresh is called directly; the await passes only if the failed request's path clears
        // the spinner.
        a.onRefresh();
        Backend.await(() -> !pull.isRefreshing());
    }

    private static AppShopDetailActivity detail(String numIid, String goodsType) {
        // Posted sticky before the activity is built, so it is already there when the screen reads
        // the goods id and type.
        EventBus.getDefault().postSticky(new EventBean(null, numIid, goodsType));
        AppShopDetailActivity a = Robolectric.buildActivity(AppShopDetailActivity.class).setup().get();
        // The coupon text in tv_yhq is filled only once the goods detail has loaded.
        Backend.await(() -> text(a, R.id.tv_yhq).length() > 0);
        return a;
    }

    @Test
    public void pinduoduoCouponOpensOnlyInTheInstalledApp() {
        Backend.login();
        // Goods 10014 with type "2"; the first tap, with the package not installed, only shows a
        // toast.
        AppShopDetailActivity a = detail("10014", "2");
        click(a, R.id.rlQuan);
        Backend.await(() -> "您尚未安装拼多多，请安装拼多多后，再领取".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        // ShadowPackageManager registers the package, so the second tap finds it, finishes the
        // screen and starts an ACTION_VIEW whose data ends with the goods' coupon path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pdd);
        click(a, R.id.rlQuan);
        Backend.await(a::isFinishing);
        Intent open = next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("coupon?num_iid=10014"));
    }

    @Test
    public void tooFewVouchersAreToldAndNothingIsSpent() {
        ApiServer.User u = Backend.login();
        // The user holds 3 vouchers; after the confirm dialog is accepted, the toast reports too
        // few and the balance is still 3.0 (a double, hence the 0.001 delta).
        u.voucher = 3;
        AppShopDetailActivity a = detail("10003", "1");
        click(a, R.id.rlQuan);
        Backend.await(GoodsJobsTest::confirm);
        Backend.await(() -> "抵用券不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3.0, u.voucher, 0.001);
    }

    @Test
    public void couponWithoutATokenOpensTheLogin() {
        // No Backend.login here, so there is no token and the coupon tap starts the login screen
        // at once, without waiting for a reply.
        AppShopDetailActivity a = detail("10001", "1");
        click(a, R.id.rlQuan);
        assertEquals(AppLoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aSecondCameraPictureUploadsTheNewOne() throws Exception {
        ApiServer.User u = Backend.login();
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        byte[] first = null;
        // The loop runs twice, with side 2 and then 6 (2 + 4 = 6; 10 ends it), so the two PNGs
        // differ in size and bytes.
        for (int side = 2; side <= 6; side += 4) {
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The picked image carries only its path, which is all this bean needs to point at the
            // temp file.
            ImageInfoBean image = new Gson().fromJson("{\"path\":\"" + photo.getPath() + "\"}", ImageInfoBean.class);
            // Clearing the user's entry first makes the await wait for this round's upload rather
            // than finding the previous one.
            GoodsRoutes.avatars.remove(u.id);
            // Request code 100 and result code 1004, with the picked image list under
            // extra_result_items, is the result the settings screen handles as a camera pick.
            a.onActivityResult(100, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(List.of(image))));
            Backend.await(() -> GoodsRoutes.avatars.containsKey(u.id));
            // The first upload's bytes are kept so that the final check can show the second upload
            // sent the new picture.
            if (first == null) first = GoodsRoutes.avatars.get(u.id);
        }
        assertFalse(Arrays.equals(first, GoodsRoutes.avatars.get(u.id)));
    }
}
