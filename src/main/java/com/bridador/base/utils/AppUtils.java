/*
 * Static helpers with no shared state. They show a bottom popup, read an asset text file and check
 * a mobile number. They also start picker, gallery and crop screens for a result, and resCutImg
 * reads the bitmap the crop screen returns under "data".
 */
package com.bridador.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * @Description 弹窗、assets、手机号、拍照/相册/裁剪等工具方法
 */
public class AppUtils {

    /**
     * 从底部弹出，anchor 只用来取窗口
     */
    public static void showPopWindow(Activity activity, View anchor, PopupWindow popupWindow) {
        // These flags are set before showAtLocation, since PopupWindow applies them when it is
        // shown; focus lets the back key reach the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 读取 assets 下的文本文件，失败返回空串
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // read returns -1 at the end of the file; a 10,000-byte file arrives as chunks of
            // 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing file also lands here, so "" stands for both absent and unreadable files.
            return "";
        }
    }

    /**
     * 中国大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        // matches needs the whole string to fit: a 1, then a digit from 3 to 9, then nine more
        // digits. "12000000000" fails on its second digit, and null gives false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 拍照（图片选择器的拍照步骤），结果回到 requestCode 100：resultCode 1004，"extra_result_items" 为照片列表
     */
    public static void goCamera(Activity activity, int limit, List<?> selected) {
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), 100);
    }

    /**
     * 相册选图，结果回到 requestCode 10002
     */
    public static void getAvatarFormAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // setDataAndType is needed because setData and setType each clear the other.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 10002);
    }

    /**
     * 裁剪成 300x300 的头像，结果回到 requestCode 10005
     */
    public static void startPhotoZoom(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data asks for the cropped bitmap inside the result extras, which resCutImg reads.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 10005);
    }

    /**
     * 裁剪返回的图片
     */
    public static Bitmap resCutImg(Activity activity, Intent data) {
        // data must be non-null; missing extras give null.
        return data.getExtras() == null ? null : data.getExtras().getParcelable("data");
    }
}
