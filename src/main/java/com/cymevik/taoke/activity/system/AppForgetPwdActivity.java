/*
 * Two requests share one RxJavaCallBack and are told apart by tag. getVerify checks the phone and
 * sends verify with "2" under the tag "verify". resetPwd checks the phone, both passwords, whether
 * they match and the code, then sends forgetPassword under the tag "register". In response,
 * "register" checks for code 200 and shows a closing dialog, while "verify" reports the send and
 * starts the 60-second countdown on mSendVerify. error only shows a toast.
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

/**
 * Resets the password by phone and SMS code. The sLogin button is held as sConfirm and triggers
 * resetPwd(), which calls forgetPassword.
 */
@Bind(layoutId = R.layout.app_forget_pwd_activity)
public class AppForgetPwdActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {

    @BindView(R.id.sFinish)
    ImageView sFinish;
    @BindView(R.id.sMobile)
    EditText sMobile;
    @BindView(R.id.mSendVerify)
    Button mSendVerify;
    @BindView(R.id.sVerify)
    EditText sVerify;
    @BindView(R.id.sPwd)
    EditText sPwd;
    @BindView(R.id.sPwdAgain)
    EditText sPwdAgain;
    @BindView(R.id.sLogin)
    Button sConfirm;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;

    private TimeCount timeCount;
    /**
     * Re-read from sMobile on each action, so it holds whichever number was typed at the last tap.
     */
    private String mobile;

    @Override
    protected void initView() {
        hideTitleBar();
        // Runs for 60000 ms in 1000 ms ticks on mSendVerify, and starts only when a "verify"
        // response arrives.
        timeCount = new TimeCount(60000, 1000, mSendVerify);
    }

    @Override
    protected void initListener() {
        sFinish.setOnClickListener(this);
        sConfirm.setOnClickListener(this);
        mSendVerify.setOnClickListener(this);
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sFinish:
                onBackPressed();
                break;
            case R.id.sLogin:
                resetPwd();
                break;
            case R.id.mSendVerify:
                getVerify();
                break;
            case R.id.sPrivacy:
                goTo(AppPrivacyActivity.class);
                break;
            case R.id.sPrivacy1:
                // The link and title are posted as a sticky event before the web screen opens, so
                // that screen can read them on start.
                postSticky(null, "http://agreement.example/xieyis.html", "用户服务协议");
                goTo(AppKFCWebActivity.class);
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
        // The "verify" tag sends this reply to the countdown branch of response.
        sHttpManager.verify(this, mobile, "2", "verify", this);
    }

    private void resetPwd() {
        mobile = getText(sMobile);
        String pwd = getText(sPwd);
        String pwdAgain = getText(sPwdAgain);
        String verifyCode = getText(sVerify);
        // Checks run in a fixed order and stop at the first failure. For example, an empty phone
        // together with mismatched passwords shows only the phone message.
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
        // String.equals is exact, so "abc" and "abc " count as different passwords.
        if (!pwd.equals(pwdAgain)) {
            Utils.hintDialog(this, "两次密码不一致", 2);
            return;
        }
        if (isEmpty(verifyCode)) {
            Utils.hintDialog(this, "验证码不能为空", 2);
            return;
        }
        sHttpManager.forgetPassword(this, mobile, pwd, verifyCode, "register", this);
    }

    @Override
    public void response(Object o, String tag) {
        showLog(o.toString());
        // The tag is the one passed with each request. A tag matching neither case is ignored.
        switch (tag) {
            case "register":
                ResRegisterBean resRegisterBean = gson(o, ResRegisterBean.class);
                // A code other than 200 shows the server's message and leaves the screen open, so
                // the user can correct the input.
                if (resRegisterBean.getCode() == 200) {
                    Utils.hintDialogExit(this, "修改成功", 1);
                } else {
                    toast(resRegisterBean.getMsg());
                }
                break;
            case "verify":
                Utils.hintDialog(this, "发送成功", 1);
                timeCount.start();
                break;
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }
}
