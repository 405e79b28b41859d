/*
 * Logs a user in by mobile number plus either an SMS code or a password, and sLoginType toggles
 * between the two. All clicks go through one onClick. Each request goes to sHttpManager with a
 * tag, and the reply comes back to response with the same tag, which picks how it is parsed and
 * what follows. On success the token, id, phone and profile are stored and a hint is shown. After
 * 1.6 seconds the main screen opens and this one finishes.
 */
package com.cymevik.taoke.activity.system;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.TimeCount;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.SP;
import com.cymevik.taoke.bean.ResLoginBean;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_login_activity)
public class AppLoginActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {

  /**
   * True means code login, with the verify row shown and the password field hidden.
   * switchLoginType flips it.
   */
  private  boolean isFastLogin=true;
  @BindView(R.id.sFinish)
  ImageView sFinish;
  @BindView(R.id.sMobile)
  EditText sMobile;
  @BindView(R.id.sPwd)
  EditText sPwd;
  @BindView(R.id.sVerify)
  EditText sVerify;
  @BindView(R.id.sLogin)
  Button sLogin;
  @BindView(R.id.mSendVerify)
  Button mSendVerify;
  @BindView(R.id.sVerifyLayout)
  LinearLayout sVerifyLayout;
  @BindView(R.id.sForgetPwd)
  TextView sForgetPwd;
  @BindView(R.id.sLoginType)
  TextView sLoginType;
  @BindView(R.id.sRegister)
  TextView sRegister;
  @BindView(R.id.sPrivacy)
  TextView sPrivacy;
  @BindView(R.id.sPrivacy1)
  TextView sPrivacy1;


  private TimeCount time;

  @Override
  protected void initView() {
    hideTitleBar();
    // Counts down 60 seconds in 1-second ticks on the send-code button. It starts only when the
    // verify reply arrives.
    time =new TimeCount(60000, 1000, mSendVerify);
    initEventBus(this);
  }

  @Override
  protected void initListener() {
    sFinish.setOnClickListener(this);
    sRegister.setOnClickListener(this);
    mSendVerify.setOnClickListener(this);
    sForgetPwd.setOnClickListener(this);
    sLogin.setOnClickListener(this);
    sPrivacy.setOnClickListener(this);
    sPrivacy1.setOnClickListener(this);
    sLoginType.setOnClickListener(this);
  }

  @Override
  protected void initData() {

  }


  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.mSendVerify:
        getVerify();
        break;
      case R.id.sFinish:
        finish();
        break;
      case R.id.sForgetPwd:
        goTo(AppForgetPwdActivity.class);
        break;
      case R.id.sLogin:
        login();
        break;
      case R.id.sPrivacy:
        goTo(AppPrivacyActivity.class);
        break;
      case R.id.sPrivacy1:
        // Posts the agreement URL and title as a sticky event before AppKFCWebActivity opens. That
        // activity loads the bean's tag and shows its flag as the title.
        postSticky(null, "http://agreement.example/a/xieyi.html", "用户服务协议");
        goTo(AppKFCWebActivity.class);
        break;
      case R.id.sRegister:
        goTo(AppRegisterActivity.class);
        break;
      case R.id.sLoginType:
        switchLoginType();
        break;
      default:
        break;
    }
  }


  private void login() {
    // The checks run in order and stop at the first failure: empty mobile, invalid mobile, then
    // the field for the current mode. Each failure shows a hint dialog and sends nothing.
    String mobile=getText(sMobile);
    if (isEmpty(mobile)){
      Utils.hintDialog(this,"手机号不能为空",2);
    }else if(!AppUtils.isMobile(mobile)){
      Utils.hintDialog(this,"手机号不合法",2);
    }else if(isFastLogin){
      String verify=getText(sVerify);
      if (isEmpty(verify)){
        Utils.hintDialog(this,"验证码不能为空",2);
      }else {
        sHttpManager.loginByFast(this,mobile,verify,"login-fast",this);
      }
    }else {
      String pwd=getText(sPwd);
      if (isEmpty(pwd)){
        Utils.hintDialog(this,"密码不能为空",2);
      }else {
        sHttpManager.loginByPwd(this,mobile,pwd,"login-pwd",this);
      }
    }
  }


  private void getVerify() {
    String mobile=getText(sMobile);
    if (isEmpty(mobile)){
      Utils.hintDialog(this,"请输入手机号",2);
    }else if(!AppUtils.isMobile(mobile)){
      Utils.hintDialog(this,"手机号不合法",2);
    }else {
      // Passes "1" with the request, and the reply returns under the tag verify.
      sHttpManager.verify(this,mobile,"1","verify",this);
    }
  }


  private void switchLoginType() {
    if (isFastLogin){
      // The label names the mode that a further tap switches to. Leaving code login shows the
      // password field and the forgotten-password link, clears the password, and offers quick
      // login back.
      sLoginType.setText("手机号快捷登录");
      sForgetPwd.setVisibility(View.VISIBLE);
      sVerifyLayout.setVisibility(View.GONE);
      sPwd.setVisibility(View.VISIBLE);
      sPwd.setText("");
    }else {
      sLoginType.setText("账号密码登录");
      sForgetPwd.setVisibility(View.GONE);
      sVerifyLayout.setVisibility(View.VISIBLE);
      sPwd.setVisibility(View.GONE);
      sVerify.setText("");
    }
    // Flipped after the views change, so the branches above test the mode being left.
    isFastLogin=!isFastLogin;
  }

  @Override
  public void response(Object o, String tag) {
    // tag is the one passed with each request; both login tags parse the same bean, and only
    // code "200" counts as success.
    switch (tag){
      case "login-fast":
        showLog(o.toString());
        ResLoginBean fastLoginBean= gson(o,ResLoginBean.class);
        // Only code "200" leads to loginSuccess. Any other code shows the server's message and
        // keeps the user here.
        if (fastLoginBean.getCode().equals("200")){
          loginSuccess(fastLoginBean);
        }else {
          toast(fastLoginBean.getMsg());
        }
        break;
      case "verify":
        // The verify reply is not parsed, so any response shows the sent hint and starts the
        // countdown.
        Utils.hintDialog(this,"发送成功",1);
        showLog(o.toString());
        time.start();
        break;
      case "login-pwd":
        showLog(o.toString());
        ResLoginBean pwdLoginBean= gson(o,ResLoginBean.class);
        if (pwdLoginBean.getCode().equals("200")){
          loginSuccess(pwdLoginBean);
        }else {
          toast(pwdLoginBean.getMsg());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void error(String s) {
    // Errors for any tag are only shown as a toast, and no state changes.
    toast(s);
  }

  private void loginSuccess(ResLoginBean bean) {
    ResLoginBean.ResultBean resultBean=bean.getResult();
    // Login state is written under fixed keys, with the numeric id stored in its string form.
    s.putBoolean("IS_LOGIN",true);
    s.putString("TOKEN",resultBean.getToken());
    s.putString("USER_ID",String.valueOf(resultBean.getId()));
    s.putString("USER_MOBILE",resultBean.getPhone());
    SP.level(this,resultBean.getLevel());
    SP.pid(this,resultBean.getP_1());
    MyApp.saveUserInfo(""+resultBean.getId(),resultBean.getToken(),resultBean.getPhone(),
        resultBean.getAli_account(),resultBean.getName(),resultBean.getNick_name(),resultBean.getAvatar());
    Utils.hintDialog(this,"登录成功",1);
   // The 1600 ms delay lets the success hint stay up before AppMainActivity opens and this screen
   // closes with the bottom animation.
   new Handler().postDelayed(new Runnable() {
     @Override
     public void run() {
       goTo(AppMainActivity.class);
       finish();
       overridePendingTransition(R.anim.from_bottom_common,R.anim.from_bottom_out);
     }
   },1600);
  }

  @Subscribe(sticky = true)
  public void info(EventBean bean) {
    this.bean = bean;
  }
}
