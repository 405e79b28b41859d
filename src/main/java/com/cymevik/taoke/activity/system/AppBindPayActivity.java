/*
 * Links a payout account to the user through a form of phone, SMS code, name and account. The code
 * button checks the phone format and requests an SMS under request code 2. The confirm button
 * requires all four fields to be filled and submits them with the token under request code 1.
 * httpResponse dispatches on the request code. A successful bind posts a sticky "ali_fresh" event
 * and shows a closing success dialog. A successful SMS send starts a countdown on the code button.
 */
package com.cymevik.taoke.activity.system;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.utils.TimeCount;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.AlipayBean;
import com.cymevik.taoke.bean.BaseBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.StringUtils;

import rx.Observable;

@Bind(layoutId = R.layout.activity_bind_pay)
public class AppBindPayActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    Button tvCode;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etZhang)
    EditText etZhang;
    private TimeCount timeCount;
    /**
     * Sent as the SMS "type" parameter in getCodeNet.
     */
    private String type = "6";
    @Override
    public void initView() {
        hideTitleBar();
        // Runs for 60000 ms in 1000 ms ticks on tvCode, and is started only after the server
        // reports that the SMS was sent.
        timeCount = new TimeCount(60000, 1000, tvCode);
    }

    @Override
    public void initData() {
        tvTitle.setText("收款账户");

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivBack, R.id.tvCode,R.id.resign_button,R.id.tv_zc, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvConfirm:
                if(isConfirm()){
                    getConfirm();
                }

                break;
            case R.id.tvCode:
                sendCode();
                break;
        }
    }

    private boolean isConfirm() {

        // The form passes only when none of phone, code, name or account is empty. Otherwise the
        // user is prompted to complete it.
        if(TextUtils.isEmpty(StringUtils.getText(etPhone))||TextUtils.isEmpty(StringUtils.getText(etCode))||TextUtils.isEmpty(StringUtils.getText(etName))||TextUtils.isEmpty(StringUtils.getText(etZhang))){
            toast("请完善信息");
         return false;
    }else{
          return true;
      }
    }

    private void getConfirm() {
        // Every response path in httpResponse starts with hideProgressDialog, so the dialog also
        // closes on failure.
        showProgressDialog("正在绑定..", 0);
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<AlipayBean> observable = RtRxOkHttp.getApiService().getalipay(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("name", StringUtils.getText(etName));
        parameter.put("ali_account", StringUtils.getText(etZhang));
        parameter.put("tel", StringUtils.getText(etPhone));//手机号
        parameter.put("captcha", StringUtils.getText(etCode));//验证码

        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    //发送验证码
    private void sendCode() {
        // A badly formatted number stops here with a toast, so no request is sent and no progress
        // dialog is shown.
        if (!StringUtils.isMobile(StringUtils.getText(etPhone))) {
            toast("手机号格式输入错误");
            return;
        }
        getCodeNet();
    }

    private void getCodeNet() {
        showProgressDialog("发送中..", 0);
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getSendSMSNet(parameter);
        parameter.put("phone", StringUtils.getText(etPhone));
        parameter.put("type", type);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    @Override
    public void httpResponse(Object o, boolean isSucces, int requestCode) {
        // Hides the dialog first, whichever request answered and whether or not it succeeded.
        hideProgressDialog();
        if (isSucces) {
            if (requestCode == 1) {
                AlipayBean alipayBean = (AlipayBean) o;
                // AlipayBean exposes its code as a number and is compared with 200, whereas the
                // SMS response below is read through getCode2/getMsg2.
                if (alipayBean.getCode() == 200) {
                    // Posts the "ali_fresh" sticky event before the success dialog, so other
                    // screens can pick up the new account.
                    postSticky(null,"ali_fresh");
                    Utils.hintDialogExit(this, "绑定成功", 1);
                } else {
                    toast(alipayBean.getMsg());
                }
            }
            if (requestCode == 2) {
                BaseBean baseBean = (BaseBean) o;
                if (baseBean.getCode2() == 200) {
                    Utils.hintDialog(this, "发送成功", 1);
                    // The countdown starts only on a 200 reply, so after a failed send the button
                    // stays usable for a retry.
                    timeCount.start();
                } else {
                    toast(baseBean.getMsg2());
                }
            }
        } else {
            // A transport failure gets the same message for both request codes.
            toast("网络不稳定,请稍后重试");
        }
    }
}
