/* Stand-in for the Android-PickerView library's listener (no registry serves it): written from its caller. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
