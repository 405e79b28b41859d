/*
 * Withdrawal screen that moves money from the account balance to a linked Alipay account. Three
 * requests share httpResponse through request codes. Code 1 loads the user info and sets isBind
 * when an Alipay account is present. Code 3 loads the withdrawable balance into balanceBean, and
 * code 2 submits the withdrawal. Both lookups run in initData and again in onResume. The confirm
 * button submits only when an account is bound, the balance has loaded, and the amount fits within
 * it in steps of five.
 */
package com.cymevik.taoke.activity.mine;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppBindPayActivity;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeMsg;
import com.cymevik.taoke.bean.MySyBean;
import com.cymevik.taoke.bean.UserMessageBean;
import com.cymevik.taoke.dialog.SelfDialog2;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.ActUtils;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.ToastUtils;
import com.cymevik.taoke.utils.Utility;

import rx.Observable;

public class AppWithdrawActivity extends BaseActivity implements HttpRxListener {
    /**
     * Becomes true once request 1 returns a non-empty Alipay account; nothing in this class sets
     * it back to false. The confirm button checks it before anything else.
     */
    boolean isBind=false;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView iv_back;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.right_txt)
    TextView right_txt;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.riht)
    TextView riht;
    @BindView(R.id.ctop)
    LinearLayout ctop;
    @BindView(R.id.change2)
    LinearLayout change2;
    @BindView(R.id.tx_money)
    EditText txMoney;
    @BindView(R.id.my_balace)
    TextView myBalace;
    @BindView(R.id.all_tx)
    TextView allTx;
    @BindView(R.id.btnSure)
    TextView btnSure;

    /**
     * Latest balance response, null until request 3 has answered. The amount check treats null as
     * not enough balance.
     */
    private MySyBean balanceBean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_ti_xian);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        tvTitle.setText("提现");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Initial loads of user info (code 1) and balance (code 3); onResume repeats them.
        getUserInfo();
        getBalance();
        right_txt.setText("明细");
        right_txt.setTextColor(getResources().getColor(R.color.gray999));
        right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActUtils.ToActivity(AppWithdrawActivity.this,MyTxMxActivity.class);
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBind)
                {
                    // Parsed amount. It is NaN when the field is empty or not a number, and NaN
                    // then fails both the balance comparison and the multiple-of-five test,
                    // because every comparison with NaN is false.
                    double money;
                    try {
                        money=Double.parseDouble(txMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // empty or non-numeric input fails the checks below
                        money=Double.NaN;
                    }
                    // False unless a balance result has been stored and the amount does not exceed
                    // it. For example, 20 against a balance of 18.5 is rejected.
                    boolean withinBalance=balanceBean!=null&&balanceBean.getResult()!=null&&money<=balanceBean.getResult().getBalance();

                    // money%5==0 keeps only multiples of five: 15 passes, while 12 leaves 2 and
                    // 12.5 leaves 2.5. The button is disabled before sending, so a second tap
                    // cannot submit again until httpResponse re-enables it.
                    if (Utility.getContent(txMoney,"请输入提现金额")&&withinBalance&&money%5==0) {
                        btnSure.setEnabled(false);
                        BaseParameter baseParameter = BaseParameter.getHashMap();
                        // The observable is built from the same map that the token and amount are
                        // added to just below.
                        Observable<HomeMsg> observable = RtRxOkHttp.getApiService().getWithdrawMoney(baseParameter);
                        baseParameter.put("token", SPUtils.getToken());
                        baseParameter.put("money", Utility.getContent(txMoney));
                        RtRxOkHttp.getInstance().createRtRx(AppWithdrawActivity.this, observable, AppWithdrawActivity.this, 2);
                    }else {
                        toastMsg("输入提现金额有误");
                    }

                }else
                {
                    ToastUtils.toast(context,"您还没绑定支付宝，请先绑定");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
        getBalance();
    }

    /**
     * 可提现金额
     */
    private void getBalance() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<MySyBean> observable = RtRxOkHttp.getApiService().getAccount_money(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(AppWithdrawActivity.this, observable, AppWithdrawActivity.this, 3);
    }

    private void getUserInfo() {

        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<UserMessageBean> observable = RtRxOkHttp.getApiService().getUserInfoNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(AppWithdrawActivity.this, observable, AppWithdrawActivity.this, 1);
    }

    @Override
    public void addActivity() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void httpResponse(Object result, boolean isSuccess, int requestCode) {
        if (isSuccess) {
            // Dispatches on the code passed to createRtRx: 1 is user info, 2 is withdrawal and 3
            // is balance.
            switch (requestCode)
            {
                case 1:

                    UserMessageBean bean= (UserMessageBean) result;
                    // This response's code is compared as a number, while the withdrawal and
                    // balance responses compare theirs to the string "200".
                    if (bean .getCode()==200) {

                        // With no Alipay account, the hint is shown and tapping the top row opens
                        // the binding screen. Otherwise the account name is shown and withdrawals
                        // are allowed.
                        if (TextUtils.isEmpty(bean.getResult().getAli_account()))
                        {
                            riht.setVisibility(View.VISIBLE);
                            ctop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                   ActUtils.ToActivity(AppWithdrawActivity.this,AppBindPayActivity.class);
                                }
                            });
                        }else
                            {
                                isBind=true;
                                riht.setVisibility(View.GONE);
                                name.setText(bean.getResult().getAli_account());
                            }
                    }
                    break;
                case 2:
                    final HomeMsg withdrawMsg= (HomeMsg) result;
                    if (withdrawMsg.getCode().equals("200")){

                        // After a successful withdrawal, the dialog's no action reloads the
                        // balance, and its yes action dismisses the dialog and leaves this screen.
                        final SelfDialog2 selfDialog2 = new SelfDialog2(AppWithdrawActivity.this, "1");
                        selfDialog2.setNoOnclickListener(new SelfDialog2.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                getBalance();
                            }
                        });
                        selfDialog2.setYesOnclickListener(new SelfDialog2.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                selfDialog2.dismiss();
                                finish();
                            }
                        });

                        selfDialog2.show();
                    }else {
                        ToastUtils.toast(context, withdrawMsg.getMsg());
                    }

                    break;
                case 3:

                    // Stored before the code check, so the amount check uses this response
                    // whatever its code.
                    balanceBean = (MySyBean) result;
                    if (balanceBean.getCode().equals("200")) {

                        // The hint shows the loaded balance and the rule that amounts must be
                        // multiples of five.
                        myBalace.setText("请输入提现金额，当前可输入"+balanceBean.getResult().getBalance()+"元, 提现金额需为5的倍数");

                    } else {
                        ToastUtils.toast(context, balanceBean.getMsg());
                    }
                    break;
            }
        }
        // Runs after every response, successful or not and for any request code. This is what
        // makes the button disabled at submit usable again once the withdrawal answers.
        btnSure.setEnabled(true);

    }
}
