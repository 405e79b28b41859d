/*
 * Collects a name, phone, address and account for a card purchase, places the order, then lets the
 * user pay by Alipay or WeChat Pay from a popup. Confirm checks the four fields and requests an
 * order; a successful reply stores orderid and opens the pay-type popup at the confirm button.
 * Either pay choice sends orderid with the tag of the sticky EventBean kept in bean, and response
 * launches the Alipay or WeChat SDK from the reply. The Alipay outcome returns through mHandler on
 * the main thread.
 */
package com.cymevik.taoke.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.PayResult;
import com.cymevik.taoke.bean.ResAliPayBean;
import com.cymevik.taoke.bean.ResCardOrderBean;
import com.cymevik.taoke.bean.ResWxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_card_info_activity)
public class AppCardInfoActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sName)
    EditText sName;
    @BindView(R.id.sPhone)
    EditText sPhone;
    @BindView(R.id.sAddress)
    EditText sAddress;
    @BindView(R.id.sAccount)
    EditText sAccount;
    @BindView(R.id.sConfirm)
    TextView sConfirm;
    /**
     * Pay-type popup content, inflated once; its Alipay, WeChat and cancel buttons all route to
     * onClick.
     */
    private View pop;
    private PopupWindow popupWindow;
    /**
     * Confirm button saved on click, used later as the popup's anchor when the order reply
     * arrives.
     */
    private View popupAnchor;
    /**
     * Order id from the last successful "order" reply; both pay requests send it, and the popup
     * that offers them only opens after it is set.
     */
    private String orderid;

    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        supportToolBar(sToolbar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        pop = LayoutInflater.from(this).inflate(R.layout.app_pay_type_layout, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        sConfirm.setOnClickListener(this);
        pop.findViewById(R.id.sAliPay).setOnClickListener(this);
        pop.findViewById(R.id.sWxPay).setOnClickListener(this);
        pop.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.cancel:
                // Each popup choice closes the popup before acting.
                popupWindow.dismiss();
                break;
            case R.id.sAliPay:
                popupWindow.dismiss();
                aliPay();
                break;
            case R.id.sWxPay:
                popupWindow.dismiss();
                wxPay();
                break;
            case R.id.sConfirm:
                // Saved before the request because the popup is shown later, from response, and
                // needs an anchor.
                popupAnchor = v;
                buyCard();
                break;
        }
    }

    private void wxPay() {
        // Sends the tag of the last EventBean stored by info along with orderid.
        sHttpManager.cardWxPay(this, TOKEN, bean.getTag(), orderid, this);
    }

    private void aliPay() {
        sHttpManager.cardAliPay(this, TOKEN, bean.getTag(), orderid, this);
    }

    private void buyCard() {
        String name = getText(sName);
        String phone = getText(sPhone);
        String address = getText(sAddress);
        String account = getText(sAccount);

        // Any blank field stops here with a hint; nothing is sent.
        if (isEmpty(name) || isEmpty(phone) || isEmpty(address) || isEmpty(account)) {
            Utils.hintDialog(this, "请完善资料信息", 2);
            return;
        }

        // The last argument is a tag; the "order" branch of response handles this reply.
        sHttpManager.getCardOrder(this, TOKEN, bean.getTag(), account, address, name, phone, "order", this);
    }

    /**
     * Sticky, so an EventBean posted before this screen subscribed is still delivered. Every event
     * is kept in bean for later requests; only the tag "haha" also closes the screen.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
        switch (bean.getTag()) {
            case "haha":
                onBackPressed();
                break;
        }
    }

    @Override
    public void response(Object object, String tag) {
        // Runs for every tag, before the reply is checked.
        hideProgressDialog();
        switch (tag) {
            case "order":
                ResCardOrderBean orderBean = gson(object, ResCardOrderBean.class);
                // A non-"200" code shows the server message and keeps any earlier orderid.
                if (!orderBean.getCode().equals("200")) {
                    Utils.hintDialog(this, orderBean.getMsg(), 2);
                    return;
                }
                orderid = orderBean.getResult();

                // Skips reopening when a second confirm lands while the popup is already up.
                if (!popupWindow.isShowing()) {
                    AppUtils.showPopWindow(this, popupAnchor, popupWindow);
                }
                break;
            case "ali":
                ResAliPayBean aliPayBean = gson(object, ResAliPayBean.class);
                // This bean's code is compared as a number, unlike the string codes of the order
                // and WeChat replies.
                if (aliPayBean.getCode() != 200) {
                    toast("调起支付宝异常");
                    return;
                }

                // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result
                // map is posted to mHandler as what 1 for the main thread.
                Runnable aliTask = new Runnable() {
                    @Override
                    public void run() {
                        PayTask task = new PayTask(AppCardInfoActivity.this);
                        boolean isShow = true;
                        Map<String, String> result = task.payV2(aliPayBean.getData(), isShow);

                        Message message = new Message();
                        message.what = 1;
                        message.obj = result;
                        mHandler.sendMessage(message);
                    }
                };

                new Thread(aliTask).start();
                break;
            case "wx":
                showLog(object.toString());
                ResWxPayBean wxPayBean = gson(object, ResWxPayBean.class);
                if (!wxPayBean.getCode().equals("200")) {
                    Utils.hintDialog(this, wxPayBean.getMsg(), 2);
                    return;
                }

                ResWxPayBean.ResultBean wxPay = wxPayBean.getResult();
                // The WeChat API object is created with the appid returned by the server.
                IWXAPI api = WXAPIFactory.createWXAPI(this, wxPay.getAppid());
                Runnable wxTask = new Runnable() {
                    @Override
                    public void run() {
                        PayReq request = new PayReq();
                        request.appId = wxPay.getAppid();
                        request.partnerId = wxPay.getPartnerid();
                        request.prepayId = wxPay.getPrepayid();
                        request.packageValue = wxPay.getPackageX();
                        request.nonceStr = wxPay.getNoncestr();
                        request.timeStamp = String.valueOf(wxPay.getTimestamp());
                        request.sign = wxPay.getSign();
                        // extData comes back with WeChat's pay response, marking it as a card
                        // payment.
                        request.extData = "card_pay";
                        api.sendReq(request);
                    }
                };

                new Thread(wxTask).start();
                // The screen closes right after starting the request, so the WeChat outcome never
                // reaches this activity.
                finish();
                break;
        }
    }

    /**
     * Hides the progress dialog and shows the message; orderid and the popup state stay as they
     * were.
     */
    @Override
    public void error(String msg) {
        hideProgressDialog();
        toast(msg);
    }

    // Receives the Alipay result posted from the payment thread.
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // resultStatus "9000" is shown as a purchase and closes the screen, "6001" as a
                // cancelled payment that keeps it open, and any other status toasts the whole
                // PayResult.
                switch (resultStatus) {
                    case "9000":
                        toast("购买成功成功");
                        finish();
                        break;
                    case "6001":
                        toast("取消支付!");
                        break;
                    default:
                        toast("" + payResult);
                }
            }
        }
    };
}
