/*
 * Shows an app download page that fetches banner images from the server and displays them in a
 * carousel. initData fills the title, shows the back button and starts the banner request. The
 * network layer reports back through httpResponse with the request's tag, and a successful
 * response goes on to setBannerData. Clicks on the back button and on the copy and download texts
 * all reach onViewClicked.
 */
package com.cymevik.taoke.activity.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.ImageHolder;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeBanner;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;

import rx.Observable;

/**
 * 功  能：分享APP的页面
 */
public class ShareAppActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvCopy2)
    TextView tvCopy2;
    @BindView(R.id.tvDownApp)
    TextView tvDownApp;

    @Override
    public void initView() {
        // Only the layout is set here; every @BindView field above must match an id in this
        // layout.
        setContentView(R.layout.activity_share_app);
    }

    @Override
    public void initData() {
        tvTitle.setText("海惠生活APP下载页");
        ivBack.setVisibility(View.VISIBLE);
        getBannerNet();
    }

    /**
     * 获取首页轮播图
     */
    private void getBannerNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<HomeBanner> observable = RtRxOkHttp.getApiService().getHomeBannerNet(baseParameter);
        // This activity is also the HttpRxListener, so the result returns to httpResponse with tag
        // 1, the case handled there.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.tvCopy, R.id.tvCopy2, R.id.tvDownApp})
    public void onViewClicked(View view) {
        // ivBack closes the page; any other id leaves the switch with no action.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void httpResponse(Object entity, boolean isSuccess, int tag) {
        // Nothing is shown when isSuccess is false or the code is not 200. The banner then stays empty
        // and no message is given here.
        if (isSuccess) {
            switch (tag) {
                case 1: //获取首页Banner页
                    // The cast depends on tag 1 being used only for the getHomeBannerNet request
                    // in this class.
                    HomeBanner bean = (HomeBanner) entity;
                    if (bean.getCode() == 200) {
                        setBannerData(bean);
                    }
                    break;
            }
        }
    }

    /**
     * 轮播
     */
    private void setBannerData(HomeBanner bean) {
        // Each page is drawn by a new ImageHolder from an entry of bean.getData(). The two mipmaps
        // are the dot images for unselected and selected pages, and the dots are centred
        // horizontally.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolder();
            }
        }, bean.getData()).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }
}
