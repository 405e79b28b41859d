/*
 * Shows a no-network notice built in code: a centered message and one retry button. The button
 * dismisses the dialog and then calls the listener's wifi(), so the caller can run its request
 * again.
 */
package com.cymevik.taoke.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** "No network" notice; its button closes it and asks the caller to try again. */
public class WifiDialog extends Dialog {

    public interface WifiLintener {
        void wifi();
    }

    /**
     * lintener must not be null, because the click calls it directly.
     */
    public WifiDialog(Context context, final WifiLintener lintener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView text = new TextView(context);
        text.setText("网络不可用，请检查网络设置");
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 0, 0, 40);
        layout.addView(text);
        TextView retry = new TextView(context);
        retry.setText("重新加载");
        retry.setGravity(Gravity.CENTER);
        retry.setPadding(20, 20, 20, 20);
        layout.addView(retry);
        setContentView(layout);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the dialog is already closed when wifi() runs.
                dismiss();
                lintener.wifi();
            }
        });
    }
}
