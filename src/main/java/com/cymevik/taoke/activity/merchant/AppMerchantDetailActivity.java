/*
 * Merchant detail screen that shows one merchant's data and offers calling, coupon claiming and
 * navigation in an external map app. The merchant arrives as a sticky EventBean stored by info.
 * initData casts that bean's object and fills the views, so the event must be delivered before
 * initData runs. The call tap asks for permission and dials only once permissionSuccess gets code
 * 1001, and the coupon tap sends a request whose "coupon" reply is shown as a dialog. The location
 * tap opens a popup inflated in initView, and each of its buttons, wired in initListener, launches
 * one map app by URI and then dismisses the popup.
 */
package com.cymevik.taoke.activity.merchant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResBaseBean;
import com.cymevik.taoke.bean.ResMerchantListBean;
import com.cymevik.taoke.utils.Utility;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_merchant_detail_activity)
public class AppMerchantDetailActivity extends BaseActivity implements RxJavaCallBack, View.OnClickListener {
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sImg)
    ImageView sImg;
    @BindView(R.id.sName)
    TextView sName;
    @BindView(R.id.sDistance)
    TextView sDistance;
    @BindView(R.id.sMobile)
    TextView sMobile;
    @BindView(R.id.sCoupon)
    TextView sCoupon;
    @BindView(R.id.sAddress)
    TextView sAddress;
    @BindView(R.id.sDesc)
    TextView sDesc;
    @BindView(R.id.sTitle)
    TextView sTitle;

    /**
     * Set in initData and read by the click handlers, the dialer and the map launchers; it is null
     * until initData runs.
     */
    private ResMerchantListBean.ResultBean merchant;
    /**
     * Created once in initView around pop, with full width and content height, and reused for each
     * location tap.
     */
    private PopupWindow popupWindow;
    private View pop;
    @BindView(R.id.sImgLayout)
    LinearLayout sImgLayout;
    @BindView(R.id.sCouponLayout)
    LinearLayout sCouponLayout;
    @BindView(R.id.sCall)
    FrameLayout sCall;
    @BindView(R.id.sLocation)
    FrameLayout sLocation;

    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        sTitle.setText("商家详情");
        // Light status bar text over the red toolbar color set below.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        sToolbar.setBackgroundColor(Color.parseColor("#d33c40"));
        supportToolBar(sToolbar);
        // Inflated without a parent; the PopupWindow below sets its size.
        pop = LayoutInflater.from(this).inflate(R.layout.app_map_location_layout, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initEventBus(this);
    }


    @Override
    protected void initListener() {
        pop.findViewById(R.id.sGaoDe).setOnClickListener(this);
        pop.findViewById(R.id.sBaiDu).setOnClickListener(this);
        pop.findViewById(R.id.sTX).setOnClickListener(this);
        pop.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Requires bean, stored by info, to hold a ResMerchantListBean.ResultBean; any other
        // object makes this cast throw.
        merchant = (ResMerchantListBean.ResultBean) bean.getObject();
        glide(merchant.getThumb(), sImg);
        sName.setText(merchant.getName());
        sDistance.setText("距离: " + merchant.getDistance() + "km");
        sMobile.setText(merchant.getTel());
        sAddress.setText(merchant.getAddress());
        sDesc.setText(merchant.getContent());
        // The coupon row is made visible only for a non-empty title; otherwise it keeps the
        // visibility given by the layout.
        if (!isEmpty(merchant.getTitle())) {
            sCouponLayout.setVisibility(View.VISIBLE);
            sCoupon.setText(merchant.getTitle());
        }
        // Adds one FIT_XY ImageView per image URL in list order; a null or empty list adds none.
        // The views carry no layout params, so addView gives them the container's defaults.
        if (merchant.getImg() != null && merchant.getImg().size() > 0) {
            for (int i = 0; i < merchant.getImg().size(); i++) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(merchant.getImg().get(i))
                        .into(iv);
                sImgLayout.addView(iv);
            }
        }
    }

    @OnClick({R.id.sBack, R.id.sCall, R.id.sDraw, R.id.sLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sBack:
                onBackPressed();
                break;
            case R.id.sCall:
                // Dialing waits for permissionSuccess with this same code 1001.
                requestPermission(AppConstant.CALL_REQUEST_PERMISSIONS, 1001);
                break;
            case R.id.sDraw:
                // Claims the merchant's coupon with the stored token; the reply is handled in
                // response as "coupon".
                sHttpManager.getCoupon(this, TOKEN, merchant.getCoupon_id(), this);
                break;
            case R.id.sLocation:
                // Shows the map chooser anchored to the tapped view.
                AppUtils.showPopWindow(this, view, popupWindow);
                break;
        }
    }

    @Override
    protected void permissionSuccess(int code) {
        if (code == 1001) {
            Utility.makePhone(this, merchant.getTel());
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object response, String method) {
        switch (method) {
            case "coupon":
                showLog(response.toString());
                ResBaseBean couponBean = gson(response, ResBaseBean.class);
                // Both outcomes show the server message; only the dialog's second argument
                // differs, 2 for a non-"200" code and 1 for "200".
                if (!couponBean.getCode().equals("200")) {
                    Utils.hintDialog(this, couponBean.getMsg(), 2);
                } else {
                    Utils.hintDialog(this, couponBean.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void error(String msg) {
        // Request errors are only toasted.
        toast(msg);
    }

    @Override
    public void onClick(View v) {
        // Each map button launches its app and then dismisses the popup, and cancel only
        // dismisses. When the app is missing, the launcher has already dismissed it and shown a
        // hint.
        switch (v.getId()) {
            case R.id.sGaoDe:
                goToGaoDeMap();
                popupWindow.dismiss();
                break;
            case R.id.sBaiDu:
                goToBaiDuMap();
                popupWindow.dismiss();
                break;
            case R.id.sTX:
                goToTXMap();
                popupWindow.dismiss();
                break;
            case R.id.cancel:
                popupWindow.dismiss();
                break;
        }
    }

    //腾讯地图
    private void goToTXMap() {
        // The package is checked first, so startActivity runs only when the app is present.
        if (!Utils.isInstalledMap(getPackageManager(), "com.tencent.map")) {
            Utils.hintDialog(this, "未安装腾讯地图", 2);
            popupWindow.dismiss();
            return;
        }
        // Passes the stored latitude,longitude unchanged as the destination; unlike the other two
        // launchers, this intent names no package.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(merchant.getLatitude())
                .append(",").append(merchant.getLongitude());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    //百度地图
    private void goToBaiDuMap() {
        if (!Utils.isInstalledMap(getPackageManager(), "com.baidu.BaiduMap")) {
            Utils.hintDialog(this, "未安装百度地图", 2);
            popupWindow.dismiss();
            return;
        }
        // Only the Baidu route converts coordinates, through GCJ2BD; the Amap and Tencent routes
        // use the stored values. GCJ2BD throws if either string is not a number.
        LatLng bd = GCJ2BD(merchant.getLatitude(), merchant.getLongitude());
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?location=")
                .append(bd.latitude)
                .append(",")
                .append(bd.longitude)
                .append("&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent);
    }

    //高德地图
    private void goToGaoDeMap() {
        if (!Utils.isInstalledMap(getPackageManager(), "com.autonavi.minimap")) {
            Utils.hintDialog(this, "未安装高德地图", 2);
            popupWindow.dismiss();
            return;
        }
        // Builds the navi URI from the stored lat and lon plus fixed dev 0 and style 2.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=").append(merchant.getLatitude())
                .append("&lon=").append(merchant.getLongitude())
                .append("&dev=").append(0)
                .append("&style=").append(2);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * Converts a latitude/longitude pair given as strings. Both must parse as doubles, otherwise
     * Double.parseDouble throws. The point is turned into polar form, its radius and angle are
     * nudged slightly (the nudges take the coordinates times x_pi = PI * 3000 / 180), and then it
     * is shifted by 0.0065 in longitude and 0.006 in latitude.
     * Example: lat "0", lng "0" gives z = 0 and theta = 0.000003, so the result is lat 0.006, lng
     * 0.0065.
     */
    public static LatLng GCJ2BD(String lat, String lng) {
        double x = Double.parseDouble(lng), y = Double.parseDouble(lat);
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // LatLng takes latitude first, so bd_lat comes before bd_lng.
        return new LatLng(bd_lat, bd_lng);
    }


}
