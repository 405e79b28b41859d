/*
 * Builds the home screen: a tab strip and ViewPager of category pages, a popup grid for jumping to
 * a page, a notice bar and buttons for notices, search and lottery. initData prepares the popup
 * first. When online, it uses the cached category list or requests one under code 2, then requests
 * notices. When offline, it shows WifiDialog, whose retry repeats only the category step. initVp
 * makes HomeFragment page 0 and adds one TwoHomeFragment for each later category, plus one tab per
 * category. The popup copies listType into list each time it opens, and the selection flags
 * persist because both lists hold the same beans.
 */
package com.cymevik.taoke.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppNoticeActivity;
import com.cymevik.taoke.activity.home.AppLotteryActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppSearchActivity;
import com.cymevik.taoke.adapter.FragmentAdapter;
import com.cymevik.taoke.base.BaseFragment;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeTypeBean;
import com.cymevik.taoke.bean.NoticBean;
import com.cymevik.taoke.dialog.WifiDialog;
import com.cymevik.taoke.fragment.home.HomeFragment;
import com.cymevik.taoke.fragment.home.TwoHomeFragment;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.EventBusUtil;
import com.cymevik.taoke.utils.EventWhatId;
import com.cymevik.taoke.utils.MyUtils;
import com.cymevik.taoke.utils.NetworkUtils;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.view.TabLy.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 主页面
 */

public class AppHomeFragment extends BaseFragment implements HttpRxListener, View.OnClickListener {

    @BindView(R.id.sLottery)
    TextView sLottery;
    @BindView(R.id.cateTab)
    TabLayout cateTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.bg_main)
    ImageView bg_main;
    @BindView(R.id.viewbg)
    View viewbg;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.not)
    RelativeLayout not;
    @BindView(R.id.vb_view)
    ViewFlipper notice_view;
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(R.id.lineLayTitle)
    LinearLayout lineLayTitle;
    @BindView(R.id.home_top)
    View home_top;

    private List<String> titles;
    HomeFragment homeFragment;
    private List<HomeTypeBean.ResultBean> listType = new ArrayList<>();

    /**
     * This is the popup grid's adapter, where each cell's radio button mirrors the bean's
     * selection flag. A tap on rlAll moves the flag to that cell, jumps the pager to the same
     * index and closes the popup. The index lines up because the pages are built in listType
     * order.
     */
    BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterDialogType = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.popu_type) {
        @Override
        protected void convert(BaseViewHolder holder, final HomeTypeBean.ResultBean item, final int position) {
            RadioButton rbItem = holder.getView(R.id.rbItem);
            if (item.isIsSelect()) {
                rbItem.setChecked(true);
            } else {
                rbItem.setChecked(false);
            }
            Picasso.with(getActivity()).load(item.getPict_url()).into((ImageView) holder.getView(R.id.ivPic));
            rbItem.setText(item.getCategory_name());
            holder.getView(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All flags are cleared before the tapped one is set, so a single category
                    // stays selected. The beans are shared with listType, so the choice is still
                    // there at the next opening.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsSelect(false);
                    }
                    list.get(position).setIsSelect(true);
                    vp.setCurrentItem(position);
                    typePopupWindow.dismiss();
                    notifyDataSetChanged();
                }
            });
        }
    };

    private PopupWindow typePopupWindow;
    private View popupView;
    private RecyclerView reviewType;
    private ImageView ivBack2;
    List<HomeTypeBean.ResultBean> list;


    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_homepage, null);
    }

    /**
     * The popup is built once and reused by every showPupoView call. It must therefore run before
     * initVp installs the home_top listener that opens it.
     */
    private void initDialidType() {
        popupView = getLayoutInflater().inflate(R.layout.dialog_home_type2, null);
        reviewType = (RecyclerView) findView(R.id.rview_type, popupView);
        ivBack2 = (ImageView) findView(R.id.ivBack2, popupView);
        typePopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        ivBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePopupWindow.dismiss();
            }
        });
    }

    private void showPupoView() {
        // OPEN here pairs with the CLOSE posted from the dismiss listener below, so subscribers
        // see both ends of each opening.
        EventBus.getDefault().post(new EventBusUtil(EventWhatId.OPEN));
        // A new list is built on each opening, but it holds the same bean objects as listType.
        list = new ArrayList<>();
        list.addAll(listType);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        reviewType.setLayoutManager(layoutManager);
        reviewType.setAdapter(adapterDialogType);
        adapterDialogType.setNewData(list);
        adapterDialogType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                typePopupWindow.dismiss();
            }
        });
        // Giving the popup a background drawable, even one with no bitmap, lets it close on
        // touches outside it.
        typePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        Rect rect = new Rect();
        lineLayTitle.getGlobalVisibleRect(rect);
        // rect.bottom is the title bar's lower edge in screen coordinates. For example, a bottom
        // of 240 places the popup's top at 241, just below the title.
        int y = rect.bottom;
        typePopupWindow.showAtLocation((View) lineLayTitle.getParent(), Gravity.NO_GRAVITY, 0, y + 1);
        //设置PopupWindow关闭时的监听
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new EventBusUtil(EventWhatId.CLOSE));
            }
        });
    }

    @Override
    public void initData() {
        sLottery.setOnClickListener(this);
        MyUtils.reflex(cateTab, 10);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        initDialidType();
        //判断是否有网络 ，如果有网络加载数据，否则弹出网络提示
        if (NetworkUtils.isNetAvailable(getContext())) {
            // When MyApp.listType is already set, it is used directly and no category request is
            // sent.
            if (MyApp.listType == null) {
                getTypeNet();
            } else {
                initVp(MyApp.listType);
            }
            // Notices are only requested here while online; the WifiDialog retry does not fetch
            // them.
            getNotNet();
        } else {
            noNet();
        }
    }

    public void noNet() {
        //显示wifi
        new WifiDialog(getContext(), new WifiDialog.WifiLintener() {
            @Override
            public void wifi() {
                if (MyApp.listType == null) {
                    getTypeNet();
                } else {
                    initVp(MyApp.listType);
                }
            }
        }).show();
    }

    /**
     * These are packed ARGB colours as signed ints, which setBg cycles through.
     */
    int[] colors = {-12385160, -11945547, -5700293, -10483540};
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    /**
     * The colour only changes while the pager shows page 0. The position picks colours[position %
     * 4], and positionOffset blends it toward the next colour. For example, position 5 with offset
     * 0.5 lands halfway between colors[1] and colors[2]. Position 3 blends toward colors[0]
     * because the index wraps.
     */
    public void setBg(int position, float positionOffset) {
        if (vp.getCurrentItem() != 0) {
            return;
        }
        int index = position % colors.length;
        //根据ViewPager界面滑动,改变背景色
        int evaluate = (int) evaluator.evaluate(positionOffset, colors[index], colors[(index + 1) % colors.length]);
        bg_main.setBackgroundColor(evaluate);

    }

    /**
     * 设置viewpager 和TabLayout的联动效果
     */
    private void initVp(List<HomeTypeBean.ResultBean> listType) {
        // Page 0 is HomeFragment, standing in for entry 0, so the loop below starts at entry 1.
        // With at least one entry, the page count and the tab count both equal listType.size().
        List<BaseFragment> fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        //首页固定为第一个
        fragments.add(0, homeFragment);

        for (int i = 1; i < listType.size(); i++) {
            TwoHomeFragment twoHomeFragment = new TwoHomeFragment();
            twoHomeFragment.bind(listType.get(i).getId(), 0, 0);
            fragments.add(twoHomeFragment);
        }
        for (int i = 0; i < listType.size(); i++) {
            HomeTypeBean.ResultBean resultBean = listType.get(i);
            cateTab.setTabMode(0);
            cateTab.addTab(cateTab.newTab().setText(resultBean.getCategory_name()));
        }
        home_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPupoView();
            }
        });
        titles = new ArrayList<>();
        for (int i = 0; i < listType.size(); i++) {
            titles.add(listType.get(i).getCategory_name());
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentAdapter);
        //TabLayout 和 ViewPager 联动
        cateTab.setupWithViewPager(vp);
        //监听 viewpager 滑动
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Returning to page 0 resets the background to the colour of the banner's current
                // item, with no blend.
                if (position == 0) {
                    setBg(homeFragment.banner.getCurrentItem(), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * type数据源
     */
    private void getTypeNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        // Code 2 routes this reply to this fragment's httpResponse. The notice request reuses code
        // 2 but has its own listener, so the two do not clash.
        hashMap.put("goods_type", "3");
        Observable<HomeTypeBean> homeTypeNet = RtRxOkHttp.getApiService().getHomeTypeNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeTypeNet, this, 2);
    }

    /**
     * 加载 公告数据
     */
    private void getNotNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<NoticBean> homeNot = RtRxOkHttp.getApiService().getHomeNot(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeNot, new HttpRxListener() {
            @Override
            public void httpResponse(Object response, boolean success, int requestCode) {
                // A failed request hands over its error, not a bean.
                final NoticBean bean = success ? (NoticBean) response : null;
                // The bar shows only for code 200 with result type 1. Any other reply, or a
                // failure, hides it.
                if (bean != null && bean.getCode() == 200 && bean.getResult().getType() == 1) {
                    not.setVisibility(View.VISIBLE);
                    if (bean != null) {
                        if (notice_view != null) {
                            // Old lines are removed first, so a repeated notice reply does not
                            // stack duplicates in the flipper.
                            if (notice_view.getChildCount() > 0) {
                                notice_view.removeAllViews();
                            }
                        }
                        // Each notice string is inflated into its own item_text view, and that
                        // view becomes a child of the flipper.
                        for (int i = 0; i < bean.getResult().getData().size(); i++) {
                            final View view = View.inflate(getActivity(), R.layout.item_text, null);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                            ((TextView) view.findViewById(R.id.txt)).setText(bean.getResult().getData().get(i));
                            notice_view.addView(view);
                        }

                    }
                } else {
                    not.setVisibility(View.GONE);
                }
            }
        }, 2);


    }


    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        // Categories are copied only when the server returns more than one, with the first marked
        // selected. A result of size 1 leaves listType empty, so initVp builds only the home page
        // and no tabs.
        if (success && requestCode == 2) {
            HomeTypeBean homeTypeBean = (HomeTypeBean) response;
            if (homeTypeBean.getCode() == 200) {
                listType.clear();
                if (homeTypeBean.getResult().size() > 1) {
                    for (int i = 0; i < homeTypeBean.getResult().size(); i++) {
                        HomeTypeBean.ResultBean bean = homeTypeBean.getResult().get(i);
                        bean.setIsSelect(false);
                        if (i == 0) {
                            bean.setIsSelect(true);
                        }
                        listType.add(bean);
                    }
                }
                initVp(listType);
            }
        }
    }

    @OnClick({R.id.wx, R.id.lineLaySearch, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx:
                //系统通知
                startActivity(new Intent(getActivity(), AppNoticeActivity.class));
                break;
            case R.id.lineLaySearch:
                //搜索
                postSticky(null, "search");
                goTo(AppSearchActivity.class);
                break;
            case R.id.close:
                // Closing only hides the bar; nothing is stored, so the next notice reply can show
                // it again.
                not.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 大转盘
     */
    @Override
    public void onClick(View view) {
        // Only sLottery is registered here, in initData. Without a saved token, the login screen
        // opens from the bottom instead of the lottery.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            goToFromBottom(AppLoginActivity.class);
        } else {
            goTo(AppLotteryActivity.class);
        }
    }

    //刷新首页
    public void fresh(){
        // homeFragment stays null until initVp runs, for example while the categories are still
        // loading or the device is offline.
        if(homeFragment!=null){
            homeFragment.fresh();
        }
    }
}
