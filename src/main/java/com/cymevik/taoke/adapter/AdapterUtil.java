/*
 * Collects static factories for the RecyclerView adapters used by the goods, picture and order
 * lists, plus two helpers that load an image URL into a Fresco SimpleDraweeView. The one-column
 * and two-column goods lists share one row binding through homeAll and differ only in row layout.
 * Taps on those rows go to the GoodDetListener given to the factory. Each factory returns a new
 * adapter with no data, so the caller supplies the items.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.GoodLikeListBean;
import com.cymevik.taoke.bean.HomeTypeListBean;
import com.cymevik.taoke.bean.OrderBean;
import com.cymevik.taoke.utils.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The RecyclerView adapters of the lists, and picture loading into Fresco views.
 */
public class AdapterUtil {

    /** Tapping a goods row. */
    public interface GoodDetListener {
        /**
         * Called with the tapped row's item from a list built by homeAll.
         */
        void onGoodDet(HomeTypeListBean.ResultBean resultBean);
    }

    public static void setImg(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /** A big picture (detail pages). */
    public static void setImgB(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /** Goods as a one-column list. */
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllList(Context context, GoodDetListener listener) {
        return homeAll(R.layout.item_goods_list, listener);
    }

    /** Goods as a two-column grid. */
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllLists(Context context, GoodDetListener listener) {
        return homeAll(R.layout.item_goods_grid, listener);
    }

    /**
     * Both goods list layouts must contain sdvPic, tvTitle, tvQuan, tvPrice and tvSales. listener
     * is final because the row click handlers capture it.
     */
    private static BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> homeAll(int layout, final GoodDetListener listener) {
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>(layout) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean item, int position) {
                setImg(helper.getView(R.id.sdvPic), item.getPict_url());
                helper.<TextView>getView(R.id.tvTitle).setText(item.getTitle());
                helper.<TextView>getView(R.id.tvQuan).setText("券 ￥" + item.getCoupon_money());
                helper.<TextView>getView(R.id.tvPrice).setText("券后 ￥" + item.getCoupon_price());
                helper.<TextView>getView(R.id.tvSales).setText("月销 " + item.getMonth_sales());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is captured on each bind, so a recycled row reports the item it
                        // shows now.
                        listener.onGoodDet(item);
                    }
                });
            }
        };
    }

    /** Goods like the one shown (video detail page). */
    public static BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> getGoodListAdapter(Context context) {
        // Uses the same row layout as the one-column goods list, but fills no coupon and sets no
        // tap handler.
        return new BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder>(R.layout.item_goods_list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodLikeListBean.ResultBean item, int position) {
                setImg(helper.getView(R.id.sdvPic), item.getPict_url());
                helper.<TextView>getView(R.id.tvTitle).setText(item.getTitle());
                helper.<TextView>getView(R.id.tvPrice).setText("券后 ￥" + item.getCoupon_price());
                helper.<TextView>getView(R.id.tvSales).setText("月销 " + item.getMonth_sales());
            }
        };
    }

    /** The detail pictures of a goods item, one under the other. */
    public static BaseQuickAdapter<String, BaseViewHolder> getGoodPicListAdapter(Context context) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                setImgB(helper.getView(R.id.sdvPic), item);
            }
        };
    }

    /** 我的订单: one row per order (platform and title, paid price, commission, status, time). */
    public static BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> getOrderpddadapter(Context context) {
        return new BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder>(R.layout.item_order) {
            // The title gets a platform prefix, so platform "jd" with title "Phone" shows "[京东]
            // Phone". The creation time is formatted as yyyy-MM-dd HH:mm.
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

    /**
     * Unknown codes give an empty prefix, so the title shows alone.
     */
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
}
