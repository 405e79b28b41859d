package com.cymevik.taoke.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.OrderBean;
import com.cymevik.taoke.utils.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The RecyclerView adapters of the lists, and picture loading into Fresco views.
 */
public class AdapterUtil {

    /** 我的订单: one row per order (platform and title, paid price, commission, status, time). */
    public static BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> getOrderpddadapter(Context context) {
        return new BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder>(R.layout.item_order) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean.ResultBean.SelfpddBean item, int position) {
                ((TextView) helper.getView(R.id.tv_title)).setText(platformName(item.getPlatform()) + item.getTitle());
                ((TextView) helper.getView(R.id.tv_price)).setText("付款 ¥" + item.getPrice());
                ((TextView) helper.getView(R.id.tv_money)).setText("佣金 ¥" + item.getCommission());
                ((TextView) helper.getView(R.id.tv_status)).setText(item.getStatus());
                ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtil.TransTime(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
            }
        };
    }

    private static String platformName(String platform) {
        switch (platform) {
            case "tb":
                return "[淘宝] ";
            case "pdd":
                return "[拼多多] ";
            case "jd":
                return "[京东] ";
            default:
                return "";
        }
    }

    public static void setImg(SimpleDraweeView view, String url) {
        view.setImageURI(Uri.parse(url));
    }

    public static void setImgB(SimpleDraweeView view, String url) {
        view.setImageURI(Uri.parse(url));
    }
}
