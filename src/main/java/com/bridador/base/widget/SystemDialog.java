/*
 * Alert dialog with a message and optional cancel and confirm buttons. The builder configures a
 * single dialog instance as each setter is called and hands that same instance back.
 */
package com.bridador.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * @Description 系统提示框：一段文字，取消/确定按钮按 BUTTON_NEGATIVE / BUTTON_POSITIVE 回调
 */
public class SystemDialog extends AlertDialog {

    protected SystemDialog(Context context) {
        super(context);
    }

    /**
     * create does no extra work, so calling it twice returns one shared dialog, and later setter
     * calls still change that dialog.
     */
    public static class Builder {
        private final SystemDialog dialog;

        public Builder(Context context) {
            dialog = new SystemDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public SystemDialog create() {
            return dialog;
        }
    }
}
