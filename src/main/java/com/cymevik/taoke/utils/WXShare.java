/*
 * Sends a web page link to WeChat through its open SDK, first checking that WeChat is installed
 * and showing a notice toast otherwise.
 */
package com.cymevik.taoke.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares a link to WeChat: 1 to a chat, 0 to Moments. */
public class WXShare {
    private final Context context;
    private final IWXAPI api;

    private WXShare(Context context) {
        this.context = context;
        // A new API object is made per instance, since getInstance returns a new WXShare on each
        // call.
        this.api = WXAPIFactory.createWXAPI(context, null);
    }

    public static WXShare getInstance(Context context) {
        return new WXShare(context);
    }

    public void shareWX(int flag, String url) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.toast(context, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        // The link itself doubles as the message title.
        msg.title = url;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request a different transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any flag other than 1, not only 0, goes to Moments.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
