/*
 * Request catalogue behind one shared instance. Each public method packs its arguments into a
 * string map (or a multipart body for avatars), gets the matching Observable<String> from the api,
 * and hands it on with a tag and callback. Some methods take the tag from the caller and others
 * fix it, so a page firing several requests can tell the replies apart by tag. verify is the only
 * method that uses the five-argument RxJavaManager.http.
 */
package com.bridador.base.http;

import android.app.Activity;

import com.bridador.base.http.rxjava.RxJavaApi;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.RxJavaCallBack;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * @Description 各页面的网络请求：组装参数，交给 RxJavaApi 中同名的接口，经 RxJavaManager 回调
 * response(结果, tag) / error(msg)。除获取验证码外，"code":0 的回复也交给 response，由页面自己判断 code。
 */
@SuppressWarnings("unchecked")
public class HttpManager {
    /**
     * Created on the first getInstance call and kept afterwards; BaseActivity and BaseFragment
     * both take it in their field initialisers.
     */
    private static HttpManager sHttpManager;
    private final RxJavaManager manager = RxJavaManager.getInstance();

    /**
     * Returns the same instance on every call after the first.
     */
    public static HttpManager getInstance() {
        if (sHttpManager == null) {
            sHttpManager = new HttpManager();
        }
        return sHttpManager;
    }

    /**
     * The api is looked up on every request rather than cached here, so whatever getApi returns at
     * call time is used.
     */
    private RxJavaApi api() {
        return manager.getApi();
    }

    /**
     * Reads the arguments as key, value pairs: map("token", t, "page", "2") gives {token=t,
     * page=2}. An odd count throws ArrayIndexOutOfBoundsException on the last key, no arguments
     * give an empty map, and a repeated key keeps its last value.
     */
    private static HashMap<String, String> map(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The four-argument hand-off used by every method except verify.
     */
    private void http(Activity activity, Observable<String> observable, String tag, RxJavaCallBack callBack) {
        manager.http(activity, observable, tag, callBack);
    }

    // ---- 登录注册 ----

    /** type 1 注册/登录，2 找回密码；失败时 error(msg) */
    public void verify(Activity activity, String phone, String type, String tag, RxJavaCallBack callBack) {
        // Passes the text "发送中" through the five-argument http, unlike every other request.
        manager.http(activity, api().verify(map("phone", phone, "type", type)), tag, "发送中", callBack);
    }

    public void register(Activity activity, String phone, String password, String code, String tag, RxJavaCallBack callBack) {
        http(activity, api().register(map("phone", phone, "password", password, "code", code)), tag, callBack);
    }

    public void loginByPwd(Activity activity, String phone, String password, String tag, RxJavaCallBack callBack) {
        http(activity, api().loginByPwd(map("phone", phone, "password", password)), tag, callBack);
    }

    public void loginByFast(Activity activity, String phone, String code, String tag, RxJavaCallBack callBack) {
        http(activity, api().loginByFast(map("phone", phone, "code", code)), tag, callBack);
    }

    public void forgetPassword(Activity activity, String phone, String password, String code, String tag, RxJavaCallBack callBack) {
        http(activity, api().forgetPassword(map("phone", phone, "password", password, "code", code)), tag, callBack);
    }

    // ---- 用户 ----

    public void userInfo(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        http(activity, api().userInfo(map("token", token)), tag, callBack);
    }

    /** 头像：已压缩好的文件 */
    public void uploadImages(Activity activity, String token, File file, String tag, RxJavaCallBack callBack) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        http(activity, api().uploadImages(body), tag, callBack);
    }

    /** 头像：图片路径 */
    public void uploadImages(Activity activity, String token, String path, String tag, RxJavaCallBack callBack) {
        // This only wraps the path in a File; OkHttp reads the file when the body is written, not
        // here.
        uploadImages(activity, token, new File(path), tag, callBack);
    }

    /** 绑定淘宝授权 sessionkey */
    public void updateOrder(Activity activity, String token, String sessionKey, String tag, RxJavaCallBack callBack) {
        // sessionKey goes under the key "sessionkey", all in lower case.
        http(activity, api().updateOrder(map("token", token, "sessionkey", sessionKey)), tag, callBack);
    }

    // ---- 余额与卡包 ----

    public void getAccountRecord(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        // page is sent as its decimal text; for example, 3 becomes "3".
        http(activity, api().getAccountRecord(map("token", token, "page", String.valueOf(page))), tag, callBack);
    }

    /** type 1 购物卡，2 自提及冠名定制 */
    public void getCard(Activity activity, String token, int page, String type, String tag, RxJavaCallBack callBack) {
        http(activity, api().getCard(map("token", token, "page", String.valueOf(page), "type", type)), tag, callBack);
    }

    public void getCardOrder(Activity activity, String token, String cardId, String account, String address, String name,
                             String phone, String tag, RxJavaCallBack callBack) {
        // Key names differ from parameter names here; for example, cardId is sent as card_id.
        http(activity, api().getCardOrder(map("token", token, "card_id", cardId, "account", account, "address", address,
                "name", name, "phone", phone)), tag, callBack);
    }

    /** 回复的 tag 为 "ali" */
    public void cardAliPay(Activity activity, String token, String cardId, String orderId, RxJavaCallBack callBack) {
        // There is no tag parameter, so one callback can tell this reply from cardWxPay's by the
        // fixed tag alone.
        http(activity, api().cardAliPay(map("token", token, "card_id", cardId, "order_id", orderId)), "ali", callBack);
    }

    /** 回复的 tag 为 "wx" */
    public void cardWxPay(Activity activity, String token, String cardId, String orderId, RxJavaCallBack callBack) {
        http(activity, api().cardWxPay(map("token", token, "card_id", cardId, "order_id", orderId)), "wx", callBack);
    }

    public void getCardRecord(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        http(activity, api().getCardRecord(map("token", token, "page", String.valueOf(page))), tag, callBack);
    }

    /** 领券前的消费检查 */
    public void consume(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        http(activity, api().consume(map("token", token)), tag, callBack);
    }

    // ---- 团队、积分、抽奖、签到 ----

    public void getMarket(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        // Paged the same way as getAccountRecord.
        http(activity, api().getMarket(map("token", token, "page", String.valueOf(page))), tag, callBack);
    }

    public void productConvert(Activity activity, String token, String mobile, String address, String type, String goodsId,
                               String tag, RxJavaCallBack callBack) {
        // goodsId goes under goods_id, while mobile and address are passed as they are.
        http(activity, api().productConvert(map("token", token, "mobile", mobile, "address", address, "type", type,
                "goods_id", goodsId)), tag, callBack);
    }

    public void getLotteryList(Activity activity, String tag, RxJavaCallBack callBack) {
        // map() with no arguments gives an empty map, so no parameters are passed.
        http(activity, api().getLotteryList(map()), tag, callBack);
    }

    public void lottery(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        http(activity, api().lottery(map("token", token)), tag, callBack);
    }

    public void sign(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        http(activity, api().sign(map("token", token)), tag, callBack);
    }

    // ---- 首页、分类、VIP ----

    /** 回复的 tag 为 "recommend" */
    public void getMainRecommend(Activity activity, RxJavaCallBack callBack) {
        // Fixed tags like this one let a home page run several requests through one callback and
        // route each reply by its tag.
        http(activity, api().getMainRecommend(map()), "recommend", callBack);
    }

    /** 回复的 tag 为 "recommend_banner" */
    public void getMainBanner(Activity activity, RxJavaCallBack callBack) {
        http(activity, api().getMainBanner(map()), "recommend_banner", callBack);
    }

    /** 回复的 tag 为 "recommend_cate" */
    public void getRecommend(Activity activity, RxJavaCallBack callBack) {
        http(activity, api().getRecommend(map()), "recommend_cate", callBack);
    }

    public void getRecommendList(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        http(activity, api().getRecommendList(map("token", token, "page", String.valueOf(page))), tag, callBack);
    }

    /** 二级分类下的商品，回复的 tag 为 "cate_detail" */
    public void getMainCateDetail(Activity activity, String id, RxJavaCallBack callBack) {
        http(activity, api().getMainCateDetail(map("id", id)), "cate_detail", callBack);
    }

    /** 回复的 tag 为 "vip_cate" */
    public void vipCate(Activity activity, RxJavaCallBack callBack) {
        http(activity, api().vipCate(map()), "vip_cate", callBack);
    }

    /** 回复的 tag 为 "url" */
    public void getUrl(Activity activity, RxJavaCallBack callBack) {
        http(activity, api().getUrl(map()), "url", callBack);
    }

    // ---- 城市与商家 ----

    /** 回复的 tag 为 "city" */
    public void getCity(Activity activity, String token, RxJavaCallBack callBack) {
        http(activity, api().getCity(map("token", token)), "city", callBack);
    }

    /** 领取商家代金券，回复的 tag 为 "coupon" */
    public void getCoupon(Activity activity, String token, Object couponId, RxJavaCallBack callBack) {
        // couponId may be any object, and String.valueOf gives its text: 15 gives "15", and null
        // gives "null".
        http(activity, api().getCoupon(map("token", token, "coupon_id", String.valueOf(couponId))), "coupon", callBack);
    }

    // ---- 通话 ----

    public void getPhoneAccount(Activity activity, String phone, String tag, RxJavaCallBack callBack) {
        http(activity, api().getPhoneAccount(map("phone", phone)), tag, callBack);
    }

    public void phoneAdd(Activity activity, String phone, String mobile, String orderId, String tag, RxJavaCallBack callBack) {
        http(activity, api().phoneAdd(map("phone", phone, "mobile", mobile, "order_id", orderId)), tag, callBack);
    }

    // ---- 积分商城、代金券、邀请 ----

    public void getScoreList(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        http(activity, api().getScoreList(map("token", token)), tag, callBack);
    }

    public void getScoreRecord(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        // Paged like the other record lists: page becomes its decimal text under the key page.
        http(activity, api().getScoreRecord(map("token", token, "page", String.valueOf(page))), tag, callBack);
    }

    public void getCouponsList(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        http(activity, api().getCouponsList(map("token", token)), tag, callBack);
    }

    public void getInvitePic(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        http(activity, api().getInvitePic(map("token", token)), tag, callBack);
    }

    // ---- 主页特权、商家、昵称 ----

    public void getTabCate(Activity activity, String tag, RxJavaCallBack callBack) {
        http(activity, api().getTabCate(map()), tag, callBack);
    }

    public void getMerchantBanner(Activity activity, String city, String tag, RxJavaCallBack callBack) {
        http(activity, api().getMerchantBanner(map("city", city)), tag, callBack);
    }

    public void getCityType(Activity activity, String tag, RxJavaCallBack callBack) {
        http(activity, api().getCityType(map()), tag, callBack);
    }

    public void getMerchant(Activity activity, String city, String type, int page, String latitude, String longitude, String tag, RxJavaCallBack callBack) {
        // The coordinates go as the strings given and page is turned to text, so the caller
        // decides their format.
        http(activity, api().getMerchant(map("city", city, "type", type, "page", String.valueOf(page), "latitude", latitude, "longitude", longitude)), tag, callBack);
    }

    public void changeName(Activity activity, String token, String name, String tag, RxJavaCallBack callBack) {
        http(activity, api().changeName(map("token", token, "name", name)), tag, callBack);
    }
}
