/*
 * Shows a coupon notice built in code: the given message above one button. The button's click
 * handler is supplied later through setYesOnclickListener.
 */
package com.cymevik.taoke.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A coupon notice with one "yes" button, whose click the caller handles. */
public class SelfVouDialog extends Dialog {
    /**
     * Kept as a field so setYesOnclickListener can attach the handler after construction.
     */
    private final TextView yes;

    public SelfVouDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 0, 0, 40);
        layout.addView(text);
        yes = new TextView(context);
        yes.setText("立即领取");
        yes.setGravity(Gravity.CENTER);
        yes.setPadding(20, 20, 20, 20);
        layout.addView(yes);
        setContentView(layout);
    }

    /**
     * Replaces any earlier handler. The dialog never dismisses itself, so the handler must do it.
     */
    public void setYesOnclickListener(android.view.View.OnClickListener listener) {
        yes.setOnClickListener(listener);
    }
}
