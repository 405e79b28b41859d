/*
 * Fetches the categories once in initData. setPages then builds the pages in order (recommend, one
 * per category, VIP) and hands them to a CardAdapter linked to the tab strip. A success, a failed
 * code and a network error all reach setPages, the last two with an empty list, so the recommend
 * and VIP pages always appear. The call tab toggles between pager and list and rereads contacts
 * and the call log each time the list opens. onItemClick uses the calls and numbers that loadCalls
 * filled.
 */
package com.cymevik.taoke.fragment;

import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppMyCallActivity;
import com.cymevik.taoke.adapter.CallPhoneAdapter;
import com.cymevik.taoke.adapter.viewpager.CardAdapter;
import com.cymevik.taoke.bean.Contact;
import com.cymevik.taoke.bean.ResRecommendCateBean;
import com.cymevik.taoke.fragment.main.AppMainCommon1Fragment;
import com.cymevik.taoke.fragment.main.AppMainCommonFragment;
import com.cymevik.taoke.fragment.main.AppMainRecommendFragment;
import com.cymevik.taoke.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main (privilege) tab: "推荐" first, then one page per category from the server (list type "1"
 * a list, otherwise a grid), then the VIP page. "通话" swaps the pages for the device's call log
 * and contacts (sCall asked for their permissions before this tab shows).
 */
public class AppMainFragment extends BaseFragment implements RxJavaCallBack, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.sTabLayout)
    TabLayout sTabLayout;
    @BindView(R.id.sPager)
    ViewPager sPager;
    @BindView(R.id.sCallTab)
    TextView sCallTab;
    @BindView(R.id.sCallList)
    ListView sCallList;

    /**
     * fragments and titles are filled together in setPages and must stay the same length, one
     * title per page.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /** Rows of the call list: the call log, newest first, then one row per contact. */
    private final List<Contact> calls = new ArrayList<>();
    /** Each contact's numbers by name. */
    private final Map<String, List<Contact>> numbers = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        sCallTab.setOnClickListener(this);
        sCallList.setOnItemClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        sHttpManager.getTabCate(getActivity(), "tab_cate", this);
    }

    @Override
    public void response(Object o, String tag) {
        ResRecommendCateBean bean = gson(o, ResRecommendCateBean.class);
        List<ResRecommendCateBean.ResultBean> cates = new ArrayList<>();
        if (bean.getCode().equals("200")) {
            cates = bean.getResult();
        } else {
            toast(bean.getMsg());
        }
        setPages(cates);
    }

    @Override
    public void error(String msg) {
        toast(msg);
        setPages(new ArrayList<ResRecommendCateBean.ResultBean>());
    }

    /**
     * Appends to fragments and titles without clearing them, so it is meant to run once per view.
     * For example, 3 categories give 5 pages: 推荐, the 3 categories, then VIP.
     */
    private void setPages(List<ResRecommendCateBean.ResultBean> cates) {
        fragments.add(new AppMainRecommendFragment());
        titles.add("推荐");
        for (ResRecommendCateBean.ResultBean cate : cates) {
            fragments.add("1".equals(cate.getListtype()) ? AppMainCommon1Fragment.getInstance(cate.getFid()) : AppMainCommonFragment.getInstance(cate.getFid()));
            titles.add(cate.getTitle());
        }
        fragments.add(new AppVipFragment());
        titles.add("VIP");
        sPager.setAdapter(new CardAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[0])));
        sTabLayout.setupWithViewPager(sPager);
    }

    @Override
    public void onClick(View v) {
        boolean show = sCallList.getVisibility() != View.VISIBLE;
        if (show) {
            // Reloads before showing, so the list reflects calls and contacts as of each opening.
            loadCalls();
        }
        sCallList.setVisibility(show ? View.VISIBLE : View.GONE);
        sTabLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        sPager.setVisibility(show ? View.GONE : View.VISIBLE);
        // The button names the view it switches to: "特权" while the call list shows, "通话" while the
        // pager shows.
        sCallTab.setText(show ? "特权" : "通话");
    }

    private void loadCalls() {
        calls.clear();
        numbers.clear();
        List<Contact> contacts = new ArrayList<>();
        // Reads every phone number with its display name, with no filter and no order; each row
        // becomes one Contact.
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        while (cursor.moveToNext()) {
            Contact contact = new Contact(cursor.getString(0), cursor.getString(1), null);
            // Groups numbers by getFirstName(): the first number seen for a name adds one row to
            // contacts, and every number goes into numbers. For example, two phone rows under one
            // name give one list row and a two-number list.
            if (!numbers.containsKey(contact.getFirstName())) {
                numbers.put(contact.getFirstName(), new ArrayList<Contact>());
                contacts.add(contact);
            }
            numbers.get(contact.getFirstName()).add(contact);
        }
        cursor.close();
        cursor = getActivity().getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{
                CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE}, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        while (cursor.moveToNext()) {
            // DATE is in milliseconds and is divided by 1000 before it goes to TimeUtil.TransTime
            // as a String of seconds; for example, 1500000000123 becomes "1500000000".
            calls.add(new Contact(cursor.getString(0), cursor.getString(1), TimeUtil.TransTime("" + cursor.getLong(2) / 1000, "yyyy-MM-dd HH:mm")));
        }
        cursor.close();
        calls.addAll(contacts);
        sCallList.setAdapter(new CallPhoneAdapter(getActivity(), calls, R.layout.app_call_phone_item_layout));
    }

    /** A row opens its contact's numbers, or its own number when no contact has its name. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the row's getFirstName(). A call log row's cached name may be null or match no
        // contact; then get returns null and the fallback sends the row alone.
        List<Contact> list = numbers.get(calls.get(position).getFirstName());
        // The list travels to AppMyCallActivity as a sticky post, so it is posted before goTo
        // opens the screen.
        postSticky(list == null ? Collections.singletonList(calls.get(position)) : list);
        goTo(AppMyCallActivity.class);
    }
}
