/*
 * Alert dialog that starts with the platform info icon and takes a message, optional cancel and
 * confirm buttons and a cancelable switch. A builder sets these by editing one dialog instance
 * directly.
 */
package com.bridador.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * @Description 带图标的系统提示框，可设置能否取消
 */
public class SystemImageDialog extends AlertDialog {

    protected SystemImageDialog(Context context) {
        super(context);
        setIcon(android.R.drawable.ic_dialog_info);
    }

    public static class Builder {
        private final SystemImageDialog dialog;

        public Builder(Context context) {
            dialog = new SystemImageDialog(context);
        }

        /**
         * Passing false keeps the back key and outside touches from closing the dialog.
         */
        public Builder setCancel(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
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

        /**
         * Returns the instance already configured and does not show it.
         */
        public SystemImageDialog create() {
            return dialog;
        }
    }
}
