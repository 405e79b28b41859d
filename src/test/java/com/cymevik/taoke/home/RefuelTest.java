package com.cymevik.taoke.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.bridador.base.AppConstant;
import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppRefuelActivity;
import com.cymevik.taoke.view.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RefuelTest {

    /** J17: the fuel page as the VIP page opens it; AMap finds no position here, so the page loads at the fallback point. */
    @Test
    public void locationFailsAndPageLoadsAtFallbackPoint() {
        ApiServer.User user = Backend.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.LOCATION_REQUEST_PERMISSIONS);
        EventBus.getDefault().postSticky(new EventBean(null, "https://oil.example/car?phone=", "AppMainRecommendFragment"));
        AppRefuelActivity a = Robolectric.buildActivity(AppRefuelActivity.class).setup().get();
        View failed = a.findViewById(R.id.sFieldLocation);
        a.onLocationChanged(noFix());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failed.getVisibility());
        X5WebView web = a.findViewById(R.id.sWeb);
        String page = "https://oil.example/car?phone=" + user.phone + "&latitude=39.56&longitude=116.20";
        assertEquals(page, web.getUrl());
        // a released volume key leaves the page open
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(a.isFinishing());
        // a link to another site opens in the browser, not in this page with its "czb" bridge
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/"));
        assertEquals(page, web.getUrl());
        assertEquals("https://other.example/", shadowOf(a).getNextStartedActivity().getDataString());
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://oil.example/pay");
        assertEquals("https://oil.example/pay", web.getUrl());
        // 返回 in the title bar does what the back key does: with no page history, it closes the page
        a.findViewById(R.id.sLeftBack).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * What AMap answers here (no cell or Wi-Fi data): errorCode 13. The SDK's own thread answers only
     * the first client of a test JVM, so the tests hand this answer to the listener themselves.
     */
    static AMapLocation noFix() {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(13);
        return location;
    }
}
