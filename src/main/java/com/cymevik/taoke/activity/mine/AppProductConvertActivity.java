/*
 * Redemption form for a points product handed over as a sticky EventBus event. initView builds
 * three parallel picker lists from assets/province.json and registers for events. On registration
 * the sticky info subscriber stores the event into bean, which initData reads to show the product
 * image, points and name. convert validates the form and opens a confirm dialog. Its positive
 * button submits through sHttpManager, and response reports the outcome.
 */
package com.cymevik.taoke.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.SystemDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ProvinceBean;
import com.cymevik.taoke.bean.ResProductConvertBean;
import com.cymevik.taoke.bean.ResScoreListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description 商品详情
 * Redeems a points product. The user fills in name, mobile, a province/city/district from the
 * picker and a street address, then confirms in a dialog.
 */
@Bind(layoutId = R.layout.app_product_convert_activity)
public class AppProductConvertActivity extends BaseActivity implements View.OnClickListener
        , OnOptionsSelectListener, DialogInterface.OnClickListener, RxJavaCallBack {

    @BindView(R.id.sBack)
    FrameLayout sBack;
    @BindView(R.id.sTitle)
    TextView sTitle;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.sProductImg)
    ImageView sProductImg;
    @BindView(R.id.sProductTitle)
    TextView sProductTitle;
    @BindView(R.id.sCity)
    TextView sCity;
    @BindView(R.id.sName)
    EditText sName;
    @BindView(R.id.sMobile)
    EditText sMobile;
    @BindView(R.id.sAddress)
    EditText sAddress;
    @BindView(R.id.sConvert)
    TextView sConvert;
    /**
     * Province names; index i lines up with options2Items.get(i) and options3Items.get(i), and the
     * picker relies on that alignment.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Parsed province tree; each child level holds cities, and each city's child level holds
     * districts.
     */
    private List<ProvinceBean.ListBean> list;
    //所有城市的地址
    private List<List<String>> options2Items = new ArrayList<>();
    //区
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Set by convert and read later by the dialog callback, which runs in a separate click.
     */
    private String mobile, city, address;
    /**
     * Product taken from the sticky event. Its id is sent with the redemption.
     */
    private ResScoreListBean.ResultBean info;

    @Override
    protected void initView() {
        hideTitleBar();
        supportToolBar(sToolbar);
        sTitle.setText("商品详情");
        sToolbar.setBackgroundColor(Color.RED);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        initCityData();
        // Registration must precede initData, because initData reads the bean that the sticky
        // subscriber fills on registration.
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        sBack.setOnClickListener(this);
        sCity.setOnClickListener(this);
        sConvert.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Relies on info() having stored an EventBean whose object is a
        // ResScoreListBean.ResultBean.
        info = (ResScoreListBean.ResultBean) bean.getObject();
        glide(info.getPic_url(), sProductImg);
        mScore.setText(info.getIntegral() + " 积分");
        sProductTitle.setText(info.getName());
    }

    private void initCityData() {//获取城市data
        String json = AppUtils.getJson(this, "province.json");//获取assets目录下的json文件数据
        ProvinceBean provinceBean = new Gson().fromJson(json, ProvinceBean.class);//使用Gson解析
        list = provinceBean.getList();
        for (int i = 0; i < list.size(); i++) {//遍历省份
            options1Items.add(list.get(i).getName());//省份集合
            List<String> cityList = new ArrayList<>();//该省的城市集合
            List<List<String>> regionList = new ArrayList<>();
            for (int a = 0; a < list.get(i).getChild().size(); a++) {//遍历该省份的所有城市
                cityList.add(list.get(i).getChild().get(a).getName());//城市集合
                List<String> regionName = new ArrayList<>();//该城市的所有地区集合
                // A city without districts gets a single empty entry, so the third column still
                // has an item at index 0. The joined text then ends at the city name, for example
                // province A and city B giving "AB".
                if (list.get(i).getChild().get(a).getChild() == null || list.get(i).getChild().get(a).getChild().size() == 0) {
                    regionName.add("");
                } else {
                    for (int y = 0; y < list.get(i).getChild().get(a).getChild().size(); y++) {
                        regionName.add(list.get(i).getChild().get(a).getChild().get(y).getName());//地区集合
                    }
                }
                regionList.add(regionName);
            }
            options2Items.add(cityList);
            options3Items.add(regionList);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sBack:
                onBackPressed();
                break;
            case R.id.sCity:
                showPickerView();
                break;
            case R.id.sConvert:
                convert();
                break;
        }
    }

    private void showPickerView() {
        // The activity is the select listener, so a confirmed choice arrives in onOptionsSelect.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, this).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists must have matching shapes, as built by initCityData.
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    @Subscribe(sticky = true)
    public void info(EventBean eventBean) {
        this.bean = eventBean;
    }

    private void convert() {
        String name = getText(sName);
        mobile = getText(sMobile);
        address = getText(sAddress);
        city = getText(sCity);
        // Checks run in a fixed order: name, mobile, region, address. The first empty one shows
        // its hint and stops. sCity stays empty until a region is picked.
        if (isEmpty(name)) {
            Utils.hintDialog(this, "姓名不能为空", 2);
            return;
        }
        if (isEmpty(mobile)) {
            Utils.hintDialog(this, "手机号不能为空", 2);
            return;
        }
        if (isEmpty(city)) {
            Utils.hintDialog(this, "省市区不能为空", 2);
            return;
        }
        if (isEmpty(address)) {
            Utils.hintDialog(this, "请输入详细地址", 2);
            return;
        }
        SystemDialog.Builder builder = new SystemDialog.Builder(this);
        // Both buttons use this activity as listener, so the choice lands in
        // onClick(DialogInterface, int).
        builder.setMessage("确定要兑换该商品吗?").setNegativeButton("取消", this)
                .setPositiveButton("兑换", this);
        builder.create().show();
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Joins three names with no separator; indices (0, 1, 2) pick province 0, its city 1, and
        // that city's district 2.
        String tx = options1Items.get(options1) +
                options2Items.get(options1).get(option2) +
                options3Items.get(options1).get(option2).get(options3);
        sCity.setText(tx);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                //提交数据
                sHttpManager.productConvert(this, TOKEN, mobile, city + address, "1", String.valueOf(info.getId()), "convert", this);
                break;
        }
    }

    @Override
    public void response(Object object, String tag) {
        ResProductConvertBean convertBean = gson(object, ResProductConvertBean.class);
        // Any code other than the string "200" counts as failure; success uses hintDialogExit and
        // failure uses hintDialog.
        if (!convertBean.getCode().equals("200")) {
            Utils.hintDialog(this, "兑换失败", 2);
        } else {
            Utils.hintDialogExit(this, "兑换成功", 1);
        }
    }

    @Override
    public void error(String msg) {
        // Request errors are shown as a toast.
        toast(msg);
    }
}
