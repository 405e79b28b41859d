/*
 * Runs a prize-wheel draw. initData asks the server for the prize list, the draw button sends a
 * lottery request, and response turns the won prize name into the slot index where LotteryView
 * must stop. The wheel starts at once, is asked to stop at that index 4000 ms later, and
 * onLotteryStop then re-enables the button and shows a dialog naming the prize. The fields
 * lotteryBean and lotteryType carry the server result from response to the delayed stop call and
 * to onLotteryStop, so both are set before the wheel is told to stop.
 */
package com.cymevik.taoke.activity.home;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.SystemDialog;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResLotteryBean;
import com.cymevik.taoke.view.LotteryView;

/**
 * 抽奖
 */
@Bind(layoutId = R.layout.app_lottery_activity)
public class AppLotteryActivity extends BaseActivity implements View.OnClickListener, LotteryView.OnLotteryStopListener, RxJavaCallBack {

    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sLotteryView)
    LotteryView sLotteryView;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.sLottery)
    Button sLottery;
    @BindView(R.id.sRule)
    TextView sRule;
    private ResLotteryBean lotteryBean;
    /**
     * Slot index handed to tryToStop. It starts at 4 and is set back to 4 on the daily-limit and
     * non-200 paths, which is the same index the 谢谢参与 prize maps to.
     */
    private int lotteryType = 4;

    @Override
    protected void initView() {
        hideTitleBar();
        supportToolBar(sToolbar);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        sRule.setOnClickListener(this);
        sLottery.setOnClickListener(this);
        sLotteryView.setOnLotteryStopListener(this);
    }

    @Override
    protected void initData() {
        sHttpManager.getLotteryList(this, "list", this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.sLottery) {
            // Both requests use this activity as callback, and the tag string is how response
            // tells their replies apart.
            sHttpManager.lottery(this, TOKEN, "lottery", this);
        } else if (id == R.id.sRule) {
            goTo(AppLotteryRuleActivity.class);
        }
    }

    @Override
    public void response(Object object, String tag) {
        switch (tag) {
            case "list":
                break;
            case "lottery":
                // The raw reply is tested for the daily-limit text before any parsing, so that
                // reply never fills lotteryBean. The button disabled here is re-enabled only by
                // onLotteryStop, so it stays off for the rest of this screen.
                if (object.toString().contains("今日抽奖次数已达上限，明天再来吧")) {
                    lotteryType = 4;
                    sLottery.setEnabled(false);
                    Utils.hintDialog(this, "今日抽奖已上限", 2);
                    return;
                }
                lotteryBean = gson(object, ResLotteryBean.class);
                // A non-200 code returns before the wheel starts, which leaves the button enabled
                // for another try.
                if (!lotteryBean.getCode().equals("200")) {
                    lotteryType = 4;
                    return;
                }
                // A prize name that matches no case leaves lotteryType at the value it already
                // held. For example, a first draw that returns an unlisted name stops at index 4.
                switch (lotteryBean.getResult().getName()) {
                    case "5积分":
                        //轮到第8个
                        lotteryType = 7;
                        break;
                    case "10积分":
                        //轮到第1个
                        lotteryType = 0;
                        break;
                    case "15积分":
                        //轮到第4个
                        lotteryType = 3;
                        break;
                    case "20积分":
                        //轮到第7个
                        lotteryType = 6;
                        break;
                    case "50积分":
                        //轮到第3个
                        lotteryType = 2;
                        break;
                    case "70积分":
                        //轮到第2个
                        lotteryType = 1;
                        break;
                    case "100积分":
                        //轮到第6个
                        lotteryType = 5;
                        break;
                    case "谢谢参与":
                        //轮到第5个
                        lotteryType = 4;
                        break;
                }
                // The button is disabled while the wheel spins. The stop request comes 4000 ms
                // later, and drawing is allowed again only once the wheel has stopped.
                sLotteryView.startGame();
                sLottery.setEnabled(false);
                // The Runnable reads lotteryType only when it runs, so the value chosen above is
                // the one used. The button is off during the spin, so no new lottery reply can
                // change it in between.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sLotteryView.tryToStop(lotteryType);
                    }
                }, 4000);
                break;
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void onLotteryStop() {
        // lotteryBean here is the one parsed from the lottery reply that started this spin, so its
        // prize name decides between the congratulation text and 谢谢参与.
        sLottery.setEnabled(true);
        String msg = "";
        if (!lotteryBean.getResult().getName().equals("谢谢参与")) {
            msg = "恭喜您获得" + lotteryBean.getResult().getName();
        } else {
            msg = "谢谢参与";
        }
        new SystemDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
