/*
 * Builds a dialog in code that shows a spinner followed by a message. Touching outside the dialog
 * does not close it.
 */
package com.bridador.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * @Description 加载中对话框
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Activity activity, String message, int icon) {
        super(activity);
        // Lets later code reach the activity through getOwnerActivity.
        setOwnerActivity(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // These padding values are raw pixels, not density-scaled.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
