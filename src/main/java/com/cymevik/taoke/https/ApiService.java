package com.cymevik.taoke.https;

import com.cymevik.taoke.bean.AlipayBean;
import com.cymevik.taoke.bean.BaseBean;
import com.cymevik.taoke.bean.BrandBean;
import com.cymevik.taoke.bean.CircleListBean;
import com.cymevik.taoke.bean.GGoodBean;
import com.cymevik.taoke.bean.GoodDetailBean;
import com.cymevik.taoke.bean.GoodLikeListBean;
import com.cymevik.taoke.bean.HomeBanner;
import com.cymevik.taoke.bean.HomeCateBean;
import com.cymevik.taoke.bean.HomeClassBean;
import com.cymevik.taoke.bean.HomeGoodsBean;
import com.cymevik.taoke.bean.HomeMsg;
import com.cymevik.taoke.bean.HomeTJBean;
import com.cymevik.taoke.bean.HomeTypeBean;
import com.cymevik.taoke.bean.HomeTypeListBean;
import com.cymevik.taoke.bean.MxBean;
import com.cymevik.taoke.bean.MySyBean;
import com.cymevik.taoke.bean.NoticBean;
import com.cymevik.taoke.bean.NtBean;
import com.cymevik.taoke.bean.OrderBean;
import com.cymevik.taoke.bean.SearchLikeBean;
import com.cymevik.taoke.bean.UserMessageBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The app's own requests (RtRxOkHttp.getApiService()); replies are read by Gson into the beans.
 */
public interface ApiService {
    //资讯/消息列表
    @POST("app/article/lists")
    Observable<HomeMsg> getArticleLists(@QueryMap Map<String, String> map);

    //领券
    @POST("app/goods/vou")
    Observable<BaseBean> getGoodsVouNet(@QueryMap Map<String, String> map);

    //商品详情
    @POST("app/goods/details")
    Observable<GoodDetailBean> getGoodsDetailsNet(@QueryMap Map<String, String> map);

    //猜你喜欢
    @POST("app/goods/like")
    Observable<GoodLikeListBean> getGoodsLikeListNet(@QueryMap Map<String, String> map);

    //通话时长
    @POST("app/call/take_time")
    Observable<Object> takeTime(@QueryMap Map<String, String> map);

    //回拨
    @POST("app/call/pcall")
    Observable<Object> PCall(@QueryMap Map<String, String> map);

    //通话记录
    @POST("app/call/phone_add")
    Observable<Object> phoneAdd(@QueryMap Map<String, String> map);

    //我的订单
    @POST("app/order/find")
    Observable<OrderBean> getfindNet(@QueryMap Map<String, String> map);

    //卡密充值
    @POST("app/card/recharge")
    Observable<BaseBean> recharge(@QueryMap Map<String, String> map);

    //提现
    @POST("app/users/withdraw")
    Observable<HomeMsg> getWithdrawMoney(@QueryMap Map<String, String> map);

    //可提现金额/收益
    @POST("app/users/account_money")
    Observable<MySyBean> getAccount_money(@QueryMap Map<String, String> map);

    //用户信息
    @POST("app/users/userinfo")
    Observable<UserMessageBean> getUserInfoNet(@QueryMap Map<String, String> map);

    //收益明细
    @POST("app/users/sale_logs")
    Observable<MxBean> getSale_logs(@QueryMap Map<String, String> map);

    //绑定支付宝
    @POST("app/users/alipay")
    Observable<AlipayBean> getalipay(@QueryMap Map<String, String> map);

    //短信验证码
    @POST("app/sms/send")
    Observable<BaseBean> getSendSMSNet(@QueryMap Map<String, String> map);

    //淘宝授权
    @POST("app/users/update_border")
    Observable<BaseBean> updatetBorder(@QueryMap Map<String, String> map);

    //热门搜索
    @POST("app/goods/search_like")
    Observable<SearchLikeBean> getSearchLikeNet(@QueryMap Map<String, String> map);

    //商品搜索
    @POST("app/goods/all_list")
    Observable<HomeTypeListBean> getGoodsTBAllListNet(@QueryMap Map<String, String> map);

    //地址给出的商品列表
    @POST
    Observable<HomeTypeListBean> getGoodsListNet(@Url String url, @QueryMap Map<String, String> map);

    //轮播图
    @POST("app/main/banner")
    Observable<HomeBanner> getHomeBannerNet(@QueryMap Map<String, String> map);

    //全部分类
    @POST("app/main/all_category")
    Observable<HomeClassBean> AllCategory(@QueryMap Map<String, String> map);

    //首页分类
    @POST("app/main/home_type")
    Observable<HomeTypeBean> getHomeTypeNet(@QueryMap Map<String, String> map);

    //首页公告
    @POST("app/main/home_not")
    Observable<NoticBean> getHomeNot(@QueryMap Map<String, String> map);

    //好物
    @POST("app/main/goodthing")
    Observable<GGoodBean> getGoodthing(@QueryMap Map<String, String> map);

    //首页入口
    @POST("app/main/home_cate")
    Observable<HomeCateBean> getHomeCateNet(@QueryMap Map<String, String> map);

    //首页商品
    @POST("app/main/lastcoupons")
    Observable<HomeGoodsBean> getLastcouponsNet(@QueryMap Map<String, String> map);

    //推荐
    @POST("app/main/tj")
    Observable<HomeTJBean> getTJNet(@QueryMap Map<String, String> map);

    //通知
    @POST("app/main/notice")
    Observable<NtBean> getNoticeNet(@QueryMap Map<String, String> map);

    //每日分享
    @POST("app/share/circle")
    Observable<CircleListBean> getCircleListNet(@QueryMap Map<String, String> map);

    //品牌馆
    @POST("app/main/brand")
    Observable<BrandBean> getBrandNet(@QueryMap Map<String, String> map);
}
