/*
 * Robolectric test of the messages list and the article page it opens. It waits for a first page
 * of 10 rows, then calls the SmartRefreshLayout's listener directly to load more (12 rows) and to
 * refresh back to 10. It then taps the second row and checks that the started intent opens
 * AppWebActivity with the article's title and address. Row titles are read with
 * WithdrawTest.title.
 */
package com.cymevik.taoke.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppNoticeActivity;
import com.cymevik.taoke.activity.system.AppWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J13 messages and the web page that opens an article. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void messagesPageAndOpenInTheWebPage() {
        Backend.login();
        AppNoticeActivity a = Robolectric.buildActivity(AppNoticeActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getCount() == 10);
        assertEquals("客服时间调整", WithdrawTest.title(list, 0));
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        // The listener is read from the layout's private field "listener", so this depends on that
        // field name; calling it directly replaces the drag gesture.
        OnRefreshLoadMoreListener listener = ReflectionHelpers.getField(smart, "listener");
        listener.onLoadMore(smart);
        // 12 is the first 10 plus 2 more, so load-more appends, while refresh replaces the list
        // and drops back to 10.
        Backend.await(() -> list.getAdapter().getCount() == 12);
        listener.onRefresh(smart);
        Backend.await(() -> list.getAdapter().getCount() == 10);

        // performItemClick needs a row view, so one is built from the adapter for position 1 and
        // passed with id 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), intent.getComponent().getClassName());
        AppWebActivity web = Robolectric.buildActivity(AppWebActivity.class, intent).setup().get();
        assertEquals("积分商城上新", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://help.example/article/11", shadowOf((WebView) web.findViewById(R.id.wb_view)).getLastLoadedUrl());
    }
}
