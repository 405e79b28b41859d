/*
 * Item tap callbacks: one gives the position, and the other gives the position plus a type string.
 */
package com.bridador.base.interfaces;

/**
 * @Description 列表项点击回调
 */
public interface AppListener {

    interface OnAppItemClickListener {
        void onAppItemClick(int position);
    }

    interface OnAppItemWithTypeClickListener {
        void onAppItemClick(int position, String type);
    }
}
