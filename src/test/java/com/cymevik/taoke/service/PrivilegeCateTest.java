/*
 * Robolectric tests that privilege and category entries open the partner web page at the right
 * address. partnerPage() checks that an intent targets the web activity and builds it, and url()
 * reads the address its web view loaded. openCate() posts a title, category id and list type as a
 * sticky EventBean, then builds the category page. One test taps an entry inside a nested
 * privilege list. The other checks that list type "1" shows a list and "2" a grid, and that a tap
 * in each opens its own page.
 */
package com.cymevik.taoke.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppMainCateListActivity;
import com.cymevik.taoke.activity.home.AppPrivilegeActivity;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.view.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeCateTest {

    /** The partner page opened by the last tap, as the user sees it: its address and title. */
    private static AppKFCWebActivity partnerPage(Intent intent) {
        // Asserting the component first makes a wrong target fail here with a clear message
        // instead of later in the build.
        assertEquals(AppKFCWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppKFCWebActivity.class, intent).setup().get();
    }

    private static String url(AppKFCWebActivity page) {
        return ((X5WebView) page.findViewById(R.id.sWeb)).getUrl();
    }

    @Test
    public void vipEntryOpensItsPartnerPage() {
        Backend.server();
        Backend.login();
        AppPrivilegeActivity a = Robolectric.buildActivity(AppPrivilegeActivity.class).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.mRecycler);
        // The wait covers child views and not only an adapter, since the next lines read rows that
        // have already been laid out.
        Backend.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Child 1 is the second section; its nested RecyclerView holds that section's entries, and
        // its child 1 is the one tapped.
        View travel = list.getChildAt(1);
        assertEquals("出行特权", ((TextView) travel.findViewById(R.id.sTitle)).getText().toString());
        RecyclerView entries = travel.findViewById(R.id.sRecycler);
        assertEquals("打车立减", ((TextView) entries.getChildAt(1).findViewById(R.id.sTitle)).getText().toString());
        entries.getChildAt(1).performClick();

        // The address is read from the page built from the intent, so this checks what actually
        // reaches the web view.
        assertEquals("https://partner.example/vip/car", url(partnerPage(shadowOf(a).getNextStartedActivity())));
    }

    private static AppMainCateListActivity openCate(String title, String fid, String listType) {
        Backend.server();
        Backend.login();
        // The event is posted before the build so the page finds its title, category id and list
        // type when it starts.
        EventBus.getDefault().postSticky(new EventBean(title, fid, listType));
        return Robolectric.buildActivity(AppMainCateListActivity.class).setup().visible().get();
    }

    @Test
    public void listAndGridCategoriesOpenTheChosenPage() {
        AppMainCateListActivity list = openCate("生活缴费", "21", "1");
        AdapterView<?> rows = list.findViewById(R.id.sList);
        Backend.await(() -> rows.getAdapter() != null);
        // List type "1" shows the list scroller and hides the grid one.
        assertEquals(View.VISIBLE, list.findViewById(R.id.sListScroll).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.sGridScroll).getVisibility());
        // The counts of 2 and 3 come from the backend's entries for category ids 21 and 22.
        assertEquals(2, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(1);
        AppKFCWebActivity page = partnerPage(shadowOf(list).getNextStartedActivity());
        assertEquals("https://partner.example/cate/phone", url(page));

        AppMainCateListActivity grid = openCate("旅行", "22", "2");
        AdapterView<?> cells = grid.findViewById(R.id.sGrid);
        Backend.await(() -> cells.getAdapter() != null);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.sGridScroll).getVisibility());
        assertEquals(3, cells.getAdapter().getCount());
        shadowOf(cells).performItemClick(2);
        assertEquals("https://partner.example/cate/flight", url(partnerPage(shadowOf(grid).getNextStartedActivity())));
        // A final idle runs any work still posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
