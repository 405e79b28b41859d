/*
 * Shows a list of placeholder merchant rows and opens the merchant detail screen when any row is
 * tapped. initView builds the data and wires up the adapter, which reports taps back through
 * onAppItemClick.
 */
package com.cymevik.taoke.fragment;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.AppListener;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.merchant.AppMerchantDetailActivity;
import com.cymevik.taoke.adapter.MerchantItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppMerchantItemFragment extends BaseFragment implements AppListener.OnAppItemClickListener {

    @BindView(R.id.sItemList)
    CustomListView sItemList;

    @Override
    protected void initView() {
        // nextInt(16) yields 0 to 15, so the list gets between 5 and 20 rows. Each row's data is
        // an empty string, so only the row count varies between calls.
        int count = new Random().nextInt(16) + 5;
        List<String> mData = new ArrayList<>();
        for (int j = 0; j < count; j++) {
            mData.add("");
        }
        MerchantItemAdapter adapter = new MerchantItemAdapter(getActivity(), mData, R.layout.app_merchant_child_item_fragment);
        sItemList.setAdapter(adapter);
        adapter.setOnAppItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_merchant_item_fragment;
    }

    @Override
    public void onAppItemClick(int position) {
        // The position is ignored: every row opens the same detail screen with no extra data.
        goTo(AppMerchantDetailActivity.class);
    }

}
