/*
 * Robolectric tests of the city picker. open() starts the test backend, logs in, builds the
 * activity and waits for its list to get an adapter. names() reads the city names shown, so each
 * test finds a city by name rather than by a fixed index. One test taps a city and checks the
 * sticky event it posts and that the page closes. Another checks the sort order and how touches on
 * the side bar move the selection. The last runs with no active network and checks that the bar
 * leaves an empty list alone.
 */
package com.cymevik.taoke.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.bridador.base.bean.EventBean;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppCityListActivity;
import com.cymevik.taoke.view.sortlist.SideBar;
import com.cymevik.taoke.view.sortlist.SortCityModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    /**
     * The server is started and the user logged in before the activity is built, and the list only
     * gets its adapter some time after setup, so waiting on a non-null adapter lets callers read
     * rows that are already filled.
     */
    private AppCityListActivity open() {
        Backend.server();
        Backend.login();
        AppCityListActivity a = Robolectric.buildActivity(AppCityListActivity.class).setup().visible().get();
        ListView list = a.findViewById(R.id.sCity);
        Backend.await(() -> list.getAdapter() != null);
        return a;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to SortCityModel, so this helper only fits adapters that hold
        // that type.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((SortCityModel) list.getAdapter().getItem(i)).getName());
        return names;
    }

    @Test
    public void pickedCityIsPostedForTheMerchantTab() {
        AppCityListActivity a = open();
        ListView list = a.findViewById(R.id.sCity);
        // Looking the position up by name keeps the tap right even if the seed data or sort order
        // shifts; an absent name would give -1.
        int shenzhen = names(list).indexOf("深圳");
        shadowOf(list).performItemClick(shenzhen);

        // The tap is expected to leave a sticky EventBean whose object is the chosen
        // SortCityModel, so a later screen can still read it after this page has finished.
        Object picked = EventBus.getDefault().getStickyEvent(EventBean.class).getObject();
        assertEquals("深圳", ((SortCityModel) picked).getName());
        // The id comes from the seeded record for that city and is reached through getCitys().
        assertEquals("4", ((SortCityModel) picked).getCitys().getId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void citiesSortByPinyinAndTheSideBarJumps() {
        AppCityListActivity a = open();
        ListView list = a.findViewById(R.id.sCity);
        // The expected order follows the pinyin of each name's first character, not the order of
        // the characters' code points.
        assertEquals("[保定, 北京, 成都, 长沙, 广州, 杭州, 南京, 上海, 深圳, 武汉, 西安, 厦门]", names(list).toString());

        SideBar bar = a.findViewById(R.id.mSideBar);
        // 27 letters A..Z,#: the middle of the 14th row is "N"
        float y = bar.getHeight() * 13.5f / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling the main looper runs any selection the bar's listener posted before the assertion
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names(list).indexOf("南京"), list.getSelectedItemPosition());
        // no city under "I": the list stays where it is
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 5, bar.getHeight() * 8.5f / 27, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // 8.5/27 is the centre of index 8. The selection staying on the earlier city shows that a
        // letter with no match is ignored rather than resetting the position.
        assertEquals(names(list).indexOf("南京"), list.getSelectedItemPosition());
    }

    @Test
    public void sideBarWithNoCitiesLeavesTheEmptyList() {
        // Clearing the active network, and skipping Backend.server() and login, leaves the page
        // with no cities for the bar to jump to.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppCityListActivity a = Robolectric.buildActivity(AppCityListActivity.class).setup().visible().get();
        SideBar bar = a.findViewById(R.id.mSideBar);
        // y = 1 lands inside the first row of the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 1, 0));
        // INVALID_POSITION (-1) shows that the touch selected nothing.
        assertEquals(ListView.INVALID_POSITION, ((ListView) a.findViewById(R.id.sCity)).getSelectedItemPosition());
    }
}
