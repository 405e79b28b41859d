/*
 * Downsamples and re-encodes each input image as JPEG on a new background thread, then passes the
 * paths to the listener on the activity's UI thread. Output order follows input order. An image
 * that fails to decode or write keeps its original path, so every input contributes exactly one
 * entry.
 */
package com.bridador.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bridador.base.interfaces.LuBanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片压缩：边长缩到 1280 以内、JPEG 质量 80，写入缓存目录；完成后在主线程回调
 */
public class LuBanUtils {

    public static void compress(Activity activity, List<String> paths, LuBanListener listener) {
        new Thread(() -> {
            List<String> result = new ArrayList<>();
            for (String path : paths) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = 1;
                // Integer division: for a 4000x3000 image the checks are 4000, 2000 and 1000, so
                // inSampleSize ends at 4 and the decode is about 1000x750.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap == null) {
                    result.add(path);
                    continue;
                }
                // Time plus the current result count keeps names apart within one call.
                File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + result.size() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    result.add(file.getPath());
                } catch (Exception e) {
                    result.add(path);
                }
            }
            activity.runOnUiThread(() -> listener.image(result));
        }).start();
    }
}
