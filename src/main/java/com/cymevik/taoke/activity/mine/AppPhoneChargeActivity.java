/*
 * Redeems a card number and password for the signed-in user and shows two balances. Two HTTP paths
 * coexist. The recharge goes through RtRxOkHttp and comes back to httpResponse as request code 1.
 * User info goes through sHttpManager and comes back to response or error. A 200 recharge reply
 * triggers a new user-info load, so money1 and money2 show the updated values.
 */
package com.cymevik.taoke.activity.mine;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.BaseBean;
import com.cymevik.taoke.bean.ResUserInfoBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.Utility;

import rx.Observable;

/**
 * 卡密充值
 */
@Bind(layoutId = R.layout.activity_mjfentx)
public class AppPhoneChargeActivity extends BaseActivity implements HttpRxListener, RxJavaCallBack {

    /**
     * Shows the voucher value from user info.
     */
    @BindView(R.id.money1)
    TextView money1;
    /**
     * Shows the buyvoucher value from user info.
     */
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.edt_card)
    EditText edtCard;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initView() {
        // The base title bar and its line are hidden so the layout's own toolbar serves as the
        // action bar.
        hideTitleBar();
        hideTitleBarLine();
        supportToolBar(toolbar);

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // Balances load once on start. The submit listener is wired here rather than in
        // initListener.
        getUserInfo();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false result from either field check stops the submit before any request is
                // built, checking the card number first.
                if (!Utility.getContent(edtCard, "卡号不能为空")) {
                    return;
                }
                if (!Utility.getContent(edtPwd, "密码不能为空")) {
                    return;
                }
                BaseParameter hashMap = BaseParameter.getHashMap();
                Observable<BaseBean> observable = RtRxOkHttp.getApiService().recharge(hashMap);
                // Token, card number and password are put into the map object already passed to
                // recharge.
                hashMap.put("token", SPUtils.getToken());
                hashMap.put("card_number", Utility.getContent(edtCard));
                hashMap.put("card_password", Utility.getContent(edtPwd));
                RtRxOkHttp.getInstance().createRtRx(AppPhoneChargeActivity.this, observable, AppPhoneChargeActivity.this, 1);
            }
        });

    }

    private void getUserInfo() {
        sHttpManager.userInfo(this, TOKEN, "info", this);
    }


    @Override
    public void httpResponse(Object object, boolean isSuccess, int requestCode) {
        // Only the success branch is handled, so a failed recharge request produces nothing from
        // this method.
        if (isSuccess) {
            switch (requestCode) {
                case 1:
                    BaseBean baseBean = (BaseBean) object;
                    // On 200 the balances are reloaded. Both branches toast the server's msg2
                    // text.
                    if (baseBean.getCode2() == 200) {
                        getUserInfo();
                        toast(baseBean.getMsg2());
                    } else {
                        toast(baseBean.getMsg2());
                    }

                    break;
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void response(Object object, String tag) {
        // Any reply reaching this callback is read as user info, whatever tag it carries.
        ResUserInfoBean userInfoBean = gson(object, ResUserInfoBean.class);
        // getResult is read before the code check but used only after the check passes.
        ResUserInfoBean.ResultBean userInfo = userInfoBean.getResult();
        if (!userInfoBean.getCode().equals("200")) {
            Utils.hintDialog(this, "信息获取失败", 2);
            return;
        }
        // Concatenating with a string makes setText take a CharSequence instead of the int
        // overload, which would be treated as a resource id.
        money1.setText(userInfo.getVoucher() + "");
        money2.setText(userInfo.getBuyvoucher() + "");

    }

    @Override
    public void error(String msg) {
        // Errors from the user-info call are shown as a toast.
        toast(msg);
    }
}
