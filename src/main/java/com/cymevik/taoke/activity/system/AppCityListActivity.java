/*
 * Loads the city list, sorts it by pinyin initial and lets the user pick one, with a letter side
 * bar for jumping. initData shows a dialog and calls getCity. response turns the results into
 * SortCityModel entries, sorts them with PinyinCityComparator and installs SortCityAdapter. A
 * letter touch scrolls to that letter's first row, and an item tap posts the chosen model as a
 * sticky event and goes back. mCityList and adapter stay null until a successful, non-empty result
 * arrives.
 */
package com.cymevik.taoke.activity.system;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.SortCityAdapter;
import com.cymevik.taoke.bean.CityBean;
import com.cymevik.taoke.view.sortlist.CharacterParser;
import com.cymevik.taoke.view.sortlist.PinyinCityComparator;
import com.cymevik.taoke.view.sortlist.SideBar;
import com.cymevik.taoke.view.sortlist.SortCityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Bind(layoutId = R.layout.app_city_list_activity)
public class AppCityListActivity extends BaseActivity implements RxJavaCallBack, SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {

    @BindView(R.id.sCity)
    ListView sCity;
    @BindView(R.id.mSideBar)
    SideBar mSideBar;
    private CharacterParser characterParser;
    private PinyinCityComparator pinyinComparator;
    private SortCityAdapter adapter;
    private List<SortCityModel> mCityList;

    @Override
    protected void initView() {
        setTitleText("选择城市");
        // filledData and the sort in response depend on these two, so they must exist before the
        // city request returns.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinCityComparator();
    }

    @Override
    protected void initListener() {
        mSideBar.setOnTouchingLetterChangedListener(this);
        sCity.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        showProgressDialog("城市加载中..", 0);
        sHttpManager.getCity(this, TOKEN, this);
    }

    @Override
    public void response(Object o, String tag) {
        // The code is compared as the string "200". On any other code, the server's message is
        // shown and no list is installed.
        CityBean cityBean = gson(o, CityBean.class);
        if (!cityBean.getCode().equals("200")) {
            hideProgressDialog();
            Utils.hintDialog(this, cityBean.getMsg(), 2);
            return;
        }
        List<CityBean.ResultBean> resultBeans=cityBean.getResult();
        // A null or empty result sets no adapter, so the list stays blank and side-bar touches
        // return early.
        if(null!=resultBeans&&resultBeans.size()>0){
            mCityList = filledData(resultBeans);
            Collections.sort(mCityList, pinyinComparator);
            adapter = new SortCityAdapter(this, mCityList);
            sCity.setAdapter(adapter);
        }

        hideProgressDialog();
    }

    private List<SortCityModel> filledData(List<CityBean.ResultBean> resultBeanList) {
        List<SortCityModel> mSortList = new ArrayList<>();
        for (int i = 0; i < resultBeanList.size(); i++) {
            SortCityModel sortModel = new SortCityModel();
            sortModel.setName(resultBeanList.get(i).getName());
            String pinyin = characterParser.getSelling(resultBeanList.get(i).getName());
            // getSelling must return at least one character, because substring(0, 1) on an empty
            // string throws. For example, pinyin "beijing" gives "B".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Names whose pinyin does not start with a letter from A to Z, for example a
                // digit, are grouped under "#".
                sortModel.setSortLetters("#");
            }

            // Keeps the original result bean, so the model posted on selection carries the full
            // city data.
            sortModel.setCitys(resultBeanList.get(i));
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public void error(String msg) {
        hideProgressDialog();
        toast(msg);
    }

    @Override
    public void onTouchingLetterChanged(String letter) {

        // Only the first character of letter is used. -1 means no section for it, and the list
        // stays where it is, as it does while no cities have come (no adapter yet).
        if (adapter == null) {
            return;
        }
        // Looks up the section by the letter's first character.
        int position = adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            sCity.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes mCityList directly, and that is the sorted list the adapter was built
        // from. After posting the chosen model, the screen returns.
        postSticky(mCityList.get(position));
        onBackPressed();
    }
}
