/*
 * Robolectric tests of the merchant detail page. open() builds a merchant from the seed data with
 * the server's own merchant(), round-trips it through Gson into the list's bean type, and posts it
 * as a sticky EventBean before the activity is built. click() taps a view and runs pending
 * main-looper work, chooseMap() opens the location popup and taps a map choice, and hint() reads
 * the latest alert text. The tests cover claiming a coupon, dialling and map navigation, then a
 * repeated claim, a missing call permission and a missing map app.
 */
package com.cymevik.taoke.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridador.base.AppConstant;
import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.merchant.AppMerchantDetailActivity;
import com.cymevik.taoke.bean.ResMerchantListBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;
import server.MemberRoutes;
import server.ServiceRoutes;

@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {

    /** Opens the detail page of a seeded merchant, handed over as the merchant tab does. */
    private AppMerchantDetailActivity open(int index) {
        ApiServer s = Backend.server();
        // Serialising the server-side object and reading it back as ResMerchantListBean.ResultBean
        // gives the app the shape it would parse from a reply; the "1.2" argument is what the page
        // shows as "距离: 1.2km".
        String json = ApiServer.GSON.toJson(ServiceRoutes.merchant(s, s.seedArray("merchants").get(index).getAsJsonObject(), "1.2"));
        // The event is sticky and posted before the build, so it is already waiting when the page
        // starts.
        EventBus.getDefault().postSticky(new EventBean(ApiServer.GSON.fromJson(json, ResMerchantListBean.ResultBean.class), null, null));
        return Robolectric.buildActivity(AppMerchantDetailActivity.class).setup().get();
    }

    private static void click(AppMerchantDetailActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs anything the click posted, such as dialogs or popups, before
        // the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseMap(AppMerchantDetailActivity a, int id) {
        click(a, R.id.sLocation);
        // The popup is taken as the latest one the application showed, so this relies on sLocation
        // having just opened it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(id).performClick();
    }

    private static String hint() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void showsClaimsCallsAndNavigates() {
        ApiServer.User user = Backend.login();
        AppMerchantDetailActivity a = open(0);
        assertEquals("示例餐厅", ((TextView) a.findViewById(R.id.sName)).getText().toString());
        assertEquals("距离: 1.2km", ((TextView) a.findViewById(R.id.sDistance)).getText().toString());
        assertEquals("满50减10", ((TextView) a.findViewById(R.id.sCoupon)).getText().toString());

        click(a, R.id.sDraw);
        // The claim reply arrives asynchronously, and the alert appearing marks that it has been
        // handled.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("成功", hint());
        // The server stores claimed coupons under the user, and the first one must carry the name
        // the page shows.
        assertEquals("满50减10", MemberRoutes.coupons.get(user.id).get(0).get("coupon_name"));

        // Granting the call permission up front lets the call button dial at once; the ungranted
        // path is tested in secondClaimNoPermissionAndNoMapApp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.CALL_REQUEST_PERMISSIONS);
        click(a, R.id.sCall);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075500000001", dial.getDataString());

        // Installing a package of that name in the shadow package manager makes the page see that
        // map app as present.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(gaode);
        chooseMap(a, R.id.sGaoDe);
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The navigation URI carries the seeded merchant's latitude and longitude.
        assertEquals("androidamap://navi?sourceApplication=amap&lat=22.5431&lon=113.9298&dev=0&style=2", navi.getDataString());
    }

    @Test
    public void secondClaimNoPermissionAndNoMapApp() {
        Backend.login();
        AppMerchantDetailActivity a = open(1);
        click(a, R.id.sDraw);
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Reset clears the first alert, so the wait below only ends on the reply to the second
        // claim.
        ShadowAlertDialog.reset();
        click(a, R.id.sDraw);
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("已领取过该代金券", hint());

        click(a, R.id.sCall);
        // Without the permission, the call button requests it with code 1001 instead of dialling,
        // and Robolectric records that request as a started activity with the request-permissions
        // action.
        assertEquals(1001, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());

        chooseMap(a, R.id.sBaiDu);
        // No package is installed for this choice, so picking it shows an alert and starts
        // nothing.
        assertEquals("未安装百度地图", hint());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
