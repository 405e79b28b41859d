package com.cymevik.taoke.activity.home;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseParameter;

import org.greenrobot.eventbus.Subscribe;

/**
 * All goods of one platform, from the home grid. The sticky EventBean carries the platform's name
 * (tag, the title) and its flag: "1" Tmall, "2" Taobao, "4" Pinduoduo.
 */
@Bind(layoutId = R.layout.home_goods_list_activity)
public class AppShopTypeAllActivity extends GoodsListActivity {

    private String platform;

    @Override
    protected void initView() {
        initEventBus(this);
        super.initView();
    }

    @Override
    protected void initData() {
        setTitleText(bean.getTag());
        platform = bean.getFlag();
        getGoods();
    }

    @Override
    protected void filter(BaseParameter parameter) {
        parameter.put("platform", platform);
    }

    @Override
    public void onAppItemClick(int position, String type) {
        // Pinduoduo goods are goods type "2" on the detail page, the others "1".
        openDetail(position, "4".equals(platform) ? "2" : "1");
    }

    @Subscribe(sticky = true)
    public void info(EventBean result) {
        this.bean = result;
    }
}
