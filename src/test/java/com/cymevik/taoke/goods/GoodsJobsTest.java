package com.cymevik.taoke.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.GoodVideoDetailsActivity;
import com.cymevik.taoke.activity.system.AppWebActivity;
import com.cymevik.taoke.activity.system.ShareActivity;
import com.cymevik.taoke.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** One test per job of the login, settings, search and goods screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private ApiServer.User user;

    @Before
    public void setUp() {
        user = Backend.login();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoDetailSharesAndOpensTheCouponAfterTaobaoSignIn() {
        GoodVideoDetailsActivity.openMain(RuntimeEnvironment.getApplication(), "夏季纯棉短袖T恤", "10001", "1");
        GoodVideoDetailsActivity a = start(GoodVideoDetailsActivity.class, next());
        Backend.await(() -> text(a, R.id.tv_xl).length() > 0 && ((RecyclerView) a.findViewById(R.id.recycLike)).getAdapter().getItemCount() > 0);
        assertEquals("     夏季纯棉短袖T恤", text(a, R.id.tvName));
        assertEquals("券 ￥5.00", text(a, R.id.tvQuan));

        click(a, R.id.tvBuy);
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
        click(share, R.id.cdCopyTKL);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().startsWith("夏季纯棉短袖T恤\n【券后价】￥34.00"));
        click(share, R.id.cdSharePic);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
