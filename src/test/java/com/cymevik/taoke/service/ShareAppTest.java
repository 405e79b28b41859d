/*
 * Robolectric test that the download-sharing page opens from the home banner data and shows every
 * seeded banner. It finds the banner of type "3" in the seed and turns its url into a class name
 * under the app package's activity subpackage. It builds the page with the intent aimed at that
 * class, then checks the title, the number of banner pages and indicator dots, and that the back
 * button finishes the page.
 */
package com.cymevik.taoke.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.ShareAppActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    @Test
    public void shareBannerOpensTheDownloadPageWithItsBanner() throws Exception {
        ApiServer s = Backend.server();
        // the home banner of type "3" names the screen to open, as HomeFragment.onItemClick reads it
        String url = null;
        for (JsonElement e : s.seedArray("banners")) {
            // If several banners have type "3" the last one wins; if none does, url stays null and
            // Class.forName throws ClassNotFoundException.
            if (e.getAsJsonObject().get("type").getAsString().equals("3")) url = e.getAsJsonObject().get("url").getAsString();
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Class.forName fails the test if the banner's url does not name an existing class. The
        // activity is still built as ShareAppActivity, with this intent as its starting intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(pkg + ".activity." + url));
        ShareAppActivity a = Robolectric.buildActivity(ShareAppActivity.class, intent).setup().get();

        assertEquals("海惠生活APP下载页", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        ConvenientBanner banner = a.findViewById(R.id.banner);
        // Child 0 of the ConvenientBanner is taken as its ViewPager and child 1 as the indicator
        // row, one dot per banner.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        Backend.await(() -> pager.getAdapter() != null);
        assertEquals(s.seedArray("banners").size(), pager.getAdapter().getCount());
        assertEquals(s.seedArray("banners").size(), ((LinearLayout) banner.getChildAt(1)).getChildCount());

        a.findViewById(R.id.ivBack).performClick();
        // Idling runs the work posted by the back click, so isFinishing reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
