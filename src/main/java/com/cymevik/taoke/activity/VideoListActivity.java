/*
 * Goods list limited to products with a video. It reuses the parent screen under its own title,
 * adds video=1 through filter, and opens the video detail page when an item is tapped.
 */
package com.cymevik.taoke.activity;

import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.GoodVideoDetailsActivity;
import com.cymevik.taoke.activity.home.GoodsListActivity;
import com.cymevik.taoke.base.BaseParameter;

/**
 * Goods that come with a video (the home page's fourth tile); a tap opens the video detail.
 */
@Bind(layoutId = R.layout.home_goods_list_activity)
public class VideoListActivity extends GoodsListActivity {

    @Override
    protected void initView() {
        setTitleText("视频好货");
        super.initView();
    }

    @Override
    protected void initData() {
        // Loads goods directly instead of running the parent's initData.
        getGoods();
    }

    @Override
    protected void filter(BaseParameter parameter) {
        parameter.put("video", "1");
    }

    @Override
    public void onAppItemClick(int position, String type) {
        // Passes the tapped product's short title, id and goods type.
        GoodVideoDetailsActivity.openMain(this, products.get(position).getItemshorttitle(), products.get(position).getItemid(), products.get(position).getGoods_type());
    }
}
