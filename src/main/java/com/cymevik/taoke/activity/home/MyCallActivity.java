/*
 * Shows a contact's name and number and, when the call icon is tapped, runs a chain of server
 * requests that places a callback call. The account check replies through response with the
 * "phone_account" tag. On success, getTakeTime sends request code 2, and its httpResponse branch
 * builds the call request as code 5. A code-5 success binds the order id, records it and opens
 * MyCallToActivity. The progress dialog shown at the start is hidden on the code-5 reply, in
 * error, and in each branch that reports a failure.
 */
package com.cymevik.taoke.activity.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.CallBean;
import com.cymevik.taoke.bean.ResPhoneAccountBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.ActUtils;
import com.cymevik.taoke.utils.JsonUtil;
import com.cymevik.taoke.utils.MyJsonUtil;
import com.cymevik.taoke.utils.MyUtils;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.ToastUtils;

import rx.Observable;

/**
 * 简介
 */
public class MyCallActivity extends BaseActivity implements HttpRxListener, RxJavaCallBack {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView iv_back;
    @BindView(R.id.tvs)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.goCall)
    ImageView goCall;


    /**
     * Number to call, read from the "data2" extra in initData; it is displayed, signed, sent as
     * callnumber and written to the call log.
     */
    private String mobile;

    @Override
    public void initView() {
        setContentView(R.layout.activity_call);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        tvTitle.setText("简介");

        // The launching intent must carry a non-null "data" extra, since contains is called on it
        // directly below.
        name.setText(getIntent().getStringExtra("data"));
        mobile=getIntent().getStringExtra("data2");
        // When the name contains this literal, a fixed number is displayed instead of mobile; the
        // call flow still uses mobile.
        if (getIntent().getStringExtra("data").contains("淘时代专线")){
            phone.setText("手机号码： 01000000000");
        }else {
            phone.setText("手机号码： "+mobile);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhoneAccount();
            }
        });
    }

    /**
     * Starts the chain; the dialog stays up until a later step or error hides it, and the reply
     * reaches response tagged "phone_account".
     */
    private void getPhoneAccount() {
        showProgressDialog("转接中..", 0);
        sHttpManager.getPhoneAccount(this, SPUtils.getPhone(), "phone_account", this);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        if (success) {
            switch (requestCode) {
                case 2:
                    BaseParameter map = BaseParameter.getHashMap();
                    // The Observable is created with this map before the entries below are put;
                    // they go into that same instance before createRtRx is called.
                    Observable<Object> pCall = RtRxOkHttp.getApiService().PCall(map);
                    // Here the code is compared as the string "200", while the code-5 branch reads
                    // it as an int and expects 1.
                    if (MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "code").equals("200")) {
                        map.put("appid", "YOUR_APP_ID");
                        map.put("mynumber", SPUtils.getPhone());
                        map.put("callnumber", mobile);
                        map.put("return_url", "http://callback.example/app/Telephonesystem/phoneapi");
                        // The reply's "result" feeds both max and the sign, so both always come
                        // from the same response.
                        map.put("max", MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "result"));
                        map.put("params", "123");
                        map.put("sign", MyUtils.md5call(mobile,MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "result"), SPUtils.getPhone()));
                        RtRxOkHttp.getInstance().createRtRx(this, pCall, this, 5);
                    } else {
                        hideProgressDialog();
                        Utils.hintDialog(this, MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "msg"), 2);
                    }
                    break;
                case 5:
                    hideProgressDialog();
                    // The call log entry is written as soon as the code-5 reply arrives, before
                    // its code is checked.
                    MyUtils.insertCallLog(this, mobile,"1", "2", "0");
                    // Parsing failures inside are only printed; the dialog is already hidden, so
                    // nothing more is shown.
                    try {
                        if (MyJsonUtil.fromInt(MyJsonUtil.BeanToJson(response), "code") == 1) {
                            CallBean callBean = (CallBean) JsonUtil.jsonToObj(MyJsonUtil.BeanToJson(response), CallBean.class);
                            // The order id goes out twice: upOrderId posts it as request code 3,
                            // and phoneAdd sends it with the "phone_add" tag, which response
                            // leaves to default.
                            upOrderId(callBean.getData().getOrderid());
                            sHttpManager.phoneAdd(this, SPUtils.getPhone(), mobile, callBean.getData().getOrderid(), "phone_add", this);

                            ActUtils.ToActivity(this, MyCallToActivity.class,"未知", mobile, "呼叫成功，您将收到一个专线来电，请放心接听");
                        } else {
                            ToastUtils.toast(this, MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        } else {
            hideProgressDialog();
            Utils.hintDialog(this, "服务器异常, 请稍后重试", 2);
        }
    }

    //绑定订单号
    private void upOrderId(String orderid) {
        // Sends token, order id, own number and callee number; the reply arrives as request code
        // 3, which httpResponse ignores.
        BaseParameter map = BaseParameter.getHashMap();
        map.put("token", SPUtils.getToken());
        map.put("orderid", orderid);
        map.put("mynumber", SPUtils.getPhone());
        map.put("callnumber", mobile);
        Observable<Object> observable = RtRxOkHttp.getApiService().phoneAdd(map);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 3);
    }


    @Override
    public void response(Object response, String method) {
        switch (method) {
            case "phone_account":
                ResPhoneAccountBean phoneAccountBean = gson(response, ResPhoneAccountBean.class);
                if (phoneAccountBean.getCode().equals("200")) {
                    getTakeTime();
                } else {
                    hideProgressDialog();
                    Utils.hintDialog(this, phoneAccountBean.getMsg(), 2);
                }
                break;
            default:
                break;
        }
    }

    private void getTakeTime() {
        // Request code 2 carries only the token, put after the Observable is built into the same
        // map instance.
        BaseParameter map = BaseParameter.getHashMap();
        Observable<Object> observable = RtRxOkHttp.getApiService().takeTime(map);
        map.put("token", SPUtils.getToken());

        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);


    }

    @Override
    public void error(String msg) {
        // Any request error ends the flow by hiding the dialog and toasting the message.
        hideProgressDialog();
        toastMsg(msg);
    }


}
