/*
 * Shows a two-pane category browser: top-level categories in a left list, and the chosen
 * category's subclasses in a right grid. initData requests every category under request code 1 and
 * makes the search bar open AppSearchActivity. On a successful code-200 reply, httpResponse checks
 * the first category, fills the grid with its subclasses, and swaps the grid's adapter when
 * another left row is tapped. Tapping a subclass opens HomeTypeMenuActivity with that subclass's
 * id and name and goods type "1". The selection state lives in the check flags of the response
 * beans, which the left adapter redraws from.
 */
package com.cymevik.taoke.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.HomeTypeMenuActivity;
import com.cymevik.taoke.activity.system.AppSearchActivity;
import com.cymevik.taoke.adapter.LeftClassAdapter;
import com.cymevik.taoke.adapter.RightAdapter;
import com.cymevik.taoke.base.BaseFragment;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeClassBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;

import rx.Observable;

/**
 * 分类页面
 */

public class AppClassifyFragment extends BaseFragment implements HttpRxListener {


    @BindView(R.id.class_left)
    ListView classLeft;
    @BindView(R.id.class_right)
    GridView classRight;
    @BindView(R.id.lineLaySearch)
    LinearLayout lineLaySearch;


    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_class, null);
    }

    @Override
    public void initData() {
        getData();
        lineLaySearch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AppSearchActivity.class));
            }
        });
    }

    private void getData() {
        // The base parameters are sent unchanged, and request code 1 is what httpResponse tests to
        // recognise this reply.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeClassBean> observable = RtRxOkHttp.getApiService().AllCategory(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    /**
     * 二级列表显示
     */
    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        // The loading indicator is dismissed for every reply, whether it succeeded or failed,
        // before any other check.
        dismissLoading();
        if (success && requestCode == 1) {
            final HomeClassBean calssBean = (HomeClassBean) response;
            if (calssBean.getCode().equals("200")) {
                // Index 0 is checked and every other row is unchecked, so the first category
                // starts selected and its subclasses fill the grid. An empty result leaves the
                // grid without an adapter.
                for (int i = 0; i < calssBean.getResult().size(); i++) {
                    if (i == 0) {
                        calssBean.getResult().get(0).setCheck(true);
                        RightAdapter rightAdapter = new RightAdapter(getActivity(), R.layout.home_class_item, calssBean.getResult().get(0).getSubclass());
                        classRight.setAdapter(rightAdapter);
                    } else {
                        calssBean.getResult().get(i).setCheck(false);
                    }
                }
                final LeftClassAdapter homeClassAdapter = new LeftClassAdapter(getActivity(), R.layout.class_left, calssBean.getResult());
                classLeft.setAdapter(homeClassAdapter);
                classLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // All flags are cleared before the tapped row is set, which keeps exactly
                        // one row checked. notifyDataSetChanged then redraws the highlight in the
                        // left list.
                        for (int i = 0; i < calssBean.getResult().size(); i++) {
                            calssBean.getResult().get(i).setCheck(false);
                        }
                        RightAdapter rightAdapter = new RightAdapter(getActivity(), R.layout.home_class_item, calssBean.getResult().get(position).getSubclass());
                        classRight.setAdapter(rightAdapter);
                        calssBean.getResult().get(position).setCheck(true);
                        homeClassAdapter.notifyDataSetChanged();
                    }
                });
            }
            // This listener sits outside the "200" test, so any successful code-1 reply installs
            // it. It reads from the grid's current adapter, so it follows the left-side selection
            // without being set again.
            classRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeClassBean.ResultBean.SubclassBean item = (HomeClassBean.ResultBean.SubclassBean) parent.getItemAtPosition(position);
                    //进入分类页面 传递分类ID
                    startActivity(new Intent(getActivity(), HomeTypeMenuActivity.class).putExtra("cate_id", "" + item.getId()).putExtra("keyword", item.getCategory_name()).putExtra("goods_type", "1"));
                }
            });
        }
    }
}
