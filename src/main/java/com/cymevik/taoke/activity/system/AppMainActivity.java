/*
 * Hosts the app's five bottom tabs and shows one fragment at a time in R.id.sFrameLayout as the
 * RadioGroup selection changes. onCheckedChanged and the permission callbacks set position, which
 * is an index into mBaseFragments. switchFragment then hides the previous fragment and adds or
 * shows the new one, recording it in oldFragment. The call and find tabs first go through runtime
 * permission requests, and checkedRadioButtonId, captured when a custom button is clicked, lets a
 * refused request restore the earlier selection. On resume the activity offers to search long
 * clipboard text, and the back key needs two presses within two seconds to leave.
 */
package com.cymevik.taoke.activity.system;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.widget.SystemDialog;
import com.bridador.base.widget.SystemImageDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.BaseBean;
import com.cymevik.taoke.fragment.AppClassifyFragment;
import com.cymevik.taoke.fragment.AppHomeFragment;
import com.cymevik.taoke.fragment.AppMainFragment;
import com.cymevik.taoke.fragment.AppMerchantFragment;
import com.cymevik.taoke.fragment.AppMineFragment;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.view.CustomRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 主页面
 *
 */
@Bind(layoutId = R.layout.activity_main)
public class AppMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CustomRadioButton.OnRadioButtonClickListener, DialogInterface.OnClickListener {
    /**
     * Bound by AppMainActivity_ViewBinding, so these fields are null before binding and after
     * unbind.
     */
    @BindView(R.id.sGroup)
    RadioGroup sGroup;
    @BindView(R.id.sCall)
    CustomRadioButton sCall;
    @BindView(R.id.sClassify)
    CustomRadioButton sClassify;
    private AppHomeFragment appHomeFragment;
    private AppMerchantFragment appMerchantFragment;
    /**
     * The index order is fixed by initView and must match every setPosition value: 0 home, 1
     * classify, 2 main, 3 merchant, 4 mine.
     */
    private List<Fragment> mBaseFragments;
    //当前选中的
    private int position;
    //上一次选中的fragment
    private Fragment oldFragment;
    private SystemDialog dialog;
    /**
     * This is the selection to fall back to when the find tab is redirected or a permission
     * request fails.
     */
    private int checkedRadioButtonId;
    private ClipboardManager manager;
    private String clipboardText;

    /**
     * Each message it receives re-arms the back-key warning. onKeyUp posts one message two seconds
     * after the first back press.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            warnOnBack = true;
        }
    };

    /**
     * While true, a back press only warns. While false, the next back press goes on to the default
     * handling.
     */
    private boolean warnOnBack = true;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        hideTitleBar();
        WindowManager wm = this.getWindowManager();
        // Stores the screen size in MyApp's static fields for use elsewhere.
        MyApp.width = wm.getDefaultDisplay().getWidth();
        MyApp.height = wm.getDefaultDisplay().getHeight();
        // The tabs' fragments are created once here and kept for the life of the activity.
        // switchFragment hides and shows them rather than replacing them, so their state survives
        // tab changes.
        mBaseFragments = new ArrayList<>();
        appHomeFragment = new AppHomeFragment();
        appMerchantFragment = new AppMerchantFragment();
        mBaseFragments.add(appHomeFragment);
        mBaseFragments.add(new AppClassifyFragment());
        mBaseFragments.add(new AppMainFragment());
        mBaseFragments.add(appMerchantFragment);
        mBaseFragments.add(new AppMineFragment());

        // The dialog is built once and reused by permissionFail and showPermissionDialog. Its
        // positive button opens this package's app-details page in system settings.
        dialog = new SystemDialog.Builder(this).setMessage("缺少必要权限。请手动前往[设置-->权限管理-->淘客世界]，将电话、通讯录、通话记录等所有相关权限打开或者单击[确定]前往授权后使用该功能。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }).create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The null and item-count checks keep getItemAt(0) from running on a missing or empty
        // clip.
        if (manager != null && manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
            clipboardText = String.valueOf(manager.getPrimaryClip().getItemAt(0).getText());
            // Only text longer than 19 characters opens the prompt: a 20-character string shows
            // it, a 19-character one does not. The dialog can't be cancelled, so the user must
            // choose one of its two buttons, both handled by onClick below.
            if(!isEmpty(clipboardText) && clipboardText.length()>19) {
                new SystemImageDialog.Builder(this)
                        .setCancel(false)
                        .setMessage(clipboardText)
                        .setNegativeButton("取消", this)
                        .setPositiveButton("去搜索", this)
                        .create().show();
            }
        }
    }

    @Override
    protected void initListener() {
        sCall.setOnRadioButtonClickListener(this);
        sClassify.setOnRadioButtonClickListener(this);
        ((CustomRadioButton) findViewById(R.id.sFind)).setOnRadioButtonClickListener(this);
    }

    /**
     * Request codes come from onViewClicked: 10001 is the find tab (merchant, index 3) and 10044
     * is the call tab (main, index 2). Checking the button first runs onCheckedChanged, which has
     * no case for these ids and so switches to nothing new. setPosition and the switchFragment
     * below then move to the target fragment.
     */
    @Override
    protected void permissionSuccess(int requestCode) {
        switch (requestCode) {
            case 10001 -> {
                sGroup.check(R.id.sFind);
                setPosition(3);
            }
            case 10044 -> {
                sGroup.check(R.id.sCall);
                setPosition(2);
            }
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        Fragment newFragment = getFragment();
        switchFragment(oldFragment, newFragment);
    }

    @Override
    protected void permissionFail(int requestCode) {
        // Puts back the selection recorded before the click so the tab bar doesn't show a tab
        // whose content never opened.
        sGroup.check(checkedRadioButtonId);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initData() {
        // The listener is set before the initial check so that checking sHome runs
        // onCheckedChanged. With oldFragment still null, switchFragment only adds the home
        // fragment.
        sGroup.setOnCheckedChangeListener(this);
        sGroup.check(R.id.sHome);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids without a case, such as sCall and sFind, leave position unchanged. The
        // switchFragment call at the end then gets the current fragment and does nothing.
        switch (checkedId) {
            case R.id.sHome -> {
                // The HOME_FRESH flag in s asks for one refresh of the home fragment. It is
                // cleared here so the refresh runs only once per set.
                if (s.getBoolean(AppConstant.HOME_FRESH)) {
                    appHomeFragment.fresh();
                    s.putBoolean(AppConstant.HOME_FRESH, false);
                }
                setPosition(0);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(false)
                        .init();
            }
            case R.id.sClassify -> {
                setPosition(1);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(false)
                        .init();
            }
            // This is the only tab that uses a dark status-bar font. The others set it to false.
            case R.id.sVIP -> {
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(true)
                        .init();
                setPosition(2);
            }
            case R.id.sMine -> {
                // The request runs only when an access token is stored. It uses request code 100
                // and passes no extra arguments.
                if (!isEmpty(SPUtils.getAccessToken())) {
                    BaseParameter params = BaseParameter.getHashMap();
                    Observable<BaseBean> observable = RtRxOkHttp.getApiService().updatetBorder(params);
                    params.put("token", SPUtils.getToken());
                    params.put("sessionkey", SPUtils.getAccessToken());
                    RtRxOkHttp.getInstance().createRtRx(this, observable, null, 100);
                }
                setPosition(4);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(false)
                        .init();
            }
        }
        Fragment newFragment = getFragment();
        switchFragment(oldFragment, newFragment);
    }

    /**
     * Only records the index. The caller must still call getFragment and switchFragment for the
     * screen to change.
     */
    private void setPosition(int position) {
        this.position = position;
    }

    private Fragment getFragment() {
        return mBaseFragments.get(position);
    }

    /**
     * 切换页面
     */
    private void switchFragment(Fragment oldFragment, Fragment newFragment) {
        // Returns without doing anything when the same fragment is selected again. Otherwise the
        // old fragment is hidden, and the new one is added the first time and only shown after
        // that.
        if (oldFragment != newFragment) {
            this.oldFragment = newFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!newFragment.isAdded()) {
                if (oldFragment != null) {
                    transaction.hide(oldFragment);
                }
                transaction.add(R.id.sFrameLayout, newFragment).commit();
            } else {
                if (oldFragment != null) {
                    transaction.hide(oldFragment);
                }
                transaction.show(newFragment).commit();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With warnOnBack true, the first press shows a toast, blocks exit and schedules re-arming
        // in 2000 ms. A second press within that time reaches super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK && warnOnBack) {
            toast("再点击一次, 退出当前应用");
            warnOnBack = false;
            mHandler.sendEmptyMessageDelayed(1, 2000);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * sClassify is bound here but has no case below. Its tab change is handled only by
     * onCheckedChanged.
     */
    @OnClick({R.id.sCall, R.id.sClassify, R.id.sFind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sCall -> {
                showLog("当前选中id为: " + checkedRadioButtonId);
                requestPermission(AppConstant.CALL_REQUEST_PERMISSIONS, 10044);
            }
            case R.id.sFind -> {
                // When the merchant tab is already showing, a tap asks that fragment for location.
                // Otherwise the earlier selection is restored and the tab opens only from
                // permissionSuccess with code 10001.
                if (position == 3) {
                    appMerchantFragment.location();
                } else {
                    sGroup.check(checkedRadioButtonId);
                    requestPermission(AppConstant.GD_MAP, 10001);
                }
            }
        }
    }

    @Override
    public void onRadioButtonClick() {
        checkedRadioButtonId = sGroup.getCheckedRadioButtonId();
    }

    public void setHomeCheck() {
        sGroup.check(R.id.sHome);
    }

    public void showPermissionDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the "去搜索" button opens the search screen, passing the clipboard text as keyword.
        if(i== DialogInterface.BUTTON_POSITIVE){
            startActivity(new Intent(this,SearchTBResultActivity.class)
                    .putExtra("keyword",clipboardText)
                    .putExtra("goods_type","1")
                    .putExtra("search","1"));
        }
        // Both buttons clear the clipboard text. On the next onResume, the check finds no text
        // longer than 19 characters and the same prompt doesn't reappear.
        if(manager!=null) {
            manager.setPrimaryClip(manager.getPrimaryClip());
            manager.setText(null);
        }
        dialogInterface.dismiss();
    }
}
