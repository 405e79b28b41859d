/*
 * Stand-in for the Alibaba Baichuan trade SDK's login callback (no registry serves the SDK; see README):
 * only the two methods the app's callers implement.
 */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code, String openId, String userNick);

    void onFailure(int code, String msg);
}
