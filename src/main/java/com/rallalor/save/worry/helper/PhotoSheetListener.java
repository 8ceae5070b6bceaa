/*
 * Handles taps on the photo action sheet for an Activity. Position 1 opens the photo selector with
 * the maximum count and mode. Position 2 starts the camera with an output file in AppPrefs' image
 * directory and saves that file's path first. Both results return to the activity under codes that
 * PhotoHelper.getPickedPaths checks.
 */
package com.rallalor.save.worry.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.photoselector.ui.PhotoSelectorActivity;
import com.solsarix.base.view.ActionSheet;

import java.io.File;

final class PhotoSheetListener extends ActionSheet.OnContentSheetSelected {
    final Activity activity;
    final int maxCount;
    final boolean singleMode;

    PhotoSheetListener(Activity activity, int maxCount,
                       boolean singleMode) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.singleMode = singleMode;
    }

    @Override
    public void onClickContentSheet(View view, int position) {
        if (position == 1) {
            Intent intent = new Intent(activity,
                    PhotoSelectorActivity.class);
            intent.putExtra("key_max", maxCount);
            // The negation of singleMode is sent, so a false argument becomes true in the intent.
            intent.putExtra(
                    "single_image_mode", !singleMode);
            intent.putExtra("show_cut", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivityForResult(intent, 2437);
        } else if (position == 2) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {// 如果有SD卡
                try {
                    String cutImagePath = AppPrefs.getImageDir() + "/"
                            + System.currentTimeMillis() + ".jpg";
                    // The path is stored before launch so that the 1330 branch of getPickedPaths
                    // can find the photo afterwards.
                    AppPrefs.putString(
                            "TEMP_IMAGE_DIT_FOR_CAMARA", cutImagePath);
                    Intent camaraIntent = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    camaraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(cutImagePath)));
                    activity.startActivityForResult(camaraIntent, 1330);
                } catch (Exception e) {
                    // Exceptions here are only printed, so the user gets no message.
                    e.printStackTrace();
                }
            } else {
                // When external storage is not mounted, a toast is shown and the camera is not
                // started.
                ToastUtil.show(activity,
                        "未插入SD卡或容量不够！");
            }
        }
    }
}
