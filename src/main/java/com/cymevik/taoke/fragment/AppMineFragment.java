/*
 * Drives the account page: it shows either a login prompt or the signed-in user's profile and
 * earnings, and sends taps to the matching screens. onResume checks the stored token each time the
 * page returns. With a token it sends two requests whose replies come back through httpResponse,
 * told apart by request code: 1 for the profile, 3 for earnings and 100 for the order sync. Taps
 * arrive through two handlers, onClick for listeners set in initListener and onViewClicked for
 * annotated ids, and both send a user with no token to login first. Scrolling recolours the
 * toolbar and status bar, and isDark remembers which style is applied.
 */
package com.cymevik.taoke.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.widget.AppSystemItem;
import com.bridador.base.widget.CircleImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;
import com.cymevik.taoke.SP;
import com.cymevik.taoke.activity.home.AppNoticeActivity;
import com.cymevik.taoke.activity.mine.AppAccountActivity;
import com.cymevik.taoke.activity.mine.AppBazaarActivity;
import com.cymevik.taoke.activity.mine.AppCardActivity;
import com.cymevik.taoke.activity.mine.AppCouponsActivity;
import com.cymevik.taoke.activity.mine.AppInviteActivity;
import com.cymevik.taoke.activity.mine.AppOrderActivity;
import com.cymevik.taoke.activity.mine.AppPhoneChargeActivity;
import com.cymevik.taoke.activity.mine.AppScoreActivity;
import com.cymevik.taoke.activity.mine.AppShareActivity;
import com.cymevik.taoke.activity.mine.AppVipActivity;
import com.cymevik.taoke.activity.mine.AppWithdrawActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppSettingActivity;
import com.cymevik.taoke.activity.system.AppWebActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.BaseBean;
import com.cymevik.taoke.bean.MySyBean;
import com.cymevik.taoke.bean.UserMessageBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.AliManage;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.ToastUtils;
import com.cymevik.taoke.utils.Utility;

import rx.Observable;

/**
 * View.setOnScrollChangeListener, used on the scroll view, exists only from API 23, hence the
 * requirement on the whole class.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class AppMineFragment extends BaseFragment implements HttpRxListener, View.OnScrollChangeListener, View.OnClickListener {

    @BindView(R.id.sAvatar)
    CircleImageView sAvatar;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * The field named grade is bound to the view with id yse.
     */
    @BindView(R.id.yse)
    TextView grade;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.sToday)
    TextView sToday;
    @BindView(R.id.sLastDay)
    TextView sLastDay;
    @BindView(R.id.sMonth)
    TextView sMonth;
    @BindView(R.id.sLastMonth)
    TextView sLastMonth;
    @BindView(R.id.mSetting)
    TextView mSetting;
    @BindView(R.id.sTitle)
    TextView sTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mShare)
    ImageView mShare;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.sPhoneBalance)
    AppSystemItem sPhoneBalance;
    @BindView(R.id.sPhoneRecharge)
    AppSystemItem sPhoneRecharge;
    @BindView(R.id.sVIP)
    TextView sVIP;
    @BindView(R.id.sWithdraw)
    TextView sWithdraw;
    @BindView(R.id.sMineInfoLayout)
    View sMineInfoLayout;
    @BindView(R.id.sLoginLayout)
    View sLoginLayout;

    /**
     * True while the toolbar has its scrolled white style with dark status-bar text.
     * onScrollChange uses it to reconfigure the status bar only when the style flips.
     */
    private boolean isDark = false;
    /**
     * Last profile received with code 200; null until the first successful profile reply.
     */
    private UserMessageBean userInfoBean;

    @Override
    protected void initView() {
        supportToolBar(mToolbar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.we_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // These five views are registered here rather than by annotation, so their taps reach
        // onClick, not onViewClicked.
        mScrollView.setOnScrollChangeListener(this);
        sVIP.setOnClickListener(this);
        mShare.setOnClickListener(this);
        sAvatar.setOnClickListener(this);
        sWithdraw.setOnClickListener(this);
        sLoginLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a sign-in or sign-out elsewhere shows when the user returns.
        // The two layouts are always toggled as a pair.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            sMineInfoLayout.setVisibility(View.GONE);
            sLoginLayout.setVisibility(View.VISIBLE);
        } else {
            sMineInfoLayout.setVisibility(View.VISIBLE);
            sLoginLayout.setVisibility(View.GONE);
            // With a token, both requests are sent again on each resume. httpResponse matches
            // their replies by the codes 1 and 3.
            getInfo();
            getAccount();
        }
    }

    private void getInfo() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<UserMessageBean> userInfoNet = RtRxOkHttp.getApiService().getUserInfoNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        // Request code 1 sends the reply to setInfo, with this fragment as the listener.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), userInfoNet, this, 1);
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        // 1001 is the code used when the customer-service entry asks for the call permission, so a
        // grant dials the service line.
        if (requestCode == 1001) {
            Utility.makePhone(getActivity(), "4001234567");
        }
    }

    @Override
    protected void permissionFail(int requestCode) {

    }

    private void getAccount() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<MySyBean> account_money = RtRxOkHttp.getApiService().getAccount_money(hashMap);
        hashMap.put("token", SPUtils.getToken());
        // Request code 3 sends the reply to setEarnings.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), account_money, this, 3);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void httpResponse(Object object, boolean success, int requestCode) {
        // The dialog is hidden for every reply, including failures and unlisted codes. Failed
        // replies are otherwise ignored.
        hideProgressDialog();
        if (success)
            switch (requestCode) {
                case 1:
                    setInfo(object);
                    break;
                case 3:
                    setEarnings(object);
                    break;
                // Reply to the order sync sent after a successful Alibaba login in goOrder. Any
                // reply flagged successful opens the order list; its body is not inspected.
                case 100:
                    Intent intent = new Intent(getContext(), AppOrderActivity.class);
                    startActivity(intent);
                    break;
            }
    }

    @SuppressLint("SetTextI18n")
    private void setEarnings(Object object) {
        MySyBean earnings = (MySyBean) object;
        // Here the code is a string compared with "200". Any other value shows the server's
        // message as a toast and leaves the figures unchanged.
        if (earnings.getCode().equals("200")) {
            // Concatenating with "" turns each value into its string form; if getBalance returned
            // 12.5, the view shows 12.5.
            money.setText("" + earnings.getResult().getBalance());
            sToday.setText("" + earnings.getResult().getToday_estimate());
            sLastDay.setText("" + earnings.getResult().getYestoday_estimate());
            sMonth.setText("" + earnings.getResult().getMonth());
            sLastMonth.setText("" + earnings.getResult().getLast_month());
        } else {
            ToastUtils.toast(getActivity(), earnings.getMsg());
        }
    }

    @SuppressLint("SetTextI18n")
    private void setInfo(Object object) {
        UserMessageBean bean = (UserMessageBean) object;
        // A non-200 code leaves the old profile on screen with no message, unlike setEarnings,
        // and keeps userInfoBean the profile shown.
        if (bean.getCode() == 200) {
            userInfoBean = bean;
            // Shows the nickname, falling back to the phone number when the nickname is null or
            // empty.
            phone.setText(TextUtils.isEmpty(userInfoBean.getResult().getNick_name()) ? userInfoBean.getResult().getPhone() :
                    userInfoBean.getResult().getNick_name());
            SP.level(getActivity(), userInfoBean.getResult().getLevel());
            SP.pid(getActivity(), userInfoBean.getResult().getP_1());
            grade.setText("级别：" + userInfoBean.getResult().getGrade_name());
            // The upgrade entry is shown only when the grade name equals this fixed label; any
            // other grade hides it.
            if (userInfoBean.getResult().getGrade_name().equals("普通会员")) {
                sVIP.setVisibility(View.VISIBLE);
            } else {
                sVIP.setVisibility(View.GONE);
            }
            // With an empty avatar the bundled default image is loaded, so the view never keeps an
            // earlier picture.
            if (!isEmpty(userInfoBean.getResult().getAvatar())) {
                glide(userInfoBean.getResult().getAvatar(), sAvatar);
            }else {
                Glide.with(getActivity()).load(R.drawable.icon_default_avatar).into(sAvatar);
            }
        }
    }

    private void goOrder() {
        // Three outcomes: with no app token the user goes to login. An earlier Alibaba login flag
        // plus a stored access token opens the orders directly. Otherwise an Alibaba login runs
        // first.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            goToFromBottom(AppLoginActivity.class);
        } else if ((s.getBoolean("IS_ALI_LOGIN")) && (!TextUtils.isEmpty(SPUtils.getAccessToken()))) {
            Intent intent = new Intent(getContext(), AppOrderActivity.class);
            startActivity(intent);
        } else {
            AliManage.aliLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    // The flag and access token saved here make the next goOrder call take the
                    // direct branch.
                    AppMineFragment.this.s.putBoolean("IS_ALI_LOGIN", true);
                    SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
                    // This dialog is closed in httpResponse when the sync reply arrives.
                    showProgressDialog("加载中..", 0);
                    BaseParameter hashMap = BaseParameter.getHashMap();
                    Observable<BaseBean> observable = RtRxOkHttp.getApiService().updatetBorder(hashMap);
                    hashMap.put("token", SPUtils.getToken());
                    // The sync request carries both the app token and the Alibaba access token
                    // that was just saved.
                    hashMap.put("sessionkey", SPUtils.getAccessToken());
                    RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, AppMineFragment.this, 100);
                }

                @Override
                public void onFailure(int i, String s) {
                    // A failed login hides the dialog and leaves the flag and token as they were,
                    // so the next tap tries the login again.
                    hideProgressDialog();
                }
            });
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int height = mToolbar.getHeight();
        // The toolbar's own height is the threshold. With a 150px toolbar, scrollY 100 keeps it
        // transparent with white text, while 151 switches it to white with black text.
        if (scrollY <= height) {
            sTitle.setTextColor(Color.WHITE);
            mSetting.setTextColor(Color.WHITE);
            mToolbar.setBackgroundColor(0x00000000);
            // ImmersionBar is set up again only when the style flips from dark to light, not on
            // every scroll event.
            if (isDark) {
                ImmersionBar.with(this).statusBarDarkFont(false).init();
            }
            isDark = false;
        } else {
            mToolbar.setBackgroundColor(Color.WHITE);
            sTitle.setTextColor(Color.BLACK);
            mSetting.setTextColor(Color.BLACK);
            if (!isDark) {
                ImmersionBar.with(this).statusBarDarkFont(true).init();
            }
            isDark = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap without a token goes to login first, so the cases below assume a signed-in user.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            goToFromBottom(AppLoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.sLoginLayout:
                // Reached only with a token, while onResume hides this layout in that state; it
                // still opens login.
                goToFromBottom(AppLoginActivity.class);
                break;
            case R.id.sAvatar://点击头像 查看或者编辑用户资料
                goTo(AppSettingActivity.class);
                break;
            case R.id.mShare://分享
                goTo(AppShareActivity.class);
                break;
            case R.id.sWithdraw://提现
                goTo(AppWithdrawActivity.class);
                break;
            case R.id.sVIP://VIP升级
                // Posts the profile's people count as a string with postSticky before opening the
                // VIP screen. It reads userInfoBean, which only a successful profile reply sets.
                postSticky(null, String.valueOf(userInfoBean.getResult().getPeople()));
                goTo(AppVipActivity.class);
                break;
        }
    }

    /**
     * Bound by annotation to the listed ids, separately from the listeners set in initListener.
     * The same token check guards all of them.
     */
    @OnClick({R.id.sOrder, R.id.sPhoneBalance, R.id.sPhoneRecharge, R.id.sMarket, R.id.sInviteCode, R.id.sBugCard,
            R.id.sCoupons, R.id.sApply, R.id.mScoreShop, R.id.sHelper, R.id.mService, R.id.mSetting,R.id.sNotice})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            goToFromBottom(AppLoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.sOrder:
                goOrder();
                break;
            case R.id.sPhoneBalance:
                goTo(AppAccountActivity.class);
                break;
            case R.id.sPhoneRecharge:
                goTo(AppPhoneChargeActivity.class);
                break;
            case R.id.sMarket:
                goTo(AppBazaarActivity.class);
                break;
            case R.id.sInviteCode:
                goTo(AppInviteActivity.class);
                break;
            case R.id.sBugCard:
                goTo(AppCardActivity.class);
                break;
            case R.id.sCoupons:
                goTo(AppCouponsActivity.class);
                break;
            case R.id.sApply:
                // The apply page URL carries the stored user id, or an empty string when none is
                // saved.
                AppWebActivity.openMain(getActivity(), "我的申请", "http://shop.example//app/mobile/apply_partner?uid=" + SPUtils.getString("id", ""));
                break;
            case R.id.mScoreShop:
                goTo(AppScoreActivity.class);
                break;
            case R.id.sHelper:
                AppWebActivity.openMain(getActivity(), "常见问题", "http://shop.example//html/help.html");
                break;
            case R.id.mService://客服中心
                // Dialling waits for the permission result: permissionSuccess places the call when
                // code 1001 is granted, and a refusal does nothing.
                requestPermission(AppConstant.CALL_REQUEST_PERMISSIONS, 1001);
                break;
            case R.id.mSetting:
                goTo(AppSettingActivity.class);
                break;
            case R.id.sNotice:
                Intent intent = new Intent(getContext(), AppNoticeActivity.class);
                startActivity(intent);
                break;
        }
    }

}
