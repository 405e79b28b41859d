/*
 * Static helpers for trimmed field text, mobile-number checks, dp-to-px conversion and writing a
 * bitmap to a JPEG file; no method depends on another.
 */
package com.cymevik.taoke.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String getText(EditText editText) {
        // Trimmed, so input made only of spaces reads as empty.
        return editText.getText().toString().trim();
    }

    /** A mainland mobile number: 11 digits starting 13..19. */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25,
        // plus 0.5 gives 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Writes the picture as a JPEG (quality 80) into a temporary file and returns that file. */
    public static File compressImage(Bitmap bitmap) {
        // The time in milliseconds in the name gives successive calls different files.
        File file = new File(System.getProperty("java.io.tmpdir"), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // A write failure is only printed; the file object is still returned.
            e.printStackTrace();
        }
        return file;
    }
}
