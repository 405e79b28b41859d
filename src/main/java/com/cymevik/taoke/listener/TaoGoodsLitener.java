package com.cymevik.taoke.listener;

/**
 * The trade callback handed to AliManage.showUrl with a coupon page. The page opens in the app, so
 * no trade result comes back to it.
 */
public class TaoGoodsLitener {
}
