/*
 * Shows one product's detail page and lets the user claim its coupon. initView reads the product
 * id and goods type from the launching intent. initData sizes the banner and sends the detail
 * request (code 1), and its reply reaches setViewData, which fills the views and stores coupon_url
 * and coupon_money for later. Tapping the coupon row needs a saved token, then goBuy picks a route
 * by goods type: types "0" and "1" bind the Alibc session through updateOrder, logging in first if
 * the stored IS_ALI_LOGIN flag is unset, and the "session_key" reply opens coupon_url through
 * AliManage. Type "2" opens coupon_url in the app installed as com.xunmeng.pinduoduo. A "consume"
 * reply either calls goBuy or shows a voucher dialog whose confirmed request repeats goBuy's
 * routing.
 */
package com.cymevik.taoke.activity.home;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import rx.Observable;

public class AppShopDetailActivity1 extends BaseActivity implements HttpRxListener, RxJavaCallBack {

    /**
     * Key for the product id extra; the title and goods type use the same key with "1" and "2"
     * appended by string concatenation, so openMain and initView must build the keys the same way.
     */
    private static final String POSITION = "AppShopDetailActivity";

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.sImgWeb)
    WebView sImgWeb;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.sImgLayout)
    LinearLayout sImgLayout;
    @BindView(R.id.rlQuan)
    RelativeLayout rlQuan;
    @BindView(R.id.tv_qjd)
    TextView tv_qjd;
    @BindView(R.id.tv_qjd1)
    TextView tv_qjd1;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.img_dp)
    SimpleDraweeView img_dp;
    @BindView(R.id.tv_dpdetails1)
    TextView tv_dpdetails1;
    @BindView(R.id.tv_dpdetails2)
    TextView tv_dpdetails2;
    @BindView(R.id.tv_dpdetails3)
    TextView tv_dpdetails3;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.viewState)
    View viewState;
    /**
     * Starts empty so that a coupon tap before the details arrive reaches tbLogin with "", and the
     * login then skips updateOrder.
     */
    private String coupon_url = "";
    private String num_iid;
    private String goods_type;
    /**
     * Copied from the detail reply and later sent as the "money" parameter of the voucher request.
     */
    private String coupon_money;
    /**
     * Kept in a field so the yes-click listener built in hintDialog can dismiss the same dialog.
     */
    SelfVouDialog vouDialog;

    public static void openMain(Context context, String title, String num_iid, String goods_type) {
        Intent intent = new Intent(context, AppShopDetailActivity1.class);

        intent.putExtra(POSITION, num_iid);
        intent.putExtra(POSITION + 1, title);
        intent.putExtra(POSITION + 2, goods_type);

        // Needed because the caller's context may not be an Activity, and starting an activity
        // from any other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods);
        // goods_type from the intent, not the one in the detail reply, drives goBuy, the voucher
        // routing and whether the address line is hidden.
        num_iid = getIntent().getStringExtra(POSITION);
        goods_type = getIntent().getStringExtra(POSITION + 2);
    }

    @Override
    public void initData() {
        // The banner is made square before the request, so its size is settled when the pictures
        // arrive.
        setParam();
        getDesNet();
    }

    @SuppressLint("SetTextI18n")
    private void setViewData(final GoodDetailBean.ResultBean info) {
        // Saved here because goBuy, the "session_key" reply and the code-100 branch all open this
        // URL later.
        coupon_url = info.getCoupon_click_url();
        tvName.setText("     " + info.getTitle());
        tvPrice.setText(info.getReserve_price() + "");
        tv1.setText(info.getCoupon_price() + "");
        // Strikes through the price text; the switch below may later replace that text with a
        // labelled price for goods type "1".
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setBannerData(info.getPict_url());
        tvName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(info.getTitle());
                toastMsg("标题复制成功");
                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling still runs after the copy.
                return false;
            }
        });

        coupon_money = info.getCoupon_money();
        tv_xl.setText("月销:" + info.getMonth_sales() + "笔");
        // A coupon worth "0" hides the coupon row and its divider, which also removes the only
        // click path into goBuy.
        if (info.getCoupon_money().equals("0")) {
            rlQuan.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            rlQuan.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // Drops a ".00" ending, e.g. "5.00" is cut at the first dot to "5"; "5.50" has no ".00"
        // and is shown unchanged.
        if (info.getCoupon_money().contains(".00")) {
            String str = info.getCoupon_money().substring(0, info.getCoupon_money().indexOf("."));
            tv_yhq.setText(str);
        } else {
            tv_yhq.setText(info.getCoupon_money());
        }
        tv_dz.setText(info.getProvcity() + "");
        if (goods_type.equals("2")) {
            tv_dz.setVisibility(View.GONE);
        }
        // Appending "" turns the goods type into a String, so a null type becomes "null" and
        // matches no case.
        switch (info.getGoods_type() + "") {
            case "1":
                //淘宝
                if (info.getShop().getShop_type().equals("C")) {
                    ivState.setImageResource(R.mipmap.tb21);
                    tvPrice.setText("淘宝价 ￥" + info.getReserve_price());
                } else if (info.getShop().getShop_type().equals("B")) {
                    ivState.setImageResource(R.mipmap.icon_tm2);
                    tvPrice.setText("天猫价 ￥" + info.getReserve_price());
                }
                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                // Types "2" and "3" write the labelled price into tvOldPrice and leave tvPrice
                // holding the bare reserve price.
                tvOldPrice.setText("拼多多价 ￥" + info.getReserve_price());
                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                tvOldPrice.setText("京东 ￥" + info.getReserve_price());
                break;
        }

        // Only goods type "1" has shop data to show; for every other type the shop block and its
        // divider are hidden.
        if ("1".equals(info.getGoods_type())) {
            tv_qjd.setText(info.getShop().getShop_title() + "");
            tv_qjd1.setText(info.getShop().getType() + "");
            if (!TextUtils.isEmpty(info.getShop().getPict_url())) {
                Picasso.with(context).load(info.getShop().getPict_url()).into(img_dp);
            }
        } else {
            llShop.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        // Types other than "2" get their detail images as a web page in the WebView with
        // JavaScript on. Type "2" gets one Glide-loaded ImageView per URL in contont, appended to
        // sImgLayout. A null or empty list adds nothing.
        if (!info.getGoods_type().equals("2")) {
            sImgWeb.setVisibility(View.VISIBLE);
            WebSettings weSet = sImgWeb.getSettings();
            weSet.setJavaScriptEnabled(true);
            weSet.setSupportZoom(false);
            sImgWeb.loadUrl(info.getImg_url());
        } else {
            sImgWeb.setVisibility(View.GONE);
            if (info.getContont() != null && info.getContont().size() > 0) {
                for (int i = 0; i < info.getContont().size(); i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(this).load(info.getContont().get(i)).into(imageView);
                    sImgLayout.addView(imageView);
                }
            }
        }
    }

    private void getDesNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        // The parameters go into the same map object passed to getGoodsDetailsNet, and they are
        // put in before createRtRx starts the request with code 1, which httpResponse handles.
        Observable<GoodDetailBean> observable = RtRxOkHttp.getApiService().getGoodsDetailsNet(hashMap);
        hashMap.put("num_iid", num_iid);
        hashMap.put("goods_type", goods_type);
        hashMap.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object t, boolean isOk, int requestCode) {
        hideProgressDialog();
        if (isOk) {
            switch (requestCode) {
                case 100:
                    AliManage.getInstance(this).showUrl(coupon_url, new TaoGoodsLitener());
                    break;
                case 1:
                    dismissLoading();
                    GoodDetailBean goodsDetailsBean = (GoodDetailBean) t;
                    if (goodsDetailsBean.getCode() == 200) {
                        setViewData(goodsDetailsBean.getResult());
                    }
                    break;
            }
        } else {
            dismissLoading();
            if (requestCode == 100) {
                Utils.hintDialog(this, "跳转详情失败", 2);
            }
        }

    }

    @Override
    public void response(Object response, String action) {
        hideProgressDialog();
        switch (action) {
            case "session_key":
                ResBindSessionKeyBean sessionKeyBean = gson(response, ResBindSessionKeyBean.class);
                if (sessionKeyBean.getCode().equals("200")) {
                    AliManage.getInstance(this).showUrl(coupon_url, new TaoGoodsLitener());
                } else {
                    Utils.hintDialog(this, "领券失败", 2);
                }
                break;
            case "consume":
                ResConsumeBean consumeBean = gson(response, ResConsumeBean.class);
                if (consumeBean.getCode().equals("200")) {
                    if (consumeBean.getResult() != 2) {
                        goBuy();
                    } else {
                        hintDialog(coupon_money);
                    }
                } else {
                    Utils.hintDialog(this, "服务器异常", 2);
                }
                break;
        }

    }

    @Override
    public void error(String error) {
        hideProgressDialog();
        toastMsg(error);
    }

    private void setParam() {
        ViewGroup.LayoutParams linearParams = banner.getLayoutParams(); //取控件banner当前的布局参数
        // Width and height are both set to MyApp.width on the banner's existing params object, so
        // the banner becomes a square as wide as that value.
        linearParams.width = MyApp.width;// 控件的宽强制设成屏幕
        linearParams.height = MyApp.width;// 控件的高强制设成屏幕宽
    }

    private void setBannerData(List<String> pic) {
        // Each page gets a new GoodImageHolder, and the two indicator images serve as the normal
        // and the selected dot, centred horizontally.
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new GoodImageHolder();
                    }
                }, pic)
                .setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    @OnClick({R.id.ivBack, R.id.rlQuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlQuan:
                // A missing token sends the user to the login screen instead of claiming, because
                // every claim request below sends SPUtils.getToken().
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    goTo(AppLoginActivity.class);
                } else {
                    goBuy();
                }
                break;
        }
    }

    /**
     * After a successful Alibc login, the flag and access token are saved before updateOrder reads
     * them back. An empty url skips the order update. A login failure shows its message.
     */
    public void tbLogin(final String url) {
        AliManage.aliLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String openId, String userNick) {
                //登录成功
                s.putBoolean("IS_ALI_LOGIN", true);
                // The access token comes from the Alibc session right after login; the updateOrder
                // call below reads it back through SPUtils.getAccessToken().
                SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
                if (!TextUtils.isEmpty(url)) {
                    // The "session_key" action makes the reply arrive in response, which opens
                    // coupon_url on code "200".
                    sHttpManager.updateOrder(AppShopDetailActivity1.this, SPUtils.getToken(), SPUtils.getAccessToken(), "session_key", AppShopDetailActivity1.this);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //登录失败
                Log.e("", "");
                toastMsg(msg);
            }
        });
    }

    public static boolean checkHasInstalledApp(@NonNull Context context, String pkgName) {
        // getPackageInfo throws NameNotFoundException when the package is absent. That case, or
        // any RuntimeException, leaves flag false, so the method returns true only when the lookup
        // succeeds.
        boolean flag = false;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            flag = true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
        }
        return flag;
    }

    private void goBuy() {
        // Types "0" and "1" follow the same path. With IS_ALI_LOGIN set they call updateOrder at
        // once; otherwise tbLogin logs in first and calls updateOrder afterwards only if
        // coupon_url is non-empty. Any goods type other than "0", "1" or "2" does nothing.
        switch (goods_type) {
            case "0":
                //先判断是否淘宝登录了没有
                if (s.getBoolean("IS_ALI_LOGIN")) {
                    sHttpManager.updateOrder(this, SPUtils.getToken(), SPUtils.getAccessToken(), "session_key", this);
                } else {
                    tbLogin(coupon_url);
                }
                break;
            case "1":
                if (s.getBoolean("IS_ALI_LOGIN")) {
                    sHttpManager.updateOrder(this, SPUtils.getToken(), SPUtils.getAccessToken(), "session_key", this);
                } else {
                    tbLogin(coupon_url);
                }
                break;
            case "2":
                //判断拼多多是否安装
                if (checkHasInstalledApp(getApplicationContext(), "com.xunmeng.pinduoduo")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(coupon_url));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.toast(context, "您尚未安装拼多多，请安装拼多多后，再领取");
                }
                break;
        }
    }

    public void hintDialog(final String content) {
        // content is used only in the message; the request below sends coupon_money.
        vouDialog = new SelfVouDialog(this, "购买该商品，将扣除" + content + "元商城抵用券，此操作不可撤销");
        vouDialog.show();
        // The request runs only after the user confirms, since the dialog text says the voucher
        // deduction cannot be undone. Request code 20 goes to this inner listener, not to the
        // activity's httpResponse.
        vouDialog.setYesOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vouDialog.dismiss();
                showProgressDialog("正在跳转..", 0);
                BaseParameter hashMap = BaseParameter.getHashMap();
                Observable<BaseBean> observable = RtRxOkHttp.getApiService().getGoodsVouNet(hashMap);
                hashMap.put("num_iid", num_iid);
                hashMap.put("goods_type", goods_type);
                hashMap.put("money", coupon_money);
                hashMap.put("token", SPUtils.getToken());
                RtRxOkHttp rtRxOkHttp = RtRxOkHttp.getInstance();
                rtRxOkHttp.createRtRx(AppShopDetailActivity1.this, observable, new HttpRxListener() {
                    @Override
                    public void httpResponse(Object response, boolean isOk, int requestCode) {
                        dismissLoading();
                        hideProgressDialog();
                        // A failed request hands over its error, not a bean, and the claim stops.
                        if (!isOk) return;
                        BaseBean vouBean = (BaseBean) response;
                        // Success is read from getCode2 here, unlike the detail reply, which
                        // checks getCode. On 200 the same goods-type routing as goBuy runs,
                        // repeated in full.
                        if (vouBean.getCode2() == 200) {
                            switch (goods_type) {
                                case "0":
                                    //先判断是否淘宝登录了没有
                                    if (s.getBoolean("IS_ALI_LOGIN")) {
                                        sHttpManager.updateOrder(AppShopDetailActivity1.this, SPUtils.getToken(), SPUtils.getAccessToken(), "session_key", AppShopDetailActivity1.this);
                                    } else {
                                        tbLogin(coupon_url);
                                    }
                                    break;
                                case "1":
                                    if (s.getBoolean("IS_ALI_LOGIN")) {
                                        sHttpManager.updateOrder(AppShopDetailActivity1.this, SPUtils.getToken(), SPUtils.getAccessToken(), "session_key", AppShopDetailActivity1.this);
                                    } else {
                                        tbLogin(coupon_url);
                                    }
                                    break;
                                case "2":
                                    //判断拼多多是否安装
                                    if (checkHasInstalledApp(getApplicationContext(), "com.xunmeng.pinduoduo")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(coupon_url));
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ToastUtils.toast(context, "您尚未安装拼多多，请安装拼多多后，再领取");
                                    }
                                    break;
                            }
                        } else {
                            // On a non-200 code the server's getMsg2 text is shown and no claim
                            // route runs.
                            hideProgressDialog();
                            ToastUtils.toast(AppShopDetailActivity1.this, vouBean.getMsg2());
                        }
                    }
                }, 20);
            }
        });
    }
}
