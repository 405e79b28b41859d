/*
 * Registers a user account: the screen validates a mobile number, asks the server to send a
 * verification code, then submits mobile, password and code. Both requests go through sHttpManager
 * with this activity as the callback and are told apart in response by their tag, "verify" or
 * "register". A confirmed code request starts a countdown on the send button, and a register
 * result with code 200 shows a dialog that exits the screen.
 */
package com.cymevik.taoke.activity.system;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.TimeCount;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResRegisterBean;

@Bind(layoutId = R.layout.app_register_activity)
public class AppRegisterActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {

    @BindView(R.id.sFinish)
    ImageView sFinish;
    @BindView(R.id.sMobile)
    EditText sMobile;
    @BindView(R.id.sPwd)
    EditText sPwd;
    @BindView(R.id.sPwdAgain)
    EditText sPwdAgain;
    @BindView(R.id.sVerify)
    EditText sVerify;
    @BindView(R.id.mSendVerify)
    Button mSendVerify;
    @BindView(R.id.sLogin)
    Button sRegister;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;
    private String mobile;
    private TimeCount time;
    private boolean isChecked = true;

    @Override
    protected void initView() {
        hideTitleBar();
        // Countdown of 60000 ms in 1000 ms steps on the send button, started only after the server
        // confirms a code was sent.
        time = new TimeCount(60000, 1000, mSendVerify);
    }

    @Override
    protected void initListener() {
        sFinish.setOnClickListener(this);
        sRegister.setOnClickListener(this);
        mSendVerify.setOnClickListener(this);
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sFinish:
                onBackPressed();
                break;
            case R.id.sLogin:
                register();
                break;
            case R.id.sPrivacy:
                goTo(AppPrivacyActivity.class);
                break;
            case R.id.sPrivacy1:
                // The sticky event with the agreement address and title is posted before opening
                // the web screen so that screen can read it when it subscribes.
                postSticky(null, "http://agreement.example/xieyis.html", "用户服务协议");
                goTo(AppKFCWebActivity.class);
                break;
            case R.id.mSendVerify:
                getVerify();
                break;
        }
    }

    private void getVerify() {
        mobile = getText(sMobile);
        if (isEmpty(mobile)) {
            Utils.hintDialog(this, "请输入手机号", 2);
            return;
        }
        if (!AppUtils.isMobile(mobile)) {
            Utils.hintDialog(this, "手机号不合法", 2);
            return;
        }
        // The "verify" tag routes the reply to the countdown branch of response.
        sHttpManager.verify(this, mobile, "1", "verify", this);
    }

    private void register() {
        mobile = getText(sMobile);
        String pwd = getText(sPwd);
        String pwdAgain = getText(sPwdAgain);
        String verify = getText(sVerify);
        // Checks run in order and stop at the first failure: empty mobile, invalid mobile, either
        // password empty, mismatched passwords, empty code; only when all pass is the request
        // sent.
        if (isEmpty(mobile)) {
            Utils.hintDialog(this, "手机号不能为空", 2);
            return;
        }
        if (!AppUtils.isMobile(mobile)) {
            Utils.hintDialog(this, "手机号不合法", 2);
            return;
        }
        if (isEmpty(pwd) || isEmpty(pwdAgain)) {
            Utils.hintDialog(this, "密码不能为空", 2);
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            Utils.hintDialog(this, "两次密码不一致", 2);
            return;
        }
        if (isEmpty(verify)) {
            Utils.hintDialog(this, "验证码不能为空", 2);
            return;
        }
        sHttpManager.register(this, mobile, pwd, verify, "register", this);
    }

    @Override
    public void response(Object t, String tag) {
        showLog(t.toString());
        switch (tag) {
            case "verify":
                Utils.hintDialog(this, "发送成功", 1);
                time.start();
                break;
            case "register":
                ResRegisterBean registerBean = gson(t, ResRegisterBean.class);
                // A register reply counts as success only when its parsed code is 200; otherwise
                // the server's message is toasted.
                if (registerBean.getCode() == 200) {
                    Utils.hintDialogExit(this, "注册成功", 1);
                } else {
                    toast(registerBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void error(String error) {
        toast(error);
    }
}
