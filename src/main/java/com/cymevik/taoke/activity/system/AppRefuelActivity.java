/*
 * Shows a location-aware web page inside an X5 web view and hands navigation off to external map
 * apps. initData takes the page prefix from a sticky EventBean, then starts a one-shot AMap
 * location request. onLocationChanged appends the stored phone number and the fix (or fixed
 * fallback coordinates), and setData loads the result; onResume reloads it with a city chosen on
 * another screen. The page's JavaScript object reports a destination through onNavigate, which
 * fills lat and lng for the popup's map buttons. Back presses walk the web history until the page
 * title marks the end page.
 */
package com.cymevik.taoke.activity.system;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.SP;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.view.CustomNavigationJsObject;
import com.cymevik.taoke.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_refuel_activity)
public class AppRefuelActivity extends BaseActivity implements AMapLocationListener, View.OnClickListener, CustomNavigationJsObject.OnNavigateListener {

    @BindView(R.id.sWeb)
    X5WebView x5webView;
    @BindView(R.id.sLeftBack)
    FrameLayout sLeftBack;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mSwitchCity)
    FrameLayout mSwitchCity;
    @BindView(R.id.sCity)
    TextView sCity;
    @BindView(R.id.sFieldLocation)
    LinearLayout sFaildLocation;
    /**
     * Popup holding the map-app choices, with pop as its content view; setData hands it, with
     * mSwitchCity, to the page's JavaScript object.
     */
    private PopupWindow popupWindow;
    private View pop;
    private boolean isLocation;
    /**
     * Last successful fix; written only when the location error code is 0.
     */
    private AMapLocation amapLocation;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Destination coordinates as strings, set only by onNavigate; the map buttons read them, and
     * goToBaiDuMap parses them as doubles.
     */
    private String lng;
    private String lat;
    /**
     * Page prefix taken from the sticky event in initData; the phone number is appended to it
     * directly, then latitude and longitude parameters.
     */
    private String oilUrl;
    /**
     * URL last built by onResume or onLocationChanged and passed to setData.
     */
    private String url;
    /**
     * True while the page title equals the end-page title; onKeyUp then leaves the activity
     * instead of stepping back in the web history.
     */
    private boolean isFinish;

    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        supportToolBar(toolBar);
        // The dialog stays up until a loaded page reports 100% progress, or until
        // onLocationChanged finds no prefix.
        showProgressDialog("正在定位中..", 0);
        pop = LayoutInflater.from(this).inflate(R.layout.app_map_location_layout, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //初始化定位信息
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // Registering here lets the sticky EventBean reach info() and fill bean, which initData
        // and onResume read.
        initEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String phone = SPUtils.getPhone();
        // Only an event flagged by the city-switch screen carries a LatLng, and the cast below
        // relies on that flag. Example: oilUrl "P", phone "123" and a chosen point of 30.5/120.1
        // give "P123&latitude=30.5&longitude=120.1".
        if (bean != null && bean.getObject() != null && !isEmpty(bean.getFlag()) && bean.getFlag().equals("AppSwitchCityActivity")) {
            if (!isEmpty(bean.getTag())){
                sCity.setText(bean.getTag());
            }
            LatLng object = (LatLng) bean.getObject();
            url = oilUrl + phone + "&latitude=" + object.latitude + "&longitude=" + object.longitude;
            setData(url);
        }
    }

    @Override
    protected void initListener() {
        /*设置定位回调监听*/
        mLocationClient.setLocationListener(this);
        // The popup's four entries share onClick, which tells them apart by view id.
        pop.findViewById(R.id.sGaoDe).setOnClickListener(this);
        pop.findViewById(R.id.sBaiDu).setOnClickListener(this);
        pop.findViewById(R.id.sTX).setOnClickListener(this);
        pop.findViewById(R.id.cancel).setOnClickListener(this);
        mSwitchCity.setOnClickListener(this);
        sFaildLocation.setOnClickListener(this);
        sLeftBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        /*设置定位参数*/
        if (bean != null && !isEmpty(bean.getTag()) && !isEmpty(bean.getFlag()) && bean.getFlag().equals("AppMainRecommendFragment")) {
            // Only an event flagged by the recommend screen supplies the prefix; otherwise oilUrl
            // keeps its value, and while it is null onLocationChanged shows the failure toast
            // instead of loading.
            oilUrl = bean.getTag();
        }
        // The option object is reused when the retry tap calls initData again.
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选 设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationOption.setOnceLocation(true);//设置是否只定位一次,默认为false
        mLocationOption.setHttpTimeOut(10000);//设置网络请求超时时间
        /*给定位客户端对象设置定位参数*/
        mLocationClient.setLocationOption(mLocationOption);
        /*启动定位*/
        mLocationClient.startLocation();
    }

    /*可在其中解析 amapLocation 获取相应内容*/
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Every branch that has a prefix ends in setData, so the page still loads when locating
        // fails, using the fixed fallback coordinates.
        String phone = SPUtils.getPhone();
        if (!isEmpty(oilUrl)) {
            if (amapLocation != null) {
                // Error code 0 is the success case; any other code shows the retry view, logs the
                // result and reopens the dialog.
                if (amapLocation.getErrorCode() == 0) {
                    sFaildLocation.setVisibility(View.GONE);
                    this.amapLocation = amapLocation;
                    isLocation = true;
                    url = oilUrl + phone + "&latitude=" + this.amapLocation.getLatitude() + "&longitude=" + this.amapLocation.getLongitude();
                } else {
                    sFaildLocation.setVisibility(View.VISIBLE);
                    isLocation = false;
                    toast("定位失败");
                    showLog(amapLocation.toString());
                    showProgressDialog("重新定位中..", 0);
                    url = oilUrl + phone + "&latitude=39.56&longitude=116.20";
                }
            } else {
                // A null result takes the same fallback path, but without a toast or a new dialog.
                sFaildLocation.setVisibility(View.VISIBLE);
                isLocation = false;
                url = oilUrl + phone + "&latitude=39.56&longitude=116.20";
            }
            setData(url);
        } else {
            // With no prefix nothing can be loaded, so the dialog is closed here rather than by
            // page progress.
            hideProgressDialog();
            toast("加载失败, 请联系客服人员");
        }
    }

    /**
     * Loads the URL, then installs the bridge and both clients. Each call builds a new JavaScript
     * object exposed to the page as czb, and the clients below capture this call's url parameter,
     * not the field.
     */
    private void setData(String url) {
        x5webView.loadUrl(url);
        final CustomNavigationJsObject navigationJsObject = new CustomNavigationJsObject(this, popupWindow, mSwitchCity);
        navigationJsObject.setOnNavigateListener(this);
        x5webView.addJavascriptInterface(navigationJsObject, "czb");
        x5webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // A page titled as the login page triggers a reload of the URL passed to setData.
                if (s.equals("登录")) {
                    x5webView.loadUrl(url);
                }
                isFinish = s.equals("一键加油");
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress 100 is where the locating dialog closes once a page is loading.
                if (i == 100) {
                    hideProgressDialog();
                }
            }
        });
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true on every path keeps the view from loading any URL by itself;
                // allowed pages are loaded explicitly below. Payment-app schemes first step the
                // web view back, then open an external app.
                if (s.startsWith("weixin://") || s.contains("alipays://platformapi")) {
                    // Accounts with level 1 and pid "0" are refused before any app is started.
                    if (SP.level(AppRefuelActivity.this) == 1 && SP.pid(AppRefuelActivity.this).equals("0")) {
                        x5webView.goBack();
                        AppRefuelActivity.this.toast("游客暂不可使用此功能，详情请联系运营商");
                        return true;
                    }
                    x5webView.goBack();
                    // startActivity throws when no app handles the scheme; the catch turns that
                    // into a toast.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                    } catch (Exception e) {
                        AppRefuelActivity.this.toast("未安装相应的客户端");
                    }
                } else if (s.startsWith("http://m.amap.com")) {
                    webView.loadUrl(s);
                } else if (s.startsWith("androidamap://route")) {
                    return true;
                } else if (s.startsWith("http://ditu.amap.com") || s.startsWith("https://ditu.amap.com")) {/*不处理*/
                } else if (!TextUtils.equals(Uri.parse(s).getHost(), Uri.parse(url).getHost())) {/*其他网站 交给浏览器, 不带czb*/
                    // Hosts that differ from the host of the URL passed to setData open in an
                    // external app, so they never receive the extra header.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (Exception e) {
                        AppRefuelActivity.this.toast("未安装相应的客户端");
                    }
                } else {
                    // Same-host links are reloaded with the header pair held by the JavaScript
                    // object once it has a key; otherwise they load plainly.
                    if (navigationJsObject != null && navigationJsObject.getKey() != null) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put(navigationJsObject.getKey(), navigationJsObject.getValue());
                        webView.loadUrl(s, extraHeaders);
                    } else {
                        webView.loadUrl(s);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sFieldLocation:
                // Hiding the failure view and rerunning initData starts a fresh one-shot location
                // request.
                sFaildLocation.setVisibility(View.GONE);
                initData();
                break;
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
            case R.id.sLeftBack:   //返回, as the back key
                // A synthetic back key goes through onKeyUp, so the toolbar button and the
                // hardware key behave the same.
                onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
        }
    }

    private void goToTXMap() {
        // Each map launcher checks the app's package first and shows a hint dialog when it is
        // absent; coordinates come from the last onNavigate call.
        boolean installedTxMap = Utils.isInstalledMap(getPackageManager(), "com.tencent.map");
        if (!installedTxMap) {
            Utils.hintDialog(this, "未安装腾讯地图", 2);
            popupWindow.dismiss();
            return;
        }
        // Coordinates are passed unchanged, latitude first.
        String uri = "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private void goToBaiDuMap() {
        boolean installedBdMap = Utils.isInstalledMap(getPackageManager(), "com.baidu.BaiduMap");
        if (!installedBdMap) {
            Utils.hintDialog(this, "未安装百度地图", 2);
            popupWindow.dismiss();
            return;
        }
        // This app receives coordinates converted by GCJ2BD, and the intent is pinned to its
        // package.
        LatLng latLng = GCJ2BD(lat, lng);
        String uri = "baidumap://map/navi?location=" + latLng.latitude + "," + latLng.longitude + "&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent);
    }

    private void goToGaoDeMap() {
        boolean installedGdMap = Utils.isInstalledMap(getPackageManager(), "com.autonavi.minimap");
        if (!installedGdMap) {
            Utils.hintDialog(this, "未安装高德地图", 2);
            popupWindow.dismiss();
            return;
        }
        // Raw coordinates with dev=0; the intent is pinned to the app's package.
        String uri = "androidamap://navi?sourceApplication=amap&lat=" + lat + "&lon=" + lng + "&dev=0&style=2";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /*高德坐标系转换成百度坐标系*/
    public static LatLng GCJ2BD(String lat, String lng) {
        // Both strings are parsed as doubles, so null or non-numeric input throws.
        double x = Double.parseDouble(lng), y = Double.parseDouble(lat);
        // Traced with lat "0" and lng "0": z is 0 and theta is 0.000003, so the result is latitude
        // 0.006 and longitude 0.0065.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new LatLng(tempLat, tempLon);
    }

    /**
     * Sticky delivery means an event posted before this activity registered still arrives once
     * initEventBus runs.
     */
    @Subscribe(sticky = true)
    public void info(EventBean result) {
        this.bean = result;
    }

    public boolean canGoBack() {
        return x5webView.canGoBack();
    }

    public void goBack() {
        x5webView.goBack();
    }

    /**
     * Only the coordinates are kept; the popup, name and address passed by the JavaScript object
     * are not used here.
     */
    @Override
    public void onNavigate(PopupWindow popupWindow, String name, String address, String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initView.
        mLocationClient.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Non-back keys get default handling; back steps through web history unless there is none
        // or isFinish is set, in which case onBackPressed runs.
        if (keyCode != KeyEvent.KEYCODE_BACK) {/*其他按键 系统处理*/
            return super.onKeyUp(keyCode, event);
        } else if (canGoBack() && !isFinish) {/*true 浏览器回退*/
            goBack();
            return true;
        } else {/*false 系统回退*/
            onBackPressed();
        }
        // Back is always reported as handled.
        return true;
    }
}
