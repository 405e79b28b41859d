/*
 * Holds the tap callback interface that XBanner calls with the tapped position.
 */
package com.bridador.base.banner;

/**
 * @Description 轮播图的回调
 */
public class XBannerView {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
