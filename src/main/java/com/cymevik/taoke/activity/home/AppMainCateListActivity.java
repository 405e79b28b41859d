/*
 * Shows one home-page category chosen by a sticky EventBean, which info stores in bean. The
 * event's object becomes the title, its tag is sent to getMainCateDetail, and its flag picks the
 * layout for the reply. Flag 1 fills a list, and flag 2 fills a grid under a top image. The
 * reply's data rows are kept in commonList, so a tap on either view posts that row's third id and
 * title as a sticky event and opens AppKFCWebActivity.
 */
package com.cymevik.taoke.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.adapter.MainCommonAdapter;
import com.cymevik.taoke.adapter.MainCommonAdapter1;
import com.cymevik.taoke.bean.ResMainCommonBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页不同入口进来
 */
@Bind(layoutId = R.layout.app_main_cate_list_activity)
public class AppMainCateListActivity extends BaseActivity implements RxJavaCallBack, AdapterView.OnItemClickListener {

    @BindView(R.id.sTopImg)
    ImageView sTopImg;
    @BindView(R.id.sGrid)
    CustomGridView sGrid;
    @BindView(R.id.sGridScroll)
    ScrollView sGridScroll;
    @BindView(R.id.sList)
    CustomListView sList;
    @BindView(R.id.sListScroll)
    ScrollView sListScroll;
    /**
     * Rows of the last successful reply. onItemClick indexes this list by the tapped position,
     * which works because each adapter is built over this same list.
     */
    private List<ResMainCommonBean.ResultBean.DataBean> commonList;

    @Override
    protected void initView() {
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        sList.setOnItemClickListener(this);
        sGrid.setOnItemClickListener(this);
    }


    @Override
    protected void initData() {
        if (bean != null) {
            if (bean.getObject() != null) {
                // Concatenating with an empty string turns any object into its text for the title.
                setTitleText(bean.getObject() + "");
            }
            // No request is sent without a tag, so response never runs for this screen in that
            // case.
            if (!isEmpty(bean.getTag())) {
                sHttpManager.getMainCateDetail(this, bean.getTag(), this);
            }
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean b) {
        bean = b;
    }

    @Override
    public void response(Object object, String tag) {
        ResMainCommonBean commonBean = gson(object, ResMainCommonBean.class);
        // The flag comes from the event, not from the reply, and any flag other than 1 or 2 shows
        // nothing.
        switch (bean.getFlag()) {
            case "1":
                // The container is shown before the code check, so on an error the user sees the
                // empty list behind the hint dialog.
                sListScroll.setVisibility(View.VISIBLE);
                if (!commonBean.getCode().equals("200")) {
                    Utils.hintDialog(this, commonBean.getMsg(), 2);
                    return;
                }
                commonList = commonBean.getResult().getData();
                MainCommonAdapter1 listAdapter = new MainCommonAdapter1(this, commonList, R.layout.app_main_common_item1_layout1);
                sList.setAdapter(listAdapter);
                break;
            case "2":
                sGridScroll.setVisibility(View.VISIBLE);
                if (!commonBean.getCode().equals("200")) {
                    Utils.hintDialog(this, commonBean.getMsg(), 2);
                    return;
                }
                glide(commonBean.getResult().getImg(), sTopImg);
                commonList = commonBean.getResult().getData();
                MainCommonAdapter gridAdapter = new MainCommonAdapter(this, commonList, R.layout.app_main_common_item1_layout);
                sGrid.setAdapter(gridAdapter);
                break;
        }

    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        postSticky(null, commonList.get(i).getThirdid(), commonList.get(i).getTitle());
        goTo(AppKFCWebActivity.class);
    }
}
