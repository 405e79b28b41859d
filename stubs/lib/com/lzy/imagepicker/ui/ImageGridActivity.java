/*
 * Stand-in for the image picker library's picking screen (com.lzy.imagepicker; no registry serves the modified
 * copy the app uses), its camera step only: AppUtils.goCamera starts it for request 100. It takes a photo with
 * the system camera into a file (handed to the camera through the app's FileProvider) and answers result code
 * 1004 with "extra_result_items", a list of one ImageInfoBean holding the photo's path; without a photo it
 * answers RESULT_CANCELED.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lzy.imagepicker.bean.ImageInfoBean;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {   // back from the camera after being recreated
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }
        photo = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(camera, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photo.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && photo.length() > 0) {
            ArrayList<ImageInfoBean> images = new ArrayList<>();
            images.add(new ImageInfoBean(photo.getPath()));
            setResult(1004, new Intent().putExtra("extra_result_items", images));
        }
        finish();
    }
}
