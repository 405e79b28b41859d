/*
 * Builds a two-button notice in code instead of from a layout: a centered message above two
 * equally wide buttons. The constructor picks the message from type and wires both buttons to
 * optional listeners that are set afterwards. A click reads the listener fields at click time, so
 * setting them after construction but before a tap is enough. Touches outside the dialog do not
 * close it.
 */
package com.cymevik.taoke.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-button notice; type "1" tells that a withdrawal was sent. "No" stays on the screen (the dialog
 * closes itself), "Yes" is handled by the caller.
 */
public class SelfDialog2 extends Dialog {
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public SelfDialog2(Context context, String type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView message = new TextView(context);
        // Only type "1" gives the withdrawal text; any other value, null included, shows the
        // generic success text.
        message.setText("1".equals(type) ? "提现申请已提交，请等待到账" : "操作成功");
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, 0, 0, 40);
        layout.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        TextView no = button(context, "继续提现");
        TextView yes = button(context, "完成");
        // Width 0 with weight 1 for each button splits the row evenly between the two.
        buttons.addView(no, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(yes, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the dialog closes even when no listener is
                // set.
                dismiss();
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the "no" button, this does not dismiss; the listener must close the
                // dialog, or it stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    /**
     * Shared styling for both buttons: centered text with 20px padding on every side.
     */
    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(20, 20, 20, 20);
        return button;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.noOnclickListener = listener;
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }
}
