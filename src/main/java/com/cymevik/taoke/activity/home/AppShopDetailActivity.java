/*
 * Shows one product's detail page and leads the user to its coupon. Registering with EventBus in
 * initView delivers a stored sticky EventBean, which sets num_iid and goods_type; initData then
 * sizes the banner and sends the detail request with code 1, and its reply fills the views in
 * setViewData. Tapping the coupon row checks the token and sends a "consume" request. Depending on
 * that reply, goBuy runs at once, or a confirm dialog first posts a voucher request. Both paths
 * branch on goods_type: "0" and "1" go through Ali login and a "session_key" request before
 * opening coupon_url, while "2" opens coupon_url as a URI when a given app package is installed.
 */
package com.cymevik.taoke.activity.home;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.adapter.GoodImageHolder;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.BaseBean;
import com.cymevik.taoke.bean.GoodDetailBean;
import com.cymevik.taoke.bean.ResBindSessionKeyBean;
import com.cymevik.taoke.bean.ResConsumeBean;
import com.cymevik.taoke.dialog.SelfVouDialog;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.listener.TaoGoodsLitener;
import com.cymevik.taoke.utils.AliManage;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.ToastUtils;
import com.cymevik.taoke.view.MyScrollView;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class AppShopDetailActivity extends BaseActivity implements HttpRxListener, RxJavaCallBack {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.rlQuan)
    RelativeLayout rlQuan;
    @BindView(R.id.sImgWeb)
    WebView sImgWeb;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.viewState)
    View viewState;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img_dp)
    SimpleDraweeView img_dp;
    @BindView(R.id.tv_qjd)
    TextView tv_qjd;
    @BindView(R.id.tv_qjd1)
    TextView tv_qjd1;
    @BindView(R.id.tv_dpdetails1)
    TextView tv_dpdetails1;
    @BindView(R.id.tv_dpdetails2)
    TextView tv_dpdetails2;
    @BindView(R.id.tv_dpdetails3)
    TextView tv_dpdetails3;
    @BindView(R.id.sImgLayout)
    LinearLayout sImgLayout;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    /**
     * Set only from the sticky event in info. Both are sent with the detail and voucher requests,
     * and goods_type also picks the branch in goBuy and in the voucher reply.
     */
    private String num_iid;
    private String goods_type;
    /**
     * Replaced by the detail reply's coupon click URL in setViewData. It is opened after a
     * "session_key" reply or, for type "2", as an ACTION_VIEW URI.
     */
    private String coupon_url = "";
    /**
     * Coupon amount text from the detail reply. It is shown in the voucher dialog and sent as
     * "money" with the voucher request.
     */
    private String coupon_money;
    /**
     * Key prefix for the extras that openMain writes. This class reads num_iid and goods_type from
     * the sticky EventBean in info, not from these extras.
     */
    private static final String POSITION = "AppShopDetailActivity";

    public static void openMain(Context context, String goods_type, String id, String coupon_url) {
        Intent intent = new Intent(context, AppShopDetailActivity.class);
        intent.putExtra(POSITION, id);
        intent.putExtra(POSITION + "1", goods_type);
        intent.putExtra(POSITION + "2", coupon_url);
        // FLAG_ACTIVITY_NEW_TASK lets openMain start the screen from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods);
        // EventBus hands any stored sticky EventBean to info during register, so num_iid and
        // goods_type are set before initData builds the detail request.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // setParam runs before the request, so the banner already has its square size when images
        // arrive.
        setParam();
        getDesNet();
    }

    @SuppressLint("SetTextI18n")
    private void setViewData(final GoodDetailBean.ResultBean info) {
        coupon_url = info.getCoupon_click_url();
        tvName.setText("     " + info.getTitle());
        tvPrice.setText(info.getReserve_price() + "");
        tv1.setText(info.getCoupon_price() + "");
        // The reserve price is struck through. For type "1" with shop type C or B, its text is
        // replaced below with a prefixed price.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        setBannerData(info.getPict_url());//设置轮播

        // A long press copies the plain title, without the leading spaces, to the clipboard.
        // Returning false leaves the event unconsumed.
        tvName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager copy = (ClipboardManager) getApplicationContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText(info.getTitle());
                toastMsg("标题复制成功");
                return false;
            }
        });

        coupon_money = info.getCoupon_money();
        tv_xl.setText("月销:" + info.getMonth_sales() + "笔");

        // Only the exact text "0" hides the coupon row and its divider. Any other text, including
        // "0.00", keeps them visible.
        if (info.getCoupon_money().equals("0")) {
            rlQuan.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            rlQuan.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // Text containing ".00" is cut at its first ".": "5.00" shows "5", while "5.50" is shown
        // as it is.
        if (info.getCoupon_money().contains(".00")) {
            String sub = info.getCoupon_money().substring(0, info.getCoupon_money().indexOf("."));
            tv_yhq.setText(sub);
        } else {
            tv_yhq.setText(info.getCoupon_money());
        }
        tv_dz.setText(info.getProvcity() + "");
        // This checks the goods_type from the sticky event, not info.getGoods_type(). Type "2"
        // hides the location.
        if (goods_type.equals("2")) {
            tv_dz.setVisibility(View.GONE);
        }
        // Appending "" turns the type into a String for the switch. A type not listed, or shop
        // type other than C or B, leaves the icon and price texts as they were.
        String state = info.getGoods_type() + "";

        switch (state) {

            case "1": // 淘宝
                if (info.getShop().getShop_type().equals("C")) {
                    ivState.setImageResource(R.mipmap.tb21);
                    tvPrice.setText("淘宝价 ￥" + info.getReserve_price());
                } else if (info.getShop().getShop_type().equals("B")) {
                    ivState.setImageResource(R.mipmap.icon_tm2);
                    tvPrice.setText("天猫价 ￥" + info.getReserve_price());
                }
                break;
            case "2":  // 拼多多状态
                ivState.setImageResource(R.mipmap.icon_pdd2);
                tvOldPrice.setText("拼多多价 ￥" + info.getReserve_price());
                break;
            case "3":   //京东
                ivState.setImageResource(R.mipmap.icon_jd2);
                tvOldPrice.setText("京东 ￥" + info.getReserve_price());
                break;
        }


        // Only type "1" fills the shop block. Every other type hides llShop and its divider line1.
        if ("1".equals(info.getGoods_type())) { //淘宝才有店铺信息

            tv_qjd.setText(info.getShop().getShop_title() + "");
            tv_qjd1.setText(info.getShop().getType() + "");
            // The shop picture is loaded only when its URL is non-empty.
            if (!TextUtils.isEmpty(info.getShop().getPict_url())) {
                Picasso.with(context).load(info.getShop().getPict_url())
                        .into(img_dp);
            }
        } else {
            llShop.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }


        // Types other than "2" show the detail images in the WebView from getImg_url, with
        // JavaScript on and zoom off. Type "2" hides the WebView and builds image views instead.
        if (!info.getGoods_type().equals("2")) {

            sImgWeb.setVisibility(View.VISIBLE);
            WebSettings ws = sImgWeb.getSettings();
            // 让WebView能够执行javascript

            ws.setJavaScriptEnabled(true);
            ws.setSupportZoom(false);

            sImgWeb.loadUrl(info.getImg_url());

        } else {

            sImgWeb.setVisibility(View.GONE);

            if (info.getContont() != null && info.getContont().size() > 0) {

                // One FIT_XY ImageView per URL in getContont is appended to sImgLayout in list
                // order, and Glide loads each one.
                for (int i = 0; i < info.getContont().size(); i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(this)
                            .load(info.getContont().get(i))// 加入图片
                            .into(imageView);
                    sImgLayout.addView(imageView);
                }
            }

        }

    }

    private void getDesNet() {

        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        // The puts below go into the same map object that getGoodsDetailsNet received. Keep them
        // before createRtRx, which sends the request with code 1 for httpResponse to match.
        Observable<GoodDetailBean> getGoodsOb = RtRxOkHttp.getApiService().getGoodsDetailsNet(hashMap);

        hashMap.put("num_iid", num_iid);
        hashMap.put("goods_type", goods_type);
        hashMap.put("token", SPUtils.getToken());

        RtRxOkHttp.getInstance().createRtRx(this, getGoodsOb, this, 1);

    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int requestCode) {
        hideProgressDialog();

        // On failure the progress dialog and the loading indicator are hidden. A non-200 code
        // leaves the views unfilled.
        if (!isSuccess) {
            dismissLoading();
            return;
        }
        // Only request code 1 is handled here. The voucher request (code 20) has its own listener
        // in hintDialog.
        switch (requestCode) {
            case 1:
                dismissLoading();
                // For code 1 the success object is the GoodDetailBean from getGoodsDetailsNet, so
                // the cast matches that request.
                GoodDetailBean des = (GoodDetailBean) o;

                if (des.getCode() == 200) {
                    setViewData(des.getResult());
                }

                break;
        }
    }

    /**
     * Makes the banner square, with both sides MyApp.width, by editing its existing layout params
     * in place.
     */
    private void setParam() {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = MyApp.width;
        params.height = MyApp.width;
    }

    /**
     * Each image URL becomes a GoodImageHolder page. The two dot images are the normal and
     * selected indicators, centred under the banner.
     */
    private void setBannerData(List<String> imgList) {
        this.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GoodImageHolder();
            }
        }, imgList).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @OnClick({R.id.ivBack, R.id.rlQuan})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.ivBack:
                finish();
                break;
            case R.id.rlQuan:
                // With no saved token, the user is sent to login and no request is made. Otherwise
                // the "consume" reply comes back to response under that tag.
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    goTo(AppLoginActivity.class);
                    return;
                }
                sHttpManager.consume(this, SPUtils.getToken(), "consume", this);
                break;

        }
    }


    /**
     * 阿里授权
     */
    public void tbLogin(final String url) {

        // On success the login flag and access token are saved. The "session_key" request is sent
        // only when url is non-empty, and its reply opens coupon_url. A failure shows its message.
        AliManage.aliLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String openId, String userNick) {

                // goBuy and the voucher reply check this flag, and when it is set they send
                // "session_key" directly instead of logging in again.
                s.putBoolean("IS_ALI_LOGIN", true);
                SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);

                if (!TextUtils.isEmpty(url)) {
                    sHttpManager.updateOrder(AppShopDetailActivity.this, SPUtils.getToken(),
                            SPUtils.getAccessToken(), "session_key", AppShopDetailActivity.this);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("", "");
                toastMsg(msg);
            }
        });
    }

    /**
     * Returns true only when getPackageInfo finds pkgName. NameNotFoundException for a missing
     * package, and any RuntimeException, both lead to false.
     */
    public static boolean checkHasInstalledApp(@NonNull Context context, String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            packageInfo = null;
        }
        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Being sticky, this receives the last posted EventBean at register as well as later posts. An
     * empty tag or flag keeps the earlier num_iid or goods_type, which stays null if never set.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {

        if (!TextUtils.isEmpty(bean.getTag()))
            num_iid = bean.getTag();

        if (!TextUtils.isEmpty(bean.getFlag()))
            goods_type = bean.getFlag();
    }

    /**
     * sHttpManager replies arrive here, keyed by the tag passed with each call: "session_key" from
     * updateOrder and "consume" from the coupon tap.
     */
    @Override
    public void response(Object o, String action) {

        hideProgressDialog();

        switch (action) {

            case "session_key":
                // A "200" reply opens coupon_url through AliManage. Any other code shows a hint
                // dialog and opens nothing.
                ResBindSessionKeyBean bean = gson(o, ResBindSessionKeyBean.class);
                if (!bean.getCode().equals("200")) {
                    Utils.hintDialog(this, "领券失败", 2);
                    return;
                }
                AliManage.getInstance(this)
                        .showUrl(coupon_url, new TaoGoodsLitener());
                break;
            case "consume":
                ResConsumeBean resConsumeBean = gson(o, ResConsumeBean.class);

                if (!resConsumeBean.getCode().equals("200")) {
                    Utils.hintDialog(this, "服务器异常", 2);
                    return;
                } else if (resConsumeBean.getResult() != 2) {

                    goBuy();

                } else {
                    hintDialog(coupon_money);
                }
                break;
        }
    }

    @Override
    public void error(String msg) {

        hideProgressDialog();
        toastMsg(msg);
    }

    private void goBuy() {

        // Types "0" and "1" share one path. With the saved login flag, a "session_key" request
        // goes out at once; otherwise tbLogin logs in first and sends it on success. Other types
        // not listed do nothing.
        switch (goods_type) {
            case "0":  //0 淘宝
            case "1":  //1 天猫
                if (s.getBoolean("IS_ALI_LOGIN")) {
                    sHttpManager.updateOrder(this, SPUtils.getToken(),
                            SPUtils.getAccessToken(), "session_key", this);
                } else {
                    tbLogin(coupon_url);
                }

                break;


            case "2":    // 2   拼多多

                // When the package is installed, coupon_url opens as an ACTION_VIEW URI and this
                // screen closes. Otherwise only a toast is shown.
                boolean isInstall = checkHasInstalledApp(getApplicationContext(),
                        "com.xunmeng.pinduoduo");
                if (isInstall) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(coupon_url));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.toast(context, "您尚未安装拼多多，请安装拼多多后，再领取");
                }

                break;

        }

    }

    /**
     * Held in a field so that its own yes listener can dismiss it.
     */
    SelfVouDialog vouDialog;

    public void hintDialog(String content) {

        // The dialog text includes coupon_money, the same amount the voucher request sends as
        // "money".
        vouDialog = new SelfVouDialog(this, "购买该商品，将扣除" + content + "元商城抵用券，此操作不可撤销");
        vouDialog.show();
        vouDialog.setYesOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                vouDialog.dismiss();
                showProgressDialog("正在跳转..", 0);

                BaseParameter hashMap = BaseParameter.getHashMap();
                // As in getDesNet, the entries are put into the same map after getGoodsVouNet
                // receives it and before createRtRx sends the request, with code 20.
                Observable<BaseBean> getVouOb = RtRxOkHttp.getApiService().getGoodsVouNet(hashMap);

                hashMap.put("num_iid", num_iid);
                hashMap.put("goods_type", goods_type);
                hashMap.put("money", coupon_money);
                hashMap.put("token", SPUtils.getToken());
                RtRxOkHttp.getInstance().createRtRx(AppShopDetailActivity.this, getVouOb, new HttpRxListener() {
                    @Override
                    public void httpResponse(Object response, boolean isSuccess, int requestCode) {
                        // Both indicators are cleared first, so they close whether the request
                        // succeeds or fails.
                        dismissLoading();
                        hideProgressDialog();
                        // A failed request hands over its error, not a bean, and the claim stops.
                        if (!isSuccess) return;
                        BaseBean vouBean = (BaseBean) response;

                        // This reply is checked with getCode2 and getMsg2 rather than the code
                        // fields used by the other replies.
                        if (vouBean.getCode2() == 200) {
                            // On success this switch repeats goBuy's routing by goods_type. A
                            // change to one branch needs the same change in the other.
                            switch (goods_type) {
                                case "0":  //0 淘宝
                                case "1":  //1 天猫
                                    if (s.getBoolean("IS_ALI_LOGIN")) {
                                        sHttpManager.updateOrder(AppShopDetailActivity.this, SPUtils.getToken(),
                                                SPUtils.getAccessToken(), "session_key", AppShopDetailActivity.this);
                                    } else {
                                        tbLogin(coupon_url);
                                    }

                                    break;

                                case "2":    // 2   拼多多
                                    boolean isInstall = checkHasInstalledApp(getApplicationContext(),
                                            "com.xunmeng.pinduoduo");
                                    if (isInstall) {

                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(coupon_url));
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ToastUtils.toast(context, "您尚未安装拼多多，请安装拼多多后，再领取");
                                    }

                                    break;

                            }
                        } else {
                            // A voucher reply other than 200 shows its message and opens nothing.
                            hideProgressDialog();
                            ToastUtils.toast(AppShopDetailActivity.this, vouBean.getMsg2());

                        }

                    }
                }, 20);
            }
        });

    }

}
