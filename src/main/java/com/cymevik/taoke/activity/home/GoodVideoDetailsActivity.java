/*
 * Shows one product's details in a screen that opens on a video and offers a swipeable page of
 * product pictures. openMain passes the product id, title and goods type as intent extras, and
 * initView reads them back. initData builds the lists and carousel first, then sends two requests:
 * 1 for details and 2 for recommendations. httpResponse routes each result by that code into
 * setViewData or the recommendation adapter. The coupon, login and share handlers later read the
 * fields that setViewData fills: coupon_url, shareUrl, shareSummary and infos.
 */
package com.cymevik.taoke.activity.home;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.ShareActivity;
import com.cymevik.taoke.adapter.AdapterUtil;
import com.cymevik.taoke.adapter.ViewPagerVideoAdapter;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.GoodDesInfo;
import com.cymevik.taoke.bean.GoodDetailBean;
import com.cymevik.taoke.bean.GoodLikeListBean;
import com.cymevik.taoke.dialog.ShareUrlPopupWindow;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.listener.TaoGoodsLitener;
import com.cymevik.taoke.utils.AliManage;
import com.cymevik.taoke.utils.Logger;
import com.cymevik.taoke.utils.MediaPlayerManager;
import com.cymevik.taoke.utils.NoLinearManager;
import com.cymevik.taoke.utils.QQShare;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.WXShare;
import com.cymevik.taoke.view.MyScrollView;
import com.cymevik.taoke.view.MyVideoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GoodVideoDetailsActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupWindow.OnShareClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_qjd)
    TextView tv_qjd;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.img_dp)
    SimpleDraweeView img_dp;
    @BindView(R.id.tv_dpdetails2)
    TextView tv_dpdetails2;
    @BindView(R.id.tv_dpdetails3)
    TextView tv_dpdetails3;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.recycLike)
    RecyclerView recycLike;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.tv_qjd1)
    TextView tv_qjd1;
    @BindView(R.id.recycPic)
    RecyclerView recycPic;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.viewState)
    View viewState;
    @BindView(R.id.shi)
    TextView shi;
    @BindView(R.id.tu)
    TextView tu;
    @BindView(R.id.rlState)
    RelativeLayout rlState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tv_dpdetails1)
    TextView tv_dpdetails1;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv_datatime)
    TextView tv_datatime;
    @BindView(R.id.tv_sharezhuan)
    TextView tv_sharezhuan;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvSharePrice)
    TextView tvSharePrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rlQuan)
    RelativeLayout rlQuan;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    /**
     * Product id, read from the POSITION extra in initView and sent as num_iid in the detail
     * request and inside shareUrl.
     */
    private String num_iid;
    /**
     * Built in setViewData from the product id, userID and goods_type; weixin, pengyou, qq and
     * zone all send this URL.
     */
    private String shareUrl;
    private String userID = "";
    private BaseQuickAdapter<String, BaseViewHolder> adapterPic;
    private ViewPager viewPager;
    /**
     * Number of product pictures, set in setViewData and read by the inner pager's listener to
     * show the "n/size" counter.
     */
    private int size;
    private int selectNum = 1;
    private int bannerNum = 1;
    private MyVideoView videoView;
    /**
     * Inflated goods_video layout that becomes page 0 of vp; videoView is the MyVideoView found
     * inside it.
     */
    private View mVideoView;
    private String title;
    private String goods_type;
    private String coupon_url;
    private String coupon_money;
    private GoodDesInfo goodVideoDesBean;
    private BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Detail record kept by setViewData, passed to ShareActivity as the "info" extra.
     */
    private GoodDetailBean.ResultBean infos ;
    private ShareUrlPopupWindow mPopupwindow;

    /**
     * The three extras use keys POSITION, POSITION + "1" and POSITION + "2", which initView reads
     * back. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     */
    public static void openMain(Context context, String title, String num_iid, String goods_type) {
        Intent intent = new Intent(context, GoodVideoDetailsActivity.class);
        intent.putExtra(POSITION, num_iid);
        intent.putExtra(POSITION + "1", title);
        intent.putExtra(POSITION + "2", goods_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static final String POSITION = "AppShopDetailActivity";

    /**
     * Opens the coupon link held in the field coupon_url, which stays unset until setViewData has
     * run.
     */
    public void showCoupon() {
        AliManage.getInstance(this).showUrl(coupon_url, new TaoGoodsLitener());
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_videogoods);
        num_iid = getIntent().getStringExtra(POSITION);
        title = getIntent().getStringExtra(POSITION + "1");
        goods_type = getIntent().getStringExtra(POSITION + "2");
        // The popup gets this activity as its OnShareClickListener, so taps on its buttons come
        // back to wb, weixin, qq, zone and pengyou.
        mPopupwindow = new ShareUrlPopupWindow(this, GoodVideoDetailsActivity.this, false);
    }

    @Override
    public void initData() {
        userID = SPUtils.getID();
        // Only entry in listShare, which zone passes to the Qzone share.
        listShare.add("http://api.example//public/logo.png");
        // The adapters and both pagers are built before the requests go out, because httpResponse
        // and setViewData use adapter, adapterPic, videoView and viewPager. initVideo has to run
        // before initVp, which adds mVideoView as the first page.
        initRcy();
        initRcyPic();
        initVideo();
        initVp();
        getDesNet();
        getLikeNet();
        scrollView.setListenter(new MyScrollView.OnScrollListenter() {
            @Override
            public void onScrollY(int v) {
                // Fades the status bar view from transparent toward black6 over the first 300 px
                // of scroll. For example, v = 150 gives fr = 0.5, which blends to half of black6.
                // At 300 px or more the colour is the full black6.
                if (v < 300) {
                    float fr = v / 300f;
                    try {
                        int color = ColorUtils.blendARGB(0, ContextCompat.getColor(GoodVideoDetailsActivity.this, R.color.black6), fr);
                        viewState.setBackgroundColor(color);
                    } catch (Exception e) {

                    }
                } else {
                    int color = ColorUtils.blendARGB(0, ContextCompat.getColor(GoodVideoDetailsActivity.this, R.color.black6), 1);
                    viewState.setBackgroundColor(color);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setViewData(final GoodDetailBean.ResultBean info) {
        this.infos= info;
        coupon_url = info.getCoupon_click_url();
        coupon_money = info.getCoupon_money();
        // Query values are joined without encoding, in the order num_iid, id and goods_type.
        shareUrl = "http://api.example//App/team/share?num_iid=" + info.getNum_iid() + "&id=" + userID + "&goods_type=" + goods_type;
        shareSummary = info.getTitle();
        // The displayed name is padded with five spaces. shareSummary and the clipboard copy use the
        // unpadded title.
        tvName.setText("     " + info.getTitle());
        tvPrice.setText("" + info.getReserve_price());
        tv1.setText("" + info.getCoupon_price());
        // The reserve price shown in tvPrice is struck through, and tv1 shows the coupon price
        // beside it.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard =
                        (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(info.getTitle());
                toastMsg("标题复制成功");
                // Returning false leaves the long press unconsumed after the title has been
                // copied.
                return false;
            }
        });
        tv_qjd.setText("" + info.getShop().getShop_title());
        tv_qjd1.setText("" + info.getShop().getType());
        adapterPic.setNewData(info.getContont());
        Picasso.with(context).load(info.getShop().getPict_url()).into(img_dp);
        tv_xl.setText("销量:" + info.getMonth_sales());
        tvQuan.setText("券 ￥" + info.getCoupon_money());
        tv_yhq.setText("抵用" + info.getCoupon_money() + "元");
        tv_datatime.setText("使用期限:" + info.getCoupon_time());
        tv_yf.setText("现在升级代理,最高可得佣金¥:" + info.getUpgrade_money());
        tv_dz.setText("" + info.getProvcity());
        tv_sharezhuan.setText("分享赚: " + info.getFanli_money() + "元");
        // Video setup runs only when there is at least one picture, because the first picture URL
        // is passed to setFile along with the video and product id.
        if (info.getPict_url() != null && info.getPict_url().size() > 0) {
            videoView.setFile(info.getVideo(), info.getPict_url().get(0), num_iid);
        }
        // Type "2" hides the location text and "1" shows it; any other value leaves its current
        // visibility.
        if (goods_type.equals("2")) {
            tv_dz.setVisibility(View.GONE);
        } else if (goods_type.equals("1")) {
            tv_dz.setVisibility(View.VISIBLE);
        }
        List<View> list = new ArrayList<>();
        // A null picture list counts as zero pictures. One SimpleDraweeView is then made per URL
        // to fill the inner picture pager.
        size = info.getPict_url() == null ? 0 : info.getPict_url().size();
        for (int i = 0; i < size; i++) {
            SimpleDraweeView imageView = new SimpleDraweeView(this);
            AdapterUtil.setImgB(imageView, info.getPict_url().get(i));
            list.add(imageView);
        }
        tvState.setText("1/" + size);
        viewPager.setAdapter(new ViewPagerVideoAdapter(list));
        switch (info.getGoods_type() + "") {//商品类型，1、淘宝/天猫，2、拼多多，3、京东
            case "1":
                // Shop type "C" and "B" get different badges; any other shop type keeps whatever
                // ivState already shows.
                if (info.getShop().getShop_type().equals("C")) {
                    ivState.setImageResource(R.mipmap.tb21);
                } else if (info.getShop().getShop_type().equals("B")) {
                    ivState.setImageResource(R.mipmap.icon_tm2);
                }
                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                tvOldPrice.setText("拼多多价 ￥" + info.getReserve_price());
                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                tvOldPrice.setText("京东 ￥" + info.getReserve_price());
                break;
        }
    }


    private void initRcyPic() {
        adapterPic = AdapterUtil.getGoodPicListAdapter(this);
        // Both lists use NoLinearManager, set up the same way in initRcy.
        recycPic.setLayoutManager(new NoLinearManager(this));
        recycPic.setAdapter(adapterPic);
    }

    private void initVideo() {
        mVideoView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.goods_video, null);
        videoView = mVideoView.findViewById(R.id.video);
    }

    /**
     * The outer pager vp has two pages: index 0 is the video view and index 1 is a nested
     * ViewPager of pictures. The "shi" tab starts selected, and the picture counter starts hidden
     * because page 0 is shown first.
     */
    private void initVp() {
        shi.setSelected(true);
        List<View> list = new ArrayList<>();
        list.add(mVideoView);
        viewPager = new ViewPager(this);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.add(viewPager);
        rlState.setVisibility(View.GONE);
        vp.setAdapter(new ViewPagerVideoAdapter(list));

        ViewGroup.LayoutParams layoutParams = vp.getLayoutParams();
        // Width and height are both set to MyApp.width, so the carousel is square.
        layoutParams.width = MyApp.width;
        layoutParams.height = MyApp.width;
        vp.setLayoutParams(layoutParams);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0://视频
                        shi.setSelected(true);
                        tu.setSelected(false);
                        // Going back to the video page resumes playback and hides the counter.
                        // Leaving it for the pictures pauses playback and shows the counter.
                        MediaPlayerManager.getsInstance(GoodVideoDetailsActivity.this).onResume();
                        rlState.setVisibility(View.GONE);
                        break;
                    case 1://图片
                        MediaPlayerManager.getsInstance(GoodVideoDetailsActivity.this).onPause();
                        shi.setSelected(false);
                        tu.setSelected(true);
                        rlState.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so with 5 pictures, selecting position 2 shows "3/5".
                tvState.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onPause() {
        // Playback pauses and resumes with the activity's lifecycle, through the same
        // MediaPlayerManager instance used by the page listener.
        MediaPlayerManager.getsInstance(this).onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MediaPlayerManager.getsInstance(this).onResume();
        super.onResume();
    }

    /**
     * 获取商品详情
     */
    private void getDesNet() {
        showLoading();
        BaseParameter map = BaseParameter.getHashMap();
        // The observable is obtained before the map is filled. Because the same map object is
        // passed in, the entries added afterwards only reach the request if it reads the map when
        // createRtRx runs it.
        Observable<GoodDetailBean> goodsDetailsNet = RtRxOkHttp.getApiService().getGoodsDetailsNet(map);
        map.put("num_iid", num_iid);
        map.put("goods_type", goods_type);
        map.put("token", SPUtils.getToken());
        // Request code 1 routes the reply to the detail branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, goodsDetailsNet, this, 1);
    }

    /**
     * 获取喜欢的商品
     */
    private void getLikeNet() {
        BaseParameter map = BaseParameter.getHashMap();
        Observable<GoodLikeListBean> goodsLikeNet = RtRxOkHttp.getApiService().getGoodsLikeListNet(map);
        map.put("title", title);
        map.put("token", SPUtils.getToken());
        map.put("goods_type", "" + goods_type);
        // Request code 2 routes the reply to the recommendation branch, which fills adapter.
        RtRxOkHttp.getInstance().createRtRx(this, goodsLikeNet, this, 2);
    }

    private void initRcy() {
        adapter = AdapterUtil.getGoodListAdapter(this);
        recycLike.setLayoutManager(new NoLinearManager(this));
        recycLike.setAdapter(adapter);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object result, boolean isSuccess, int requestCode) {
        // dismissLoading runs for every reply, including code 2, although showLoading is called
        // only in getDesNet.
        dismissLoading();
        // A failed call (isSuccess false) or a code other than 200 is ignored and leaves the views
        // unchanged.
        if (isSuccess) {
            switch (requestCode) {
                case 1://详情
                    // The cast matches the code given at the call site: 1 carries a GoodDetailBean
                    // and 2 a GoodLikeListBean.
                    GoodDetailBean goodDetailBean = (GoodDetailBean) result;
                    if (goodDetailBean.getCode() == 200) {
                        setViewData(goodDetailBean.getResult());
                    }
                    break;
                case 2://推荐
                    GoodLikeListBean goodLikeListBean = (GoodLikeListBean) result;
                    if (goodLikeListBean.getCode() == 200) {
                        adapter.setNewData(goodLikeListBean.getResult());
                    }
                    break;
            }

        }
    }


    private ArrayList<String> listShare = new ArrayList<>();
    String shareTitle = "淘时代";
    String shareSummary = "";

    @OnClick({R.id.ivBack, R.id.rlQuan, R.id.tvBuy, R.id.tvShare, R.id.tvSharePrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlQuan:
            case R.id.tvBuy:
                // When the stored flag IS_ALI_LOGIN is set, the coupon opens straight away.
                // Otherwise tbLogin runs first and opens the coupon once the login succeeds.
                if (sp.getBoolean("IS_ALI_LOGIN")) {
                    showCoupon();
                } else {
                    tbLogin(coupon_url);
                }
                break;
            case R.id.tvShare:
                // Shows the share popup anchored at the bottom centre of llAll; its buttons call
                // back into the share methods below.
                mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tvSharePrice:
                // infos and goods_type are handed to ShareActivity; infos is whatever setViewData
                // last stored.
                startActivity(new Intent(this, ShareActivity.class)
                        .putExtra("info", infos)
                        .putExtra("goods_type", goods_type));
                break;
        }
    }

    /**
     * 淘宝登录
     */
    public void tbLogin(final String coupon_url) {
        // On success the login flag and access token are stored, and the coupon URL opens only if
        // one is known. On failure its message is shown and nothing opens.
        AliManage.aliLogin(new AlibcLoginCallback() {

            public void onSuccess(int loginResult, String openId, String userNick) {
                sp.putBoolean("IS_ALI_LOGIN", true);
                SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
                // The emptiness check uses the parameter, while showCoupon reads the field
                // coupon_url. The only call here passes that field.
                if (!TextUtils.isEmpty(coupon_url)) {
                    showCoupon();
                }
            }

            public void onFailure(int code, String msg) {
                Logger.e("dev", "----淘宝-----失败-----");
                toastMsg(msg);
            }
        });
    }

    @Override
    public void wb() {

    }

    @Override
    public void weixin() {
        // weixin passes 1 and pengyou passes 0 to shareWX, both with the same shareUrl.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // Shares shareUrl with a fixed logo URL, the fixed shareTitle and the product title that
        // setViewData stored in shareSummary.
        QQShare.getInstance(this).onClickShare(shareUrl, "http://static.example/public/logo.png", shareTitle, shareSummary);
    }

    @Override
    public void zone() {
        // The Qzone share takes the image list listShare, filled in initData, rather than a single
        // image URL.
        QQShare.getInstance(this).shareToQzone(shareUrl, listShare, shareTitle, shareSummary);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }
}
