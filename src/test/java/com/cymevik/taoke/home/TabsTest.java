/*
 * Drives the main screen's tabs through Robolectric against the test backend: the classify tab,
 * the main (call) tab with its recommend list, service categories, VIP links and call list, the
 * merchant tab by picked city, and the mine tab with and without a login. Most tests log in, grant
 * the permissions a tab asks for, open AppMainActivity, tap a tab, then wait for asynchronous
 * loads before checking adapters, visibility, started Intents and sticky EventBus events. The
 * helpers itemClick, recommend, recommendPage and pickCity are shared across tests, and the Phones
 * provider answers contact and call-log queries. One test empties the server's goods seed and
 * restores it in a finally block, so later tests still see every row.
 */
package com.cymevik.taoke.home;

import static com.cymevik.taoke.home.HomeTest.next;
import static com.cymevik.taoke.home.MainScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.AppConstant;
import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.SP;
import com.cymevik.taoke.activity.home.AppMainCateListActivity;
import com.cymevik.taoke.activity.home.AppMyCallActivity;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.activity.home.HomeTypeMenuActivity;
import com.cymevik.taoke.activity.merchant.AppMerchantDetailActivity;
import com.cymevik.taoke.activity.mine.AppCardActivity;
import com.cymevik.taoke.activity.mine.AppOrderActivity;
import com.cymevik.taoke.activity.mine.AppVipActivity;
import com.cymevik.taoke.activity.mine.AppVipInviteActivity;
import com.cymevik.taoke.activity.system.AppCityListActivity;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppMainActivity;
import com.cymevik.taoke.bean.ResMerchantListBean;
import com.cymevik.taoke.fragment.AppMerchantFragment;
import com.cymevik.taoke.fragment.main.AppMainRecommendFragment;
import com.google.gson.JsonArray;
import com.zzhoujay.richtext.ext.MD5;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;
import server.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Clicks an adapter row with no row view, passing the position as the id too, then drains the
     * main looper so any work the click listener posts has run before the caller asserts.
     */
    static void itemClick(AdapterView<?> view, int position) {
        view.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J7: categories on the left, their sub-categories on the right, then a sub-category's goods. */
    @Test
    public void classifyOpensSubCategoryGoods() {
        Backend.login();
        AppMainActivity a = MainScreenTest.open();
        tap(a, R.id.sClassify);
        ListView left = a.findViewById(R.id.class_left);
        GridView right = a.findViewById(R.id.class_right);
        // The left list settles on 5 categories; by then the right grid already holds the first
        // category's 2 sub-categories, so it needs no wait of its own.
        Backend.await(() -> left.getAdapter() != null && left.getAdapter().getCount() == 5);
        assertEquals(2, right.getAdapter().getCount());
        // Picks the fifth category (index 4) and then its first sub-category; the Intent that this
        // starts must name HomeTypeMenuActivity and carry cate_id "501".
        itemClick(left, 4);
        itemClick(right, 0);
        Intent goods = next(a);
        assertEquals(HomeTypeMenuActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("cate_id"));
        // Builds the goods screen from the captured Intent, so it reads the same cate_id extra the
        // click put there, and then waits for its 3 goods.
        HomeTypeMenuActivity menu = Robolectric.buildActivity(HomeTypeMenuActivity.class, goods).setup().get();
        ListView list = menu.findViewById(R.id.sList);
        Backend.await(() -> list.getAdapter().getCount() == 3);
    }

    /** J15: the main tab's pages; its recommend list pages on; service categories and VIP links open their pages. */
    @Test
    public void mainTabPagesAndLinks() {
        ApiServer.User user = Backend.login();
        // Call permissions are granted before the activity opens, so the tab finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.CALL_REQUEST_PERMISSIONS);
        AppMainActivity a = MainScreenTest.open();
        tap(a, R.id.sCall);
        TabLayout tabs = a.findViewById(R.id.sTabLayout);
        // recommendPage is null until the fragment and its view exist, so the null checks run
        // before the list's adapter is read.
        Backend.await(() -> tabs.getTabCount() == 4 && recommendPage(a) != null
                && ((ListView) recommendPage(a).findViewById(R.id.sRecommend)).getAdapter() != null);
        assertEquals("VIP", tabs.getTabAt(3).getText().toString());
        // 10 rows is what the recommend list shows after its first load.
        assertEquals(10, ((ListView) recommendPage(a).findViewById(R.id.sRecommend)).getAdapter().getCount());

        GridView cates = recommendPage(a).findViewById(R.id.sCateList);
        // getView builds a fresh row for category 2 and clicks its sItem, which runs the adapter's
        // click listener without the grid laying out any children.
        cates.getAdapter().getView(2, null, cates).findViewById(R.id.sItem).performClick();
        assertEquals(AppMainCateListActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("21", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
        cates.getAdapter().getView(4, null, cates).findViewById(R.id.sItem).performClick();
        assertEquals(AppKFCWebActivity.class.getName(), next(a).getComponent().getClassName());
        String url = EventBus.getDefault().getStickyEvent(EventBean.class).getTag();
        // The timestamp is created at click time, so it is cut from the URL itself:
        // indexOf("timestamp=") + 10 skips the 10 characters of "timestamp=", and the text up to
        // "&sign=" is the value. The expected sign is the upper-case MD5 of phone, that timestamp
        // and the secret key.
        String time = url.substring(url.indexOf("timestamp=") + 10, url.indexOf("&sign="));
        assertEquals("https://kfc.example/h5?phone=" + user.phone + "&timestamp=" + time + "&sign="
                + MD5.generate("phone=" + user.phone + "&timestamp=" + time + "&secretKey=kfc-secret").toUpperCase(), url);

        ((ViewPager) a.findViewById(R.id.sPager)).setCurrentItem(3);
        // Moving the pager to page 3 (the VIP tab) posts work, so the looper is drained before its
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.await(() -> a.findViewById(R.id.mVip2) != null);
        Intent[] vip = new Intent[1];
        // The condition advances the main looper by one second and taps mVip2 each time it is
        // evaluated, so the tap is retried until it starts an activity. The Intent goes into a
        // one-element array because a lambda cannot assign a local variable.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tap(a, R.id.mVip2);
            return (vip[0] = next(a)) != null;
        });
        assertEquals(AppKFCWebActivity.class.getName(), vip[0].getComponent().getClassName());
        // The VIP link opens the in-app web page and hands it its URL as the sticky event's tag.
        assertEquals("https://m.example/vip/365", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
    }

    /** J18 join: the main tab's call list (call log, then contacts); a call opens its contact's numbers. */
    @Test
    public void mainTabCallListOpensContact() {
        Backend.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.CALL_REQUEST_PERMISSIONS);
        // One Phones class is registered under both authorities; its query tells them apart by the
        // URI's authority.
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Phones.class, CallLog.AUTHORITY);
        AppMainActivity a = MainScreenTest.open();
        tap(a, R.id.sCall);
        tap(a, R.id.sCallTab);
        ListView calls = a.findViewById(R.id.sCallList);
        assertEquals(View.VISIBLE, calls.getVisibility());
        // The call list is visible at once after the tab taps and holds 2 rows built from both
        // providers' data.
        assertEquals(2, calls.getAdapter().getCount());
        // Tapping the first row starts AppMyCallActivity. Building it from that Intent shows the
        // contact's name and both of its numbers from the contacts query.
        itemClick(calls, 0);
        Intent contact = next(a);
        assertEquals(AppMyCallActivity.class.getName(), contact.getComponent().getClassName());
        AppMyCallActivity numbers = Robolectric.buildActivity(AppMyCallActivity.class, contact).setup().get();
        assertEquals("李四", ((TextView) numbers.findViewById(R.id.tvs)).getText().toString());
        ListView list = numbers.findViewById(R.id.sList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("电话号码: 13811112222", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.phone)).getText().toString());
    }

    /** The device's contacts (李四 with two numbers) and its call log (one call from 李四). */
    public static class Phones extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Builds its columns from the caller's projection and adds rows by position, so each row's
         * values must line up with the columns the app asks for; MatrixCursor.addRow throws
         * IllegalArgumentException when the counts differ. Selection, arguments and sort are
         * ignored, so any contacts query returns both of 李四's numbers, and any call-log query
         * returns one call.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
                cursor.addRow(new Object[]{"李四", "13811112222", 1700000000000L});
            } else {
                cursor.addRow(new Object[]{"李四", "13811112222"});
                cursor.addRow(new Object[]{"李四", "13833334444"});
            }
            return cursor;
        }

        /**
         * Type lookups and writes are not served: they return null or 0 rows affected.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The main tab's recommend page, once made. */
    private static AppMainRecommendFragment recommend(AppMainActivity a) {
        // Searches the child fragments of the tab fragment currently shown, because the recommend
        // page lives inside it; it returns null until that page has been added.
        for (Fragment f : MainScreenTest.shown(a).getChildFragmentManager().getFragments()) {
            if (f instanceof AppMainRecommendFragment) return (AppMainRecommendFragment) f;
        }
        return null;
    }

    /** The view of the main tab's recommend page, once made. */
    private static View recommendPage(AppMainActivity a) {
        // Returns null both before the fragment exists and before its view is created, so callers
        // can poll it safely inside a wait.
        return recommend(a) == null ? null : recommend(a).getView();
    }

    /** J15: the recommend list shows a page that follows an empty first page; an empty refresh keeps its rows tappable. */
    @Test
    public void recommendListAcrossEmptyPages() {
        Backend.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.CALL_REQUEST_PERMISSIONS);
        AppMainActivity a = HomeTest.home();
        // `all` is a deep copy of the live goods seed, taken before any change, so the finally
        // block can put back every original row.
        JsonArray seed = Backend.server().seedArray("goods"), all = seed.deepCopy();
        try {
            // With the goods seed emptied, the first recommend page comes back empty.
            Backend.seed(seed, new JsonArray());
            tap(a, R.id.sCall);
            // The private page counter is read by reflection; it reaches 2 once the empty first
            // load has been handled.
            Backend.await(() -> recommend(a) != null && (int) ReflectionHelpers.getField(recommend(a), "page") == 2);
            Backend.seed(seed, all);
            // With the goods restored, loading more (called directly with a null argument) must
            // fill the list to 10 rows.
            recommend(a).onLoadMore(null);
            ListView list = recommendPage(a).findViewById(R.id.sRecommend);
            Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
            // An empty refresh is the edge case: page returns to 2, yet the rows already shown
            // must still open the shop detail when clicked.
            Backend.seed(seed, new JsonArray());
            recommend(a).onRefresh(null);
            Backend.await(() -> (int) ReflectionHelpers.getField(recommend(a), "page") == 2);
            list.getAdapter().getView(0, null, list).findViewById(R.id.sItem).performClick();
            assertEquals(AppShopDetailActivity.class.getName(), next(a).getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, so the shared server keeps its full goods for the
            // other tests.
            Backend.seed(seed, all);
        }
    }

    /** J19: no position here, so a picked city; its merchants by type, none for a type, and a merchant's page. */
    @Test
    public void merchantTabByPickedCity() {
        Backend.login();
        // Only the map permission is granted, so the merchant tab asks for a position rather than
        // showing a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.GD_MAP);
        ActivityController<AppMainActivity> main = Robolectric.buildActivity(AppMainActivity.class).setup();
        AppMainActivity a = main.get();
        tap(a, R.id.sFind);
        View failed = a.findViewById(R.id.sFailLayout);
        ((AppMerchantFragment) MainScreenTest.shown(a)).onLocationChanged(RefuelTest.noFix());
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals("选择城市", ((TextView) a.findViewById(R.id.sCity)).getText().toString());

        // The city button starts the city list. pickCity drives that list from the captured
        // Intent, and pause/resume takes the main screen through the cycle it goes through when
        // the user comes back from that list.
        tap(a, R.id.sCityLayout);
        pickCity(next(a), "深圳");
        main.pause().resume();
        RecyclerView merchants = a.findViewById(R.id.sRecycler);
        // For 深圳 the first type shows 2 merchants and the failure layout is hidden; the type tabs
        // number 3.
        Backend.await(() -> merchants.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, failed.getVisibility());
        TabLayout types = a.findViewById(R.id.sTabLayout);
        Backend.await(() -> types.getTabCount() == 3);
        // The second type (index 1) narrows the list to 1 merchant.
        types.getTabAt(1).select();
        Backend.await(() -> merchants.getAdapter().getItemCount() == 1);

        // The row holder is created and bound by hand, so its click listener exists without the
        // RecyclerView laying out children; the click must post merchant id "1" as the sticky
        // event's object.
        RecyclerView.ViewHolder row = merchants.getAdapter().createViewHolder(merchants, 0);
        merchants.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.sItem).performClick();
        assertEquals(AppMerchantDetailActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("1", ((ResMerchantListBean.ResultBean) EventBus.getDefault().getStickyEvent(EventBean.class).getObject()).getId());

        types.getTabAt(2).select();
        // After the third type is selected, the wait lasts until the shared manager has cleared
        // its progress dialog, so that load has finished before the city changes.
        Backend.await(() -> com.bridador.base.http.rxjava.RxJavaManager.getInstance().mProgressDialog == null);
        tap(a, R.id.sCityLayout);
        pickCity(next(a), "北京");
        main.pause().resume();
        // 北京 has no merchants for the selected type, so the empty view must become visible.
        Backend.await(() -> a.findViewById(R.id.sNoData).getVisibility() == View.VISIBLE);
    }

    /**
     * Opens the city list from the Intent the tab started, waits for rows, renders each row to
     * compare its sName text and clicks the first match. It throws an AssertionError naming the
     * city when no row matches.
     */
    private static void pickCity(Intent intent, String name) {
        AppCityListActivity cities = Robolectric.buildActivity(AppCityListActivity.class, intent).setup().get();
        ListView list = cities.findViewById(R.id.sCity);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.sName)).getText().toString())) {
                itemClick(list, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** J20: the login panel without a token; with one the profile, earnings and entries; orders after the Taobao sign-in. */
    @Test
    public void mineTabWithAndWithoutLogin() {
        // Opened before any login, so the mine tab shows its login panel and the order entry leads
        // to the login screen.
        AppMainActivity guest = MainScreenTest.open();
        tap(guest, R.id.sMine);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.sLoginLayout).getVisibility());
        tap(guest, R.id.sOrder);
        assertEquals(AppLoginActivity.class.getName(), next(guest).getComponent().getClassName());

        ApiServer.User user = Backend.login();
        // Registers two new accounts and records each as invited by this user.
        for (int i = 0; i < 2; i++) MemberRoutes.invite(user, Backend.server().register(Backend.newPhone(), "secret1"));
        // A new main activity is built after the login, so its mine tab loads the logged-in
        // profile; the nickname arrives asynchronously, hence the wait.
        ActivityController<AppMainActivity> main = Robolectric.buildActivity(AppMainActivity.class).setup();
        AppMainActivity a = main.get();
        tap(a, R.id.sMine);
        TextView name = a.findViewById(R.id.phone);
        Backend.await(() -> user.nickName.equals(name.getText().toString()));
        assertEquals("级别：普通会员", ((TextView) a.findViewById(R.id.yse)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sVIP).getVisibility());
        // the inviter ("0": none) is kept, and the invited count reaches the VIP invite page
        assertEquals("0", SP.pid(a));
        tap(a, R.id.sVIP);
        AppVipActivity vip = Robolectric.buildActivity(AppVipActivity.class, next(a)).setup().get();
        tap(vip, R.id.sVIP1);
        AppVipInviteActivity invite = Robolectric.buildActivity(AppVipInviteActivity.class, next(vip)).setup().get();
        // The invite page's status background is checked through the resource it was inflated
        // from.
        assertEquals(R.drawable.icon_invite_2, shadowOf(invite.findViewById(R.id.sVipStatus).getBackground()).getCreatedFromResId());
        Backend.await(() -> "0.0".equals(((TextView) a.findViewById(R.id.money)).getText().toString()));
        tap(a, R.id.sBugCard);
        assertEquals(AppCardActivity.class.getName(), next(a).getComponent().getClassName());

        tap(a, R.id.sOrder);
        // The order tap must first deliver the user's Taobao session key to the server;
        // peekNextStartedActivity then finds AppOrderActivity without taking it off the queue.
        Backend.await(() -> server.HomeRoutes.sessionKeys.containsKey(user.id));
        Backend.await(() -> {
            Intent started = shadowOf(a).peekNextStartedActivity();
            return started != null && AppOrderActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // with the Taobao access token, coming back to the tab sends it again
        tap(a, R.id.sHome);
        // The recorded keys are cleared, so the next wait can only pass if returning to the mine
        // tab sends the key again.
        server.HomeRoutes.sessionKeys.clear();
        tap(a, R.id.sMine);
        Backend.await(() -> server.HomeRoutes.sessionKeys.containsKey(user.id));
        // a profile reload refused (the stored token is stale) keeps the profile, and VIP still opens
        Backend.server().login(user);
        Backend.inline(() -> main.pause().resume());
        shadowOf(Looper.getMainLooper()).idle();
        while (next(a) != null) ;
        tap(a, R.id.sVIP);
        assertEquals(AppVipActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
