/*
 * Displays a single web page inside a WebView under the app's title bar. openMain packs the page
 * title and address into an Intent and starts this screen. initData reads them back, shows a
 * progress dialog and sets the title. initWebView then configures the WebView and loads the
 * address, and the dialog is dismissed once the page finishes loading.
 */
package com.cymevik.taoke.activity.system;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseActivity;

public class AppWebActivity extends BaseActivity {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.wb_view)
    WebView webView;
    /**
     * Extra keys for the title and the address. Concatenating the int gives the second key the
     * value "AppWebActivity1", so the two keys never collide.
     */
    private static final String POSITION = "AppWebActivity";
    private static final String POSITION1 = POSITION + 1;


    private String title;
    private String url;

    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application.
     */
    public static void openMain(Context context, String title, String url) {
        Intent intent = new Intent(context, AppWebActivity.class);
        intent.putExtra(POSITION, title);
        intent.putExtra(POSITION1, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The dialog stays up until onPageFinished in initWebView calls hideProgressDialog, so a
        // page that never finishes leaves it showing.
        showProgressDialog("加载中..",0);
        title = getIntent().getStringExtra(POSITION);
        url = getIntent().getStringExtra(POSITION1);
        tvTitle.setText(title);
        ivBack.setVisibility(View.VISIBLE);
        initWebView();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    private void initWebView() {
        // openMain never sets "supportZoom", so zoom stays off unless a caller builds its own
        // Intent with this extra set to true.
        boolean zoom = getIntent().getBooleanExtra("supportZoom",false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(zoom);
        webView.getSettings().setBuiltInZoomControls(zoom);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // A wide viewport plus overview mode lays the page out at its own viewport width and then
        // scales it down to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The app cache is disabled and clearCache(true) also deletes disk files, so every opening
        // fetches the page again.
        webView.getSettings().setAppCacheEnabled(false);
        webView.clearCache(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }
        });

    }

    /**
     * The back icon acts exactly like the system back key.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

}
