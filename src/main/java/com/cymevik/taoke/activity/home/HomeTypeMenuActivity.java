package com.cymevik.taoke.activity.home;

import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseParameter;

/**
 * The goods of the category chosen in the classify tab: extras "cate_id", "keyword" (the
 * category's name, the title) and "goods_type".
 */
@Bind(layoutId = R.layout.home_goods_list_activity)
public class HomeTypeMenuActivity extends GoodsListActivity {

    private String cateId;
    private String goodsType;

    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra("keyword"));
        super.initView();
    }

    @Override
    protected void initData() {
        cateId = getIntent().getStringExtra("cate_id");
        goodsType = getIntent().getStringExtra("goods_type");
        getGoods();
    }

    @Override
    protected void filter(BaseParameter parameter) {
        parameter.put("cate_id", cateId);
    }

    @Override
    public void onAppItemClick(int position, String type) {
        openDetail(position, goodsType);
    }
}
