/*
 * Handles taps on the photo action sheet for a Fragment. Position 1 opens the photo selector with
 * the maximum count and mode. Position 2 launches the camera, writing to a timestamped file in
 * AppPrefs' image directory, and saves that path in AppPrefs. Results return to the fragment under
 * request codes that PhotoHelper.getPickedPaths checks. Any other position does nothing.
 */
package com.rallalor.save.worry.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

import com.photoselector.ui.PhotoSelectorActivity;
import com.solsarix.base.view.ActionSheet;

import java.io.File;

final class FragmentPhotoSheetListener extends ActionSheet.OnContentSheetSelected {
    final boolean singleMode;
    final Fragment fragment;
    final int maxCount;

    FragmentPhotoSheetListener(Fragment fragment, int maxCount,
                               boolean singleMode) {
        this.fragment = fragment;
        this.maxCount = maxCount;
        this.singleMode = singleMode;
    }

    @Override
    public void onClickContentSheet(View view, int position) {
        if (position == 1) {
            Intent intent = new Intent(fragment.getActivity(),
                    PhotoSelectorActivity.class);
            intent.putExtra("key_max", maxCount);
            // The extra receives the negation of singleMode. For example, showPicker passes false,
            // so true is sent.
            intent.putExtra(
                    "single_image_mode", !singleMode);
            intent.putExtra("show_cut", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // This request code must match the branch in PhotoHelper.getPickedPaths that reads the
            // "photos" extra.
            fragment.startActivityForResult(intent,
                    2437);
        } else if (position == 2) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {// 如果有SD卡
                try {
                    // The millisecond timestamp gives each capture its own file name.
                    String cutImagePath = AppPrefs.getImageDir()
                            + "/" + System.currentTimeMillis() + ".jpg";
                    // The output path is saved before the camera starts, because getPickedPaths
                    // reads it back from the same key under request 1330.
                    AppPrefs.putString(
                            "TEMP_IMAGE_DIT_FOR_CAMARA",
                            cutImagePath);
                    Intent camaraIntent = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    camaraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(cutImagePath)));
                    fragment.startActivityForResult(
                            camaraIntent, 1330);
                } catch (Exception e) {
                    // Failures while building or starting the camera intent are only printed, and
                    // no toast is shown.
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(fragment.getActivity(), "未插入SD卡或容量不够！");
            }
        }
    }
}
