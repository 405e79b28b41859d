/*
 * A request callback that receives either a reply with its tag, or an error message.
 */
package com.bridador.base.interfaces;

/**
 * @Description 网络请求回调，tag区分同一页面的不同请求
 */
public interface RxJavaCallBack {
    void response(Object object, String tag);

    void error(String msg);
}
