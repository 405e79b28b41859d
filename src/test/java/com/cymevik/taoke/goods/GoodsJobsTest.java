/*
 * Covers login by code, search, goods detail, video detail, sharing and settings screens, each
 * against the ApiServer whose users, routes and GoodsRoutes maps are read and changed directly.
 * setUp clears sticky EventBus events and logs in, so user is the server record of the signed-in
 * account and tests can set its voucher balance or check its avatar. Screens open either from a
 * sticky EventBean or from an intent another screen started; next() takes that intent from the
 * application and start() builds the target from it. Tests that remove or wrap a route restore it
 * in a finally block.
 */
package com.cymevik.taoke.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.bridador.base.AppConstant;
import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.service.CallTest;
import com.cymevik.taoke.activity.PicBrowseActivity;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.activity.home.AppShopDetailActivity1;
import com.cymevik.taoke.activity.home.GoodVideoDetailsActivity;
import com.cymevik.taoke.activity.mine.AppChangeNameActivity;
import com.cymevik.taoke.activity.mine.AppShareActivity;
import com.cymevik.taoke.activity.system.AppBindPayActivity;
import com.cymevik.taoke.activity.system.AppForgetPwdActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppMainActivity;
import com.cymevik.taoke.activity.system.AppSearchActivity;
import com.cymevik.taoke.activity.system.AppSettingActivity;
import com.cymevik.taoke.activity.system.AppWebActivity;
import com.cymevik.taoke.activity.system.SearchTBResultActivity;
import com.cymevik.taoke.activity.system.ShareActivity;
import com.cymevik.taoke.dialog.SelfVouDialog;
import com.cymevik.taoke.utils.SPUtils;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import server.ApiServer;
import server.GoodsRoutes;

/** One test per job of the login, settings, search and goods screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Server record of the account logged in by setUp; its voucher field is what the claim spends
     * from, as the detail tests check.
     */
    private ApiServer.User user;

    @Before
    public void setUp() {
        // Clearing sticky events first keeps an EventBean left by an earlier test from feeding the
        // screen built here.
        EventBus.getDefault().removeAllStickyEvents();
        user = Backend.login();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    static Intent next() {
        // Read from the application shadow, so it also catches activities started through the
        // application context, as openMain does; each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass points the intent at cls, so an intent taken from next() opens the requested
        // class whatever component it named.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "yes" on the voucher confirmation once it shows. */
    static boolean confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false until the newest dialog is a showing SelfVouDialog, which lets it serve as
        // an await condition that waits and then taps once.
        if (!(dialog instanceof SelfVouDialog) || !dialog.isShowing()) return false;
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        return true;
    }

    static int rows(Activity a, int id) {
        // Assumes the RecyclerView already has an adapter; calling it earlier throws.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void loginByCodeSavesTheUserAndOpensTheMainScreen() {
        ApiServer server = Backend.server();
        // A separate account is registered so the saved token and id can be matched to it rather
        // than to setUp's user.
        ApiServer.User u = server.register(Backend.newPhone(), "secret1");
        AppLoginActivity a = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
        type(a, R.id.sMobile, u.phone);
        click(a, R.id.mSendVerify);
        Backend.await(() -> server.smsCodes.containsKey(u.phone));
        type(a, R.id.sVerify, server.smsCodes.get(u.phone));
        click(a, R.id.sLogin);
        // Login is done when the token saved through SPUtils equals the server's token for this
        // user.
        Backend.await(() -> u.token != null && u.token.equals(SPUtils.getToken()));
        assertEquals("" + u.id, SPUtils.getID());
        assertTrue(MyApp.getIsLogin());
        // The main screen starts after a delay, so the clock is moved on 1.6 seconds before the
        // started intent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(AppMainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchShowsHotWordsAndOpensThePagedResultsAndAGoodsItem() {
        ActivityController<AppSearchActivity> c = Robolectric.buildActivity(AppSearchActivity.class).setup();
        AppSearchActivity a = c.get();
        ViewGroup hot = a.findViewById(R.id.ll_search);
        // Hot words load asynchronously; the first row is expected to hold at least six.
        Backend.await(() -> hot.getChildCount() > 0);
        assertTrue(((ViewGroup) hot.getChildAt(0)).getChildCount() >= 6);
        type(a, R.id.etSearch, "夏季");
        click(a, R.id.tvSearch);
        Intent search = next();
        assertEquals("夏季", search.getStringExtra("keyword"));
        assertEquals("1", search.getStringExtra("goods_type"));
        // Pausing and resuming redraws the history, whose first entry is the search just made.
        c.pause().resume();
        assertEquals("夏季", ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_histroy)).getChildAt(0)).getChildAt(0)).getText());

        SearchTBResultActivity r = start(SearchTBResultActivity.class, search);
        // The first page fills 10 rows; scrolling to the last row loads the next page, for 12 in
        // all.
        Backend.await(() -> rows(r, R.id.recyc) == 10);
        ((RecyclerView) r.findViewById(R.id.recyc)).scrollToPosition(9);
        Backend.await(() -> rows(r, R.id.recyc) == 12);
        RecyclerView list = r.findViewById(R.id.recyc);
        click(r, R.id.floBtn);
        // floBtn brings the list back to the top.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AppShopDetailActivity.class.getName(), next().getComponent().getClassName());
        EventBean sticky = EventBus.getDefault().getStickyEvent(EventBean.class);
        // The tapped item reaches the detail screen as a sticky EventBean with flag 1, the
        // goods_type of this search.
        assertEquals("1", sticky.getFlag());
    }

    @Test
    public void detailSpendsVouchersBindsTaobaoAndOpensTheCoupon() {
        // Balance starts at 50; the claim shown as 10 in tv_yhq should leave 40.
        user.voucher = 50;
        EventBus.getDefault().postSticky(new EventBean("夏季冰丝阔腿裤", "10002", "1"));
        AppShopDetailActivity a = Robolectric.buildActivity(AppShopDetailActivity.class).setup().get();
        Backend.await(() -> text(a, R.id.tv_yhq).length() > 0);
        assertEquals("淘宝价 ￥46.00", text(a, R.id.tvPrice));
        assertEquals("10", text(a, R.id.tv_yhq));
        click(a, R.id.rlQuan);
        // confirm taps yes on the voucher dialog; the claim then binds the token in taobaoTokens
        // and spends the vouchers before the coupon web page opens.
        Backend.await(GoodsJobsTest::confirm);
        Backend.await(() -> GoodsRoutes.taobaoTokens.containsKey(user.id));
        assertEquals(40.0, user.voucher, 0.001);
        assertEquals(SPUtils.getAccessToken(), GoodsRoutes.taobaoTokens.get(user.id));
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AppWebActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aFailedVoucherClaimHidesTheLoading() {
        user.voucher = 50;
        // With the route gone the claim fails; the loading indicator must still hide and the
        // balance stay 50.
        ApiServer.Route vou = Backend.server().routes.remove("app/goods/vou");
        try {
            EventBus.getDefault().postSticky(new EventBean("夏季冰丝阔腿裤", "10002", "1"));
            AppShopDetailActivity a = Robolectric.buildActivity(AppShopDetailActivity.class).setup().get();
            Backend.await(() -> text(a, R.id.tv_yhq).length() > 0);
            click(a, R.id.rlQuan);
            Backend.await(GoodsJobsTest::confirm);
            Backend.await(() -> !CallTest.progressShown());
            assertEquals(50.0, user.voucher, 0.001);
        } finally {
            Backend.server().routes.put("app/goods/vou", vou);
        }
    }

    @Test
    public void detailFromExtrasOpensTheCouponWithoutAVoucherCheck() {
        user.voucher = 50;
        // openMain starts the screen through the application context with extras instead of a
        // sticky event.
        AppShopDetailActivity1.openMain(RuntimeEnvironment.getApplication(), "夏季防晒衣女", "10003", "1");
        AppShopDetailActivity1 a = start(AppShopDetailActivity1.class, next());
        Backend.await(() -> text(a, R.id.tv_yhq).length() > 0);
        assertEquals("天猫价 ￥53.00", text(a, R.id.tvPrice));
        // This screen opens the coupon without the voucher dialog, so the balance stays 50 while
        // the token is still bound.
        click(a, R.id.rlQuan);
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(next().getStringExtra("AppWebActivity1").endsWith("coupon?num_iid=10003"));
        assertEquals(SPUtils.getAccessToken(), GoodsRoutes.taobaoTokens.get(user.id));
        assertEquals(50.0, user.voucher, 0.001);
    }

    @Test
    public void detailScreensHideTheirLoadingWhenTheDetailRequestFails() {
        // With the details route gone, both detail screens must hide their loading indicator after
        // the failed request.
        ApiServer.Route detail = Backend.server().routes.remove("app/goods/details");
        try {
            EventBus.getDefault().postSticky(new EventBean("夏季冰丝阔腿裤", "10002", "1"));
            Robolectric.buildActivity(AppShopDetailActivity.class).setup();
            Backend.await(() -> !CallTest.progressShown());
            AppShopDetailActivity1.openMain(RuntimeEnvironment.getApplication(), "夏季防晒衣女", "10003", "1");
            start(AppShopDetailActivity1.class, next());
            Backend.await(() -> !CallTest.progressShown());
        } finally {
            Backend.server().routes.put("app/goods/details", detail);
        }
    }

    @Test
    public void videoDetailSharesAndOpensTheCouponAfterTaobaoSignIn() {
        GoodVideoDetailsActivity.openMain(RuntimeEnvironment.getApplication(), "夏季纯棉短袖T恤", "10001", "1");
        GoodVideoDetailsActivity a = start(GoodVideoDetailsActivity.class, next());
        // Both the sales text and the like list must be loaded before asserting.
        Backend.await(() -> text(a, R.id.tv_xl).length() > 0 && rows(a, R.id.recycLike) > 0);
        assertEquals("     夏季纯棉短袖T恤", text(a, R.id.tvName));
        assertEquals("券 ￥5.00", text(a, R.id.tvQuan));

        click(a, R.id.tvBuy);
        // Tapping buy stores an access token before opening the coupon page.
        assertTrue(SPUtils.getAccessToken().length() > 0);
        Intent coupon = next();
        assertEquals(AppWebActivity.class.getName(), coupon.getComponent().getClassName());
        assertTrue(coupon.getStringExtra("AppWebActivity1").endsWith("coupon?num_iid=10001"));

        click(a, R.id.tvShare);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(2).performClick();
        Intent qq = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).endsWith("share?num_iid=10001&id=" + user.id + "&goods_type=1"));

        click(a, R.id.tvSharePrice);
        ShareActivity share = start(ShareActivity.class, next());
        // Copying puts the share text, name first and then the after-coupon price line, on the
        // clipboard; sharing the picture ends in the toast for a missing client app.
        click(share, R.id.cdCopyTKL);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().startsWith("夏季纯棉短袖T恤\n【券后价】￥34.00"));
        click(share, R.id.cdSharePic);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoDetailOfGoodsWithoutAShopShowsAndPlaysItsVideo() {
        // For goods type 2 the video URL from the detail reply is set on the VideoView.
        GoodVideoDetailsActivity.openMain(RuntimeEnvironment.getApplication(), "手机壳防摔", "10016", "2");
        GoodVideoDetailsActivity a = start(GoodVideoDetailsActivity.class, next());
        Backend.await(() -> text(a, R.id.tv_xl).length() > 0);
        assertEquals("https://v.example/10016.mp4", shadowOf((VideoView) a.findViewById(R.id.video)).getVideoURIString());
    }

    @Test
    public void videoDetailOfGoodsWithoutPicturesStillShows() {
        ApiServer.Route detail = Backend.server().routes.get("app/goods/details");
        // Wraps the real handler and deletes pict_url from its result, so the screen gets a detail
        // without pictures; finally puts the original route back.
        Backend.server().routes.put("app/goods/details", r -> {
            Object answer = detail.handle(r);
            ((Map<?, ?>) ((Map<?, ?>) answer).get("result")).remove("pict_url");
            return answer;
        });
        try {
            GoodVideoDetailsActivity.openMain(RuntimeEnvironment.getApplication(), "手机壳防摔", "10016", "2");
            GoodVideoDetailsActivity a = start(GoodVideoDetailsActivity.class, next());
            Backend.await(() -> text(a, R.id.tv_xl).length() > 0);
            // Loading still completes and the old price shows with the label for goods type 2.
            assertEquals("拼多多价 ￥53.00", text(a, R.id.tvOldPrice));
        } finally {
            Backend.server().routes.put("app/goods/details", detail);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedAvatarShowsWhenSettingsOpenAgain() {
        // Native graphics mode keeps real pixels; an all-red 8x8 bitmap goes in the data extra
        // with request code 10005, which uploads it.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Robolectric.buildActivity(AppSettingActivity.class).setup().get()
                .onActivityResult(10005, Activity.RESULT_OK, new Intent().putExtra("data", red));
        Backend.await(() -> GoodsRoutes.avatars.containsKey(user.id));
        ImageView avatar = Robolectric.buildActivity(AppSettingActivity.class).setup().get().findViewById(R.id.sAvatar);
        // Green under 50 at the centre pixel accepts red after image re-encoding while rejecting
        // white or grey images.
        Backend.await(() -> avatar.getDrawable() instanceof BitmapDrawable
                && Color.green(((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(4, 4)) < 50);
    }

    @Test
    public void settingsUploadAvatarRenameAuthoriseAndLogout() throws Exception {
        ActivityController<AppSettingActivity> c = Robolectric.buildActivity(AppSettingActivity.class).setup();
        AppSettingActivity a = c.get();
        ViewGroup name = a.findViewById(R.id.sNickName);
        Backend.await(() -> user.nickName.equals(((TextView) name.getChildAt(1)).getText().toString()));
        // The version label and the unbound payment account come from the loaded settings; tapping
        // those rows opens binding and password change.
        assertEquals("1.0", ((TextView) ((ViewGroup) a.findViewById(R.id.sVersion)).getChildAt(1)).getText());
        assertEquals("未绑定", ((TextView) ((ViewGroup) a.findViewById(R.id.sAliNum)).getChildAt(1)).getText());
        click(a, R.id.sAliNum);
        assertEquals(AppBindPayActivity.class.getName(), next().getComponent().getClassName());
        click(a, R.id.sChangePwd);
        assertEquals(AppForgetPwdActivity.class.getName(), next().getComponent().getClassName());

        // Without a data extra, result 10005 uploads crop.jpg from external storage; five known
        // bytes let the server copy's length be checked.
        File crop = new File(Environment.getExternalStorageDirectory(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        a.onActivityResult(10005, Activity.RESULT_OK, new Intent());
        Backend.await(() -> GoodsRoutes.avatars.containsKey(user.id));
        assertEquals(5, GoodsRoutes.avatars.get(user.id).length);

        click(a, R.id.sNickName);
        AppChangeNameActivity rename = start(AppChangeNameActivity.class, next());
        type(rename, R.id.sName, "小明");
        click(rename, R.id.sSave);
        // Saving finishes the rename screen; resuming settings reloads the nickname from the
        // server.
        Backend.await(rename::isFinishing);
        c.pause().resume();
        Backend.await(() -> "小明".equals(((TextView) name.getChildAt(1)).getText().toString()));

        click(a, R.id.sAuthorize);
        assertEquals("已授权", ((TextView) ((ViewGroup) a.findViewById(R.id.sAuthorize)).getChildAt(1)).getText());

        // Logging out through the confirm dialog clears the login flag and access token; the mine
        // tab of a new main screen then shows the login layout.
        click(a, R.id.sLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!MyApp.getIsLogin());
        assertEquals("", SPUtils.getAccessToken());
        AppMainActivity main = start(AppMainActivity.class, next());
        click(main, R.id.sMine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sLoginLayout).getVisibility());
    }

    @Test
    public void cameraPhotoGoesThroughThePickerAndBecomesTheAvatar() throws Exception {
        // Permissions are granted first so tapping camera goes straight to the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.CAMERA_REQUEST_PERMISSIONS);
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        click(a, R.id.sAvatarLayout);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        ImageGridActivity p = Robolectric.buildActivity(ImageGridActivity.class, picker.intent).setup().get();
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        // the camera writes the photo where the picker's FileProvider address points (its cache folder)
        File photo = new File(p.getCacheDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker gets the camera result first, then its own result is passed to settings, the
        // order in which the two screens finish.
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(picker.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // The avatar URL on the server containing the user's id confirms the upload.
        Backend.await(() -> user.avatar.contains("avatar=" + user.id));
    }

    @Test
    public void dailyShareListsGoodsAndPicturesOfItsTwoTabs() {
        AppShareActivity a = Robolectric.buildActivity(AppShareActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.sViewPager);
        // The first tab lists two shares once its pager page exists.
        Backend.await(() -> pager.getChildCount() > 0 && rows(a, R.id.recyc) == 2);
        RecyclerView list = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyc);
        GridView goods = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gvPic);
        // The first share's grid holds three pictures; tapping one opens detail for goods 10001
        // through an extra.
        assertEquals(3, goods.getCount());
        goods.getChildAt(0).findViewById(R.id.sdvPic).performClick();
        Intent detail = next();
        assertEquals(AppShopDetailActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("AppShopDetailActivity"));

        // Switching to the second tab loads its own picture list.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pictures = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyc);
        Backend.await(() -> pictures.getAdapter().getItemCount() == 2);
        GridView grid = pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gvPic);
        assertTrue("picture cells 100dp high", grid.getChildAt(0).getHeight() >= 100);
        // Tapping the second picture opens the browser at 2/3: zero-based index 1 shown as 2 of 3.
        grid.getChildAt(1).findViewById(R.id.sdvPic).performClick();
        PicBrowseActivity browse = start(PicBrowseActivity.class, next());
        assertEquals("2/3", text(browse, R.id.tvNum));
    }
}
