/*
 * Shows a web page whose URL and title come from a sticky EventBean, with a progress dialog while
 * each page loads. Link handling decides for each URL whether to hand it to another app, block it
 * behind a VIP prompt for level-1 users, or let the page load it. Back presses walk the page
 * history before leaving the activity. The prompt's buttons either dismiss it or post a sticky
 * event and open the VIP screen.
 */
package com.cymevik.taoke.activity.system;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.widget.SystemDialog;
import com.cymevik.taoke.R;
import com.cymevik.taoke.SP;
import com.cymevik.taoke.activity.mine.AppVipActivity;
import com.cymevik.taoke.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.activity_kfc_layout)
public class AppKFCWebActivity extends BaseActivity implements DialogInterface.OnClickListener {
  @BindView(R.id.sWeb)
  X5WebView sWeb;

  @Override
  protected void initView() {
    // Registering first delivers the sticky EventBean through info, which sets bean before its
    // flag is read as the title below.
    initEventBus(this);
    setTitleText(bean.getFlag());
  }

  @Override
  protected void initListener() {
    mBaseBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goBack();
      }
    });
  }

  @Override
  protected void initData() {
    showProgressDialog("加载中..", 0);
    sWeb.loadUrl(bean.getTag());
    sWeb.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
        // Grants location to every origin that asks, with retain false so the grant is not
        // remembered.
        geolocationPermissionsCallback.invoke(s, true, false);
        super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
      }
    });
    sWeb.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // Each new navigation shows the progress dialog again, and onPageFinished hides it.
        showProgressDialog("加载中..", 0);
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        hideProgressDialog();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // Any scheme other than http(s), except the Alipay start link, goes to the system as a
        // browsable intent and is not loaded in the page; when no app takes it, the user is told.
        if (!s.startsWith("http") && !s.contains("alipays://platformapi/startApp")) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          intent.setComponent(null);
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException e) {
            toast("未安装相应的客户端");
          }
          return true;
        } else if ((s.contains("https://mclient.alipay.com/") || s.contains("https://wx" + ".tenpay.com/"))
            && SP.level(AppKFCWebActivity.this) == 1) {
          // Payment pages on either host are stopped for users whose SP.level returns 1, and at
          // any other level they fall through to normal loading. The dialog cannot be cancelled,
          // so the user must pick one of its two buttons, which onClick handles.
          SystemDialog dialog = new SystemDialog.Builder(AppKFCWebActivity.this).setMessage("本特权权限仅限VIP特权会员预定，开通VIP特权会员即可享受此特权优惠权益")
              .setNegativeButton("残忍拒绝", AppKFCWebActivity.this).setPositiveButton("立即开通", AppKFCWebActivity.this).create();
          dialog.setCancelable(false);
          dialog.show();
          return true;
        } else if (s.contains("alipays://platformapi/startApp")) {
          // An alipays link opens only when some app resolves the scheme. Otherwise the web view
          // steps back from the page that issued it.
          if (AppKFCWebActivity.checkAliPayInstalled(AppKFCWebActivity.this)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
          } else {
            toast("未安装支付宝");
            sWeb.goBack();
          }
          return true;
        }
        // Anything else goes to the default handling, for example an https page when the level is
        // not 1.
        return super.shouldOverrideUrlLoading(webView, s);
      }
    });
  }

  @Subscribe(sticky = true)
  public void info(EventBean bean) {
    this.bean = bean;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is taken here only while the page has history. Otherwise the activity handles it as
    // usual.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && sWeb.canGoBack()) {
      goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void goBack() {
    // Shared by the title-bar back button and the back key.
    if (sWeb.canGoBack()) {
      sWeb.goBack();
    } else {
      onBackPressed();
    }
  }

  /**
   * resolveActivity returns null when no installed activity accepts the alipays scheme, so this
   * checks only that some handler exists.
   */
  public static boolean checkAliPayInstalled(Context context) {
    Uri uri = Uri.parse("alipays://platformapi/startApp");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    ComponentName componentName = intent.resolveActivity(context.getPackageManager());
    return componentName != null;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Hides any dialog that onPageStarted left showing when the activity ends.
    hideProgressDialog();
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    switch (i) {
      case DialogInterface.BUTTON_POSITIVE:
        dialogInterface.dismiss();
        // A sticky event tagged un-close is posted before AppVipActivity opens.
        postSticky(null, "un-close");
        goTo(AppVipActivity.class);
        break;
      case DialogInterface.BUTTON_NEGATIVE:
        dialogInterface.dismiss();
        break;
      default:
        break;
    }
  }
}
