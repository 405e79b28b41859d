/*
 * Profile settings screen. On each resume it refreshes the authorization label and requests user
 * info tagged "ali-info", which setInfo uses to fill the account, avatar and nickname rows.
 * Changing the avatar runs popup, then permission, then permissionSuccess, which opens the camera
 * or the album. Camera results are compressed in the background and uploaded from image(). Album
 * results go through cropping and come back as request 10005, which uploads directly. All uploads
 * use the "avatar" tag and land in response. Logout asks for confirmation, then resets the login
 * flags and token and returns to the main screen. A sticky "ali_fresh" event triggers another info
 * request.
 */
package com.cymevik.taoke.activity.system;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.LuBanListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.AppVersionUtils;
import com.bridador.base.utils.LuBanUtils;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.AppSystemItem;
import com.bridador.base.widget.CircleImageView;
import com.bridador.base.widget.SystemDialog;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.mine.AppCardActivity;
import com.cymevik.taoke.activity.mine.AppChangeNameActivity;
import com.cymevik.taoke.bean.ResUpImageBean;
import com.cymevik.taoke.bean.ResUserInfoBean;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类：用户设置类
 */
@Bind(layoutId = R.layout.app_setting_activity)
public class AppSettingActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack, LuBanListener, DialogInterface.OnClickListener, AlibcLoginCallback {
    /**
     * pop is the inflated content of popupWindow; its camera, photo and cancel buttons are wired
     * in initListener.
     */
    private View pop;
    private PopupWindow popupWindow;
    /**
     * Holds only the single camera photo passed to LuBanUtils.compress.
     */
    private List<String> imagePaths;
    /**
     * Passed to AppUtils.goCamera along with the camera request.
     */
    private List<ImageInfoBean> selImageList;
    @BindView(R.id.sAvatarLayout)
    LinearLayout sAvatarLayout;
    @BindView(R.id.sAvatar)
    CircleImageView sAvatar;
    @BindView(R.id.sNickName)
    AppSystemItem sNickName;
    @BindView(R.id.sAuthorize)
    AppSystemItem sAuthorize;
    @BindView(R.id.sAliNum)
    AppSystemItem sAliNum;
    @BindView(R.id.sBugCard)
    AppSystemItem sBugCard;
    @BindView(R.id.sLogout)
    TextView sLogout;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;
    @BindView(R.id.sChangePwd)
    AppSystemItem sChangePwd;
    @BindView(R.id.sVersion)
    AppSystemItem sVersion;

    @Override
    protected void initView() {
        setTitleText("个人资料");
        pop = LayoutInflater.from(this).inflate(R.layout.bottom_update_icon_layout, null);
        // The popup spans the full width and wraps its content height.
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imagePaths = new ArrayList<>();
        selImageList = new ArrayList<>();
        sVersion.setTitleContent(AppVersionUtils.getVerName(this));
        initEventBus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is read from IS_ALI_LOGIN on every resume, so changes made by onSuccess or by
        // logout show up on return.
        sAuthorize.setTitleContent(s.getBoolean("IS_ALI_LOGIN") ? "已授权" : "未授权");
        // The reply arrives in response with the tag "ali-info".
        sHttpManager.userInfo(this, SPUtils.getToken(), "ali-info", this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        sAvatarLayout.setOnClickListener(this);
        sAuthorize.setOnClickListener(this);
        sAliNum.setOnClickListener(this);
        sLogout.setOnClickListener(this);
        sChangePwd.setOnClickListener(this);
        sBugCard.setOnClickListener(this);
        sNickName.setOnClickListener(this);
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);
        pop.findViewById(R.id.camera).setOnClickListener(this);
        pop.findViewById(R.id.photo).setOnClickListener(this);
        pop.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sAvatarLayout:    //头像
                // The check keeps a second tap from showing the popup again while it is open.
                if (!popupWindow.isShowing()) {
                    AppUtils.showPopWindow(this, v, popupWindow);
                }
                break;
            case R.id.sAliNum:  //绑定支付宝
                goTo(AppBindPayActivity.class);
                break;
            case R.id.sAuthorize:   //阿里账号授权
                if (s.getBoolean("IS_ALI_LOGIN")) {
                    Utils.hintDialog(this, "已授权", 2);
                } else {
                    // This activity is the login callback, so the outcome arrives in its own
                    // onSuccess or onFailure.
                    AlibcLogin.getInstance().showLogin(this);
                }
                break;
            case R.id.sLogout:  //退出登录
                logout();
                break;
            case R.id.sChangePwd:   //修改登录密码
                goTo(AppForgetPwdActivity.class);
                break;
            case R.id.camera:   //相机
                // Codes 10001 and 10002 come back through permissionSuccess to choose camera or
                // album.
                requestPermission(AppConstant.CAMERA_REQUEST_PERMISSIONS, 10001);
                break;
            case R.id.photo:    //相册
                requestPermission(AppConstant.PHOTO_REQUEST_PERMISSIONS, 10002);
                break;
            case R.id.cancel:   //取消
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.sBugCard: //我的卡包
                goTo(AppCardActivity.class);
                break;
            case R.id.sNickName:    //修改昵称
                goTo(AppChangeNameActivity.class);
                break;
            case R.id.sPrivacy: //隐私权限
                goTo(AppPrivacyActivity.class);
                break;
            case R.id.sPrivacy1: //用户服务协议
                String url = "http://app.example/a/xieyi.html";
                // The sticky event is posted before the web screen is opened, so that screen can
                // receive it after it starts.
                postSticky(null, url, "用户服务协议");
                goTo(AppKFCWebActivity.class);
                break;
        }
    }

    private void logout() {
        // Both buttons report to this activity's DialogInterface onClick, which tells them apart
        // by the which value.
        new SystemDialog.Builder(this)
                .setMessage("确定要退出登录吗?")
                .setNegativeButton("取消", this)
                .setPositiveButton("退出", this)
                .create().show();
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 10001:
                AppUtils.goCamera(this, 1, selImageList);
                break;
            case 10002:
                AppUtils.getAvatarFormAlbum(this);    //相册可选择
                break;
        }
        // The popup is dismissed for any granted request code, including codes other than these
        // two.
        popupWindow.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera pick comes back as requestCode 100 with resultCode 1004. The first image is
        // previewed at once and becomes the only path sent for compression.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            List<ImageInfoBean> images = (List<ImageInfoBean>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                glide(images.get(0).getPath(), sAvatar);
                imagePaths.clear();
                imagePaths.add(images.get(0).getPath());
                // The progress dialog is hidden in image() once compression reports its new paths.
                showProgressDialog("压缩图片..", 0);
                LuBanUtils.compress(this, imagePaths, this);
            }
        } else if (requestCode == 10002 && data != null) {    //相册返回，进入裁剪
            // An album return of 10002 goes to cropping, and the cropped result returns as 10005.
            AppUtils.startPhotoZoom(this, data.getData());
        } else if (requestCode == 10005 && data != null) {   //头像
            File sFavicon = null;
            Bitmap avatarBitmap = null;
            // A cropped result arrives in one of two forms: a bitmap read from the extras and
            // compressed to a file, or crop.jpg in external storage.
            if (data.getExtras() != null) {
                avatarBitmap = AppUtils.resCutImg(this, data);
                if (avatarBitmap != null) {
                    sAvatar.setImageBitmap(avatarBitmap);
                    sFavicon = StringUtils.compressImage(avatarBitmap);
                }
            } else {
                sFavicon = new File(Environment.getExternalStorageDirectory(), "crop.jpg");
                avatarBitmap = BitmapFactory.decodeFile(sFavicon.getPath());
                sAvatar.setImageBitmap(avatarBitmap);
            }
            // If no file exists the preview may already have changed, but nothing is uploaded.
            if (sFavicon != null && sFavicon.exists()) {
                sHttpManager.uploadImages(this, SPUtils.getToken(), sFavicon, "avatar", this);
            }
        }
    }

    @Override
    public void response(Object result, String tag) {
        // tag is the one given to the sHttpManager call: "avatar" for uploads, "ali-info" for
        // user info.
        switch (tag) {
            case "avatar":  //头像
                ResUpImageBean imageBean = gson(result, ResUpImageBean.class);
                // Here the code is compared as the string "200". On failure the locally set
                // preview stays and a failure hint is shown.
                if (!imageBean.getCode().equals("200")) {
                    Utils.hintDialog(this, "头像修改失败", 2);
                    return;
                }
                // On success the avatar URL returned by the server replaces the local preview.
                glide(imageBean.getResult().getAvatar(), sAvatar);
                Utils.hintDialog(this, "头像修改成功", 1);
                break;
            case "ali-info":  //是否绑定信息
                setInfo(result);
                break;
        }
    }

    private void setInfo(Object o) {
        ResUserInfoBean resBean = gson(o, ResUserInfoBean.class);
        ResUserInfoBean.ResultBean rBean = resBean.getResult();
        if (!resBean.getCode().equals("200")) {
            toast("信息获取失败");
            return;
        }
        String aliname = rBean.getAli_account();
        // With no bound account the row stays clickable and leads to binding. Once an account is
        // bound the row shows it and stops taking clicks.
        if (isEmpty(aliname)) {
            sAliNum.setClickable(true);
            sAliNum.setTitleContent("未绑定");
        } else {
            sAliNum.setClickable(false);
            sAliNum.setTitleContent(aliname);
        }
        // An empty avatar keeps the current image, so a local preview is not overwritten.
        if (!isEmpty(rBean.getAvatar())) {
            glide(rBean.getAvatar(), sAvatar);
        }
        // When the nickname is empty, the phone number is shown in its place.
        if (!isEmpty(rBean.getNick_name())) {
            sNickName.setTitleContent(rBean.getNick_name());
        } else {   //电话号码
            sNickName.setTitleContent(rBean.getPhone());
        }
    }

    @Override
    public void error(String errMsg) {
        // Failures for both tags share this toast.
        toast(errMsg);
    }

    @Override
    public void image(List<String> newPaths) {
        hideProgressDialog();
        // imagePaths holds only the photo just taken, so the last compressed path is the new one;
        // it is uploaded under the same "avatar" tag.
        sHttpManager.uploadImages(this, SPUtils.getToken(), newPaths.get(newPaths.size() - 1), "avatar", this);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        // Only the "ali_fresh" tag triggers another user-info request; every other tag is ignored.
        if (bean.getTag().equals("ali_fresh")) {
            sHttpManager.userInfo(this, SPUtils.getToken(), "ali-info", this);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:

                // hideProgressDialog runs right after logout is called, not inside the callbacks.
                showProgressDialog("正在退出..", 0);
                AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        // The parameter s shadows the field, so the outer field is reached as
                        // AppSettingActivity.this.s. Both callbacks perform the same reset: they
                        // clear IS_ALI_LOGIN and IS_LOGIN, set HOME_FRESH, empty the access token
                        // and return to AppMainActivity. Local logout therefore happens whatever
                        // the remote result.
                        AppSettingActivity.this.s.putBoolean("IS_ALI_LOGIN", false);
                        AppSettingActivity.this.s.putBoolean("IS_LOGIN", false);//游客
                        AppSettingActivity.this.s.putBoolean(AppConstant.HOME_FRESH, true);  //刷新
                        SPUtils.saveAccessToken("");
                        toast("退出成功");
                        MyApp.getInstance().AppExit(AppSettingActivity.this, true);
                        MyApp.isPhone = false;
                        goTo(AppMainActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Failure still counts as a logout: it shows the same success toast and
                        // resets the same state.
                        dialog.dismiss();
                        AppSettingActivity.this.s.putBoolean("IS_ALI_LOGIN", false);
                        AppSettingActivity.this.s.putBoolean("IS_LOGIN", false);//游客
                        AppSettingActivity.this.s.putBoolean(AppConstant.HOME_FRESH, true);  //刷新
                        SPUtils.saveAccessToken("");
                        toast("退出成功");
                        MyApp.getInstance().AppExit(AppSettingActivity.this, true);
                        MyApp.isPhone = false;
                        goTo(AppMainActivity.class);
                        finish();
                    }
                });
                hideProgressDialog();
                break;
        }
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        // Authorization success sets the label and flag, and saves the session's topAccessToken as
        // the access token. The parameter s shadows the field, so the field is written as this.s.
        sAuthorize.setTitleContent("已授权");
        this.s.putBoolean("IS_ALI_LOGIN", true);
        SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
        Utils.hintDialog(AppSettingActivity.this, "授权成功", 1);
    }


    @Override
    public void onFailure(int i, String s) {
        // Shows the failure message from the login callback; the flag and label are left as they
        // were.
        toast(s);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields of this activity.
        ButterKnife.bind(this);
    }
}
