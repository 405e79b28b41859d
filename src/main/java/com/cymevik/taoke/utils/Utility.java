/*
 * Opens the phone dialer with a number and checks whether a text field is filled, showing a toast
 * hint when it is not.
 */
package com.cymevik.taoke.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

public class Utility {

    /** Opens the dialer with the number. */
    public static void makePhone(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // NEW_TASK lets a context that is not an Activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** False (and the hint shown) when the field is empty. */
    public static boolean getContent(EditText editText, String emptyHint) {
        // Uses the trimmed one-argument overload, so spaces-only input also counts as empty.
        if (TextUtils.isEmpty(getContent(editText))) {
            ToastUtils.toast(editText.getContext(), emptyHint);
            return false;
        }
        return true;
    }

    public static String getContent(EditText editText) {
        return editText.getText().toString().trim();
    }
}
