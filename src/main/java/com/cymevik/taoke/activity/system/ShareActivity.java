/*
 * Builds a share screen for one goods item passed in the intent. initView sets the layout and
 * reads the "info" extra, and initData then fills the poster text, prices and platform icon from
 * it and lists all its pictures in a horizontal row. initData therefore depends on initView having
 * run first. Tapping a picture puts it on the large poster image, and the buttons close the
 * screen, toggle the picture row, copy the share text or pass the coupon link to WXShare.
 */
package com.cymevik.taoke.activity.system;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.AdapterUtil;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.bean.GoodDetailBean;
import com.cymevik.taoke.utils.WXShare;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 创建分享: the share poster of one goods item (extras "info" and "goods_type"), its text to copy and
 * its pictures to choose from.
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tvPicName)
    TextView tvPicName;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvView)
    TextView tvView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.rlName)
    LinearLayout rlName;
    @BindView(R.id.sdvMaxPic)
    SimpleDraweeView sdvMaxPic;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.rcycSelect)
    RecyclerView rcycSelect;
    @BindView(R.id.cdCopyTKL)
    CardView cdCopyTKL;
    @BindView(R.id.cdSharePic)
    CardView cdSharePic;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    /**
     * The item read from the "info" extra; every field shown on this screen comes from it.
     */
    private GoodDetailBean.ResultBean info;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share);
        info = (GoodDetailBean.ResultBean) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initData() {
        tvTitle.setText("创建分享");
        ivBack.setVisibility(View.VISIBLE);
        tvYJ.setText("预计可赚 ￥" + info.getFanli_money());
        tvContent1.setText(info.getTitle());
        tvContent2.setText("【券后价】￥" + info.getCoupon_price() + "\n领券链接：" + info.getCoupon_click_url());
        tvPicName.setText(info.getTitle());
        tvPrice.setText("￥" + info.getCoupon_price());
        tvOldPrice.setText("￥" + info.getReserve_price());
        tvQuan.setText("券 ￥" + info.getCoupon_money());
        // Appending "" turns a missing extra into the text "null", so the switch never gets null.
        // Any value other than 1, 2 or 3 leaves the icon as the layout sets it.
        switch (getIntent().getStringExtra("goods_type") + "") {
            case "1":
                ivState.setImageResource(R.mipmap.tb21);
                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                break;
        }
        // The poster starts with the first picture, so the picture list must hold at least one
        // entry.
        AdapterUtil.setImgB(sdvMaxPic, info.getPict_url().get(0));
        // Tapping a picture puts it on the poster.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_pic, info.getPict_url()) {
            @Override
            protected void convert(BaseViewHolder helper, final String item, int position) {
                AdapterUtil.setImg(helper.getView(R.id.sdvPic), item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdapterUtil.setImgB(sdvMaxPic, item);
                    }
                });
            }
        };
        // A non-reversed horizontal row, so pictures run left to right in list order.
        rcycSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcycSelect.setAdapter(adapter);
    }

    @Override
    public void addActivity() {
        // Registers this screen in the activity list kept by MyApp.
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.ivSelect, R.id.cdCopyTKL, R.id.cdSharePic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSelect:
                // Shows or hides the pictures to choose from.
                ivSelect.setSelected(!ivSelect.isSelected());
                rcycSelect.setVisibility(ivSelect.isSelected() ? View.GONE : View.VISIBLE);
                break;
            case R.id.cdCopyTKL:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the title, a newline, then the price line and the coupon link
                // line, for example "Title\n【券后价】￥9.9\n领券链接：…".
                clipboard.setText(tvContent1.getText() + "\n" + tvContent2.getText());
                toastMsg("复制成功");
                break;
            case R.id.cdSharePic:
                WXShare.getInstance(this).shareWX(1, info.getCoupon_click_url());
                break;
        }
    }
}
