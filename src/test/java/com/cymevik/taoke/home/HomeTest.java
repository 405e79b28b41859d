/*
 * Robolectric tests of the home tab of the main screen and the screens it opens: the feed with
 * paging, the category grid, the promo tiles, daily sign-in, the notice bar and the login gate.
 * home() reuses MainScreenTest.open and waits until the feed list has an adapter. tapCate and tap
 * act as the user would and then idle the main looper, and next() pops the intent that was
 * started, because Robolectric records started activities without launching them. Tests therefore
 * build each follow-on screen from that intent and poll the shared Backend server with
 * Backend.await.
 */
package com.cymevik.taoke.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.VideoListActivity;
import com.cymevik.taoke.activity.home.AppLotteryActivity;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.activity.home.AppShopTypeAllActivity;
import com.cymevik.taoke.activity.home.GoodVideoDetailsActivity;
import com.cymevik.taoke.activity.home.HomeBrandActivity;
import com.cymevik.taoke.activity.mine.AppScoreRecordActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppMainActivity;
import com.cymevik.taoke.activity.system.SearchTBResultActivity;
import com.cymevik.taoke.bean.ResScoreRecordBean;
import com.cymevik.taoke.fragment.home.HomeFragment;
import com.cymevik.taoke.fragment.home.TwoHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The main screen with its home page loaded (first goods page shown). */
    static AppMainActivity home() {
        AppMainActivity a = MainScreenTest.open();
        // Both checks are needed: sList does not exist until the home fragment is inflated, and it
        // gets its adapter only once the first goods page has arrived.
        Backend.await(() -> a.findViewById(R.id.sList) != null && ((ListView) a.findViewById(R.id.sList)).getAdapter() != null);
        return a;
    }

    static HomeFragment homeFragment(AppMainActivity a) {
        // The HomeFragment sits nested as the first child of the activity's first fragment; this
        // cast depends on that order.
        return (HomeFragment) a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
    }

    /** Taps the home grid cell of that name, as its row's click does. */
    static void tapCate(Activity a, String name) {
        GridView grid = a.findViewById(R.id.sGridView);
        // getView with a null convertView builds a fresh cell for each position, so the matching
        // cell is clicked through its "all" view even if it is not on screen; no match throws an
        // AssertionError carrying the name.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (((TextView) cell.findViewById(R.id.tvCateName)).getText().toString().equals(name)) {
                cell.findViewById(R.id.all).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    static Intent next(Activity a) {
        // Each call consumes one started intent, so calls must follow the order in which the
        // screen started activities.
        return shadowOf(a).getNextStartedActivity();
    }

    /** J6: home tabs, notices, latest messages, the goods feed with paging, and the daily sign-in. */
    @Test
    public void homeFeedAndDailySignIn() {
        ApiServer.User user = Backend.login();
        AppMainActivity a = home();
        // Six category tabs, a visible notice bar and the first latest-message title show that the
        // home data is loaded.
        assertEquals(6, ((TabLayout) a.findViewById(R.id.cateTab)).getTabCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.not).getVisibility());
        assertEquals("客服时间调整", ((TextView) a.findViewById(R.id.msgName1)).getText().toString());
        ListAdapter feed = ((ListView) a.findViewById(R.id.sList)).getAdapter();
        assertEquals(10, feed.getCount());
        // pulled up at the bottom: the next page is appended
        homeFragment(a).onLoadMore(null);
        // The first page holds 10 goods; onLoadMore appends a second page of 10, for 20.
        Backend.await(() -> feed.getCount() == 20);

        tapCate(a, "签到");
        // The first sign-in raises the score to 1 and shows "签到成功"; the second shows "今日已签到" and
        // leaves the score at 1.
        Backend.await(() -> user.score == 1 && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("签到成功", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        tapCate(a, "签到");
        Backend.await(() -> "今日已签到".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals(1, user.score);
        // the sign-in shows in the points records
        ListView records = Robolectric.buildActivity(AppScoreRecordActivity.class).setup().get().findViewById(R.id.sRecordList);
        Backend.await(() -> records.getAdapter() != null);
        // The newest points record, at position 0, is the daily sign-in just made.
        assertEquals("每日签到", ((ResScoreRecordBean.ResultBean) records.getAdapter().getItem(0)).getTitle());
        tap(a, R.id.sLottery);
        assertEquals(AppLotteryActivity.class.getName(), next(a).getComponent().getClassName());

        // the "数码" tab shows that category's 4 goods
        ((TabLayout) a.findViewById(R.id.cateTab)).getTabAt(5).select();
        // Index 5 is the sixth tab; the TwoHomeFragment siblings are searched because the shown
        // one is not known, and any with 4 rows passes.
        Backend.await(() -> {
            for (Fragment f : homeFragment(a).getParentFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof TwoHomeFragment && f.getView() != null
                        && ((ListView) f.getView().findViewById(R.id.sList)).getAdapter().getCount() == 4) return true;
            }
            return false;
        });
    }

    /** A failed notice request hides the notice bar, and the app goes on (no uncaught error). */
    @Test
    public void failedNoticesHideTheBar() {
        ApiServer s = Backend.server();
        // Removing the route makes the notice request fail; the route is kept so the finally block
        // can put it back.
        ApiServer.Route notices = s.routes.remove("app/main/home_not");
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // A one-element array lets the handler lambda record a crash, because lambdas can assign
        // only to fields of captured objects, not to locals.
        Throwable[] crash = new Throwable[1];
        // The current thread's handler is replaced so that an uncaught error from the failed
        // request is recorded instead of being lost; the old one is restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            AppMainActivity[] a = new AppMainActivity[1];
            Backend.inline(() -> a[0] = home());
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash[0]);
            assertEquals(View.GONE, a[0].findViewById(R.id.not).getVisibility());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            s.routes.put("app/main/home_not", notices);
        }
    }

    /** Without a login, the lottery button, the sign-in and the goods of the feed open the login screen. */
    @Test
    public void signInAndGoodsNeedLogin() {
        // No login in this test, so each of the three entries starts AppLoginActivity.
        AppMainActivity a = home();
        tap(a, R.id.sLottery);
        assertEquals(AppLoginActivity.class.getName(), next(a).getComponent().getClassName());
        tapCate(a, "签到");
        assertEquals(AppLoginActivity.class.getName(), next(a).getComponent().getClassName());
        ListView feed = a.findViewById(R.id.sList);
        // Row 0 of the feed is built fresh and its rlAll view is clicked, as a tap on a goods
        // would.
        feed.getAdapter().getView(0, null, feed).findViewById(R.id.rlAll).performClick();
        assertEquals(AppLoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** J12: the Tmall cell lists Tmall goods only; the brand hall shows each brand's goods. */
    @Test
    public void platformListAndBrandHall() {
        Backend.login();
        AppMainActivity a = home();
        // The 天猫 cell starts AppShopTypeAllActivity, which is then built from that intent and
        // lists 7 goods.
        tapCate(a, "天猫");
        Intent platform = next(a);
        assertEquals(AppShopTypeAllActivity.class.getName(), platform.getComponent().getClassName());
        AppShopTypeAllActivity tmall = Robolectric.buildActivity(AppShopTypeAllActivity.class, platform).setup().get();
        ListView list = tmall.findViewById(R.id.sList);
        Backend.await(() -> list.getAdapter().getCount() == 7);
        list.getAdapter().getView(0, null, list).findViewById(R.id.rlAll).performClick();
        assertEquals(AppShopDetailActivity.class.getName(), next(tmall).getComponent().getClassName());
        // Opening a goods posts the sticky EventBean that the detail screen reads; its tag carries
        // the goods id, here 10001.
        EventBean goods = EventBus.getDefault().getStickyEvent(EventBean.class);
        assertEquals("10001", goods.getTag());

        tapCate(a, "品牌馆");
        HomeBrandActivity brands = Robolectric.buildActivity(HomeBrandActivity.class, next(a)).setup().get();
        TabLayout tabs = brands.findViewById(R.id.sTabLayout);
        GridView grid = brands.findViewById(R.id.sGrid);
        // The brand hall shows 2 brand tabs, with 5 goods under the first; selecting the second
        // shows 4.
        Backend.await(() -> tabs.getTabCount() == 2 && grid.getAdapter().getCount() == 5);
        tabs.getTabAt(1).select();
        assertEquals(4, grid.getAdapter().getCount());
    }

    /** J11: the fourth promo tile lists the goods with a video; a tap opens the video detail of the goods type. */
    @Test
    public void videoTileListsVideoGoods() {
        Backend.login();
        AppMainActivity a = home();
        // fuorIv opens VideoListActivity, which lists 3 goods.
        tap(a, R.id.fuorIv);
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, next(a)).setup().get();
        ListView list = videos.findViewById(R.id.sList);
        Backend.await(() -> list.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            list.getAdapter().getView(i, null, list).findViewById(R.id.rlAll).performClick();
            Intent detail = next(videos);
            assertEquals(GoodVideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
            // each goods opens with its own type: 10016 is a Pinduoduo goods
            assertEquals("10016".equals(detail.getStringExtra("AppShopDetailActivity")) ? "2" : "1", detail.getStringExtra("AppShopDetailActivity2"));
        }
    }

    /** 9块9 and the first promo tile list the goods at their addresses on the backend, not a search for their names. */
    @Test
    public void addressedGoodsLists() {
        AppMainActivity a = home();
        tapCate(a, "9块9");
        // The 9块9 intent is popped first so that the oneIv start can be told apart from it.
        Intent nine = next(a);
        // oneIv is tapped again on each poll until it starts something; peek leaves the intent for
        // next(a) in the loop.
        Backend.await(() -> {
            tap(a, R.id.oneIv);
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        // The oneIv list is opened first, then the 9块9 list; each must show 10 goods, and only the
        // 9块9 list is also sorted by price.
        for (Intent list : new Intent[]{next(a), nine}) {
            SearchTBResultActivity screen = Robolectric.buildActivity(SearchTBResultActivity.class, list).setup().get();
            RecyclerView goods = screen.findViewById(R.id.recyc);
            Backend.await(() -> goods.getAdapter().getItemCount() == 10);
            if (list == nine) {
                // 价格 on the 9块9 (Taobao) list: Taobao goods only, cheapest first
                tap(screen, R.id.btnPrice);
                // After sorting by price, the first three titles must appear in this order.
                Backend.await(() -> "夏季防晒衣女 夏季纯棉短袖T恤 夏季冰丝阔腿裤".equals(title(goods, 0) + " " + title(goods, 1) + " " + title(goods, 2)));
            }
        }
    }

    static String title(RecyclerView list, int position) {
        // A holder of view type 0 is created and bound to the position directly, so the title can
        // be read for any row whether or not it is laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    static void tap(Activity a, int id) {
        // Idling the main looper runs whatever the click posted before the caller checks the
        // result.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
