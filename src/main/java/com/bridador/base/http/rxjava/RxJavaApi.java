/*
 * Declares the Retrofit service that RxJavaManager turns into a proxy. Each method names one
 * server path, resolved against the base URL the proxy was built with, and returns a cold rx
 * Observable that sends its request only when subscribed. Most calls put their parameters in the
 * query string through @QueryMap, even when the method is POST. The two upload methods instead
 * send a MultipartBody as the request body. Responses arrive as String, except login, which yields
 * Object, and the converter factory registered by the manager decides how a body becomes that
 * type.
 */
package com.bridador.base.http.rxjava;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit adds each map entry as a query parameter in the map's iteration order, so a HashMap
 * gives no fixed parameter order. It also throws when the request is created if the map holds a
 * null key or value. The paths have no leading slash, so they are appended after any path segment
 * of the base URL, and their mixed letter case is sent exactly as written.
 */
public interface RxJavaApi {
    //注册验证码
    @POST("app/login/send")
    Observable<String> verify(@QueryMap Map<String, String> map);

    //注册用户
    @POST("app/login/registers")
    Observable<String> register(@QueryMap Map<String, String> map);

    //用户密码登录
    @POST("app/login/login")
    Observable<String> loginByPwd(@QueryMap Map<String, String> map);

    //用户登录
    @POST("Teacherlogin/login")
    Observable<Object> login(@QueryMap Map<String, String> map);

    //用户快捷登录
    @POST("app/login/quick_login")
    Observable<String> loginByFast(@QueryMap Map<String, String> map);

    //忘记密码
    @POST("App/login/findpwd")
    Observable<String> forgetPassword(@QueryMap Map<String, String> map);

    //充值
    @POST("app/card/recharge")
    Observable<String> recharge(@QueryMap Map<String, String> map);

    //充值微信支付
    @POST("app/Wechatpay/wechat_pay")
    Observable<String> cardWxPay(@QueryMap HashMap<String, String> map);

    //充值支付宝支付
    @POST("app/pay/zfb_pay")
    Observable<String> cardAliPay(@QueryMap HashMap<String, String> map);

    //获取卡包列表
    @POST("app/main/shopcard")
    Observable<String> getCard(@QueryMap Map<String, String> map);

    //购卡订单
    @POST("app/users/buycard")
    Observable<String> getCardOrder(@QueryMap Map<String, String> map);

    //卡包支付
    @POST("app/card/isconsum")
    Observable<String> consume(@QueryMap Map<String, String> map);

    //账户余额充值记录
    @POST("app/users/myorder")
    Observable<String> getCardRecord(@QueryMap HashMap<String, String> map);

    //账户余额消费记录
    @POST("app/card/consumptionlog")
    Observable<String> getAccountRecord(@QueryMap Map<String, String> map);

    //更新用户
    @POST("app/main/update_user")
    Observable<String> updateOrder(@QueryMap Map<String, String> map);

    //获取代金券列表
    @POST("app/users/mycoupon")
    Observable<String> getCouponsList(@QueryMap HashMap<String, String> map);

    //领取代金券
    @POST("app/users/getcoupon")
    Observable<String> getCoupon(@QueryMap HashMap<String, String> map);

    //获取城市列表
    @POST("app/coupon/getregionlist")
    Observable<String> getCity(@QueryMap HashMap<String, String> map);

    //城市类型
    @POST("App/coupon/class")
    Observable<String> getCityType(@QueryMap HashMap<String, String> map);

    //城市商家
    @POST("app/coupon/coupon")
    Observable<String> getMerchant(@QueryMap HashMap<String, String> map);

    //城市商家海报
    @POST("app/coupon/shopbanner")
    Observable<String> getMerchantBanner(@QueryMap HashMap<String, String> map);

    //获取换购商城列表
    @GET("APP/spendMoney/translate")
    Observable<String> getGoodsList(@QueryMap Map<String, String> map);

    //获取首页分类
    @POST("App/SpendMoney/category")
    Observable<String> getHomeType(@QueryMap Map<String, String> map);

    //获取推荐
    @POST("app/index/recommend")
    Observable<String> getRecommend(@QueryMap HashMap<String, String> map);

    //获取推荐列表
    @POST("App/spendMoney/hdkcategoods/leixing/3/go/1")
    Observable<String> getRecommendList(@QueryMap HashMap<String, String> map);

    //获取中心广告图
    @POST("app/index/centerad")
    Observable<String> getMainBanner(@QueryMap HashMap<String, String> map);

    //获取VIP类型
    @POST("app/index/vip_type")
    Observable<String> vipCate(@QueryMap HashMap<String, String> map);

    //获取分类第三级
    @POST("app/index/classthird")
    Observable<String> getTabCate(@QueryMap HashMap<String, String> map);

    //中心推荐
    @POST("app/index/boutique_new")
    Observable<String> getMainRecommend(@QueryMap HashMap<String, String> map);

    //二级分类搜索
    @POST("app/index/secondclass")
    Observable<String> getMainCateDetail(@QueryMap HashMap<String, String> map);

    //积分兑换商品详情
    @POST("app/index/goods_info")
    Observable<String> getScoreDetail(@QueryMap Map<String, String> map);

    //获取用户信息
    @POST("App/Main/show")
    Observable<String> userInfo(@QueryMap Map<String, String> map);

    //修改用户名
    @POST("App/Userdata/username")
    Observable<String> changeName(@QueryMap Map<String, String> map);

    //获取链接
    @POST("app/users/link")
    Observable<String> getUrl(@QueryMap HashMap<String, String> map);

    //获取积分兑换商品列表
    @POST("app/index/exchange_goods")
    Observable<String> getScoreList(@QueryMap Map<String, String> map);

    //兑换商品
    @POST("app/index/exchange")
    Observable<String> productConvert(@QueryMap Map<String, String> map);

    //获取积分记录
    @POST("app/index/integral_detailed")
    Observable<String> getScoreRecord(@QueryMap Map<String, String> map);

    //添加电话
    @POST("Telephonesystem/phoneAdd")
    Observable<String> phoneAdd(@QueryMap Map<String, String> map);

    //获取通话时长
    @POST("Telephonesystem/takeTime")
    Observable<String> getPhoneAccount(@QueryMap Map<String, String> map);

    //获取版本信息
    @POST("App/System/control")
    Observable<String> getVersion(@QueryMap HashMap<String, String> map);

    //获取团队信息
    @POST("app/team/newmyteam")
    Observable<String> getMarket(@QueryMap Map<String, String> map);

    //邀请信息
    @POST("App/Team/share_bill_new")
    Observable<String> getInvitePic(@QueryMap Map<String, String> map);

    //获取转盘信息
    @POST("app/index/luck")
    Observable<String> getLotteryList(@QueryMap Map<String, String> map);

    //抽奖
    @POST("app/index/luck_list")
    Observable<String> lottery(@QueryMap Map<String, String> map);

    //签到
    @POST("app/index/sine")
    Observable<String> sign(@QueryMap Map<String, String> map);

    //获取课程列表
    @POST("Teachercourse/index")
    Observable<String> getLesson(@QueryMap Map<String, String> map);

    //获取学生列表
    @POST("Teachercourse/ke_student")
    Observable<String> getStudentList(@QueryMap Map<String, String> map);

    //获取课时详情
    @POST("Teachercourse/classHour")
    Observable<String> getStudentDetail(@QueryMap Map<String, String> map);

    //获取作业列表
    @POST("Teachercourse/task")
    Observable<String> getHomework(@QueryMap Map<String, String> map);

    //获取评价列表
    @POST("Teachercourse/performance")
    Observable<String> getRemarkList(@QueryMap Map<String, String> map);

    //发送评价
    @POST("Teachercourse/regarding")
    Observable<String> sendRemark(@QueryMap Map<String, String> map);

    //获取社区信息
    @POST("Teachercourse/community")
    Observable<String> getCommunity(@QueryMap Map<String, String> map);

    //发送消息
    @POST("Teachercourse/addChat")
    Observable<String> sendCommunity(@QueryMap Map<String, String> map);

    //上传头像
    @POST("App/My/saveHeadPic")
    Observable<String> uploadImages(@Body MultipartBody body);

    //上传音频
    @POST("Upload/uploadVoice")
    Observable<String> uploadVoice(@Body MultipartBody body);
}
