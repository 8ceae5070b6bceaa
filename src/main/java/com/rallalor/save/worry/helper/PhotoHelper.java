/*
 * Entry points for picking photos. The showPicker and showPickerSheet methods put up a two-item
 * action sheet whose listeners start the selector or the camera. startCrop starts a crop intent.
 * getPickedPaths is meant for onActivityResult and turns the result back into file paths according
 * to the request code. Camera and crop output go to paths saved in AppPrefs before launch, so
 * those branches read the path from AppPrefs rather than from the intent.
 */
package com.rallalor.save.worry.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.solsarix.base.view.ActionSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoHelper {
    /**
     * Every return hands back the same new list, never null. It is empty when the result is not
     * OK, the request code is unknown, or nothing was found.
     */
    public static final List<String> getPickedPaths(int requestCode, int resultCode, Intent data) {
        List<String> imagePaths = new ArrayList<String>();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2437) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    // The "photos" extra is cast unchecked to a list, and each item's a() value is
                    // added in list order.
                    List<com.photoselector.c.b_2> list = (List<com.photoselector.c.b_2>) b
                            .getSerializable("photos");
                    if (null == list || list.isEmpty())
                        return imagePaths;
                    for (com.photoselector.c.b_2 item : list) {
                        imagePaths.add(item.a());
                    }
                }
            } else if (requestCode == 1330) {
                // This path was saved by a sheet listener just before the camera was launched.
                String cutPath = AppPrefs.getString(
                        "TEMP_IMAGE_DIT_FOR_CAMARA", null);
                if (cutPath != null) {
                    File fimg = new File(cutPath);
                    // The path is only added when a regular file exists there.
                    if (fimg != null && fimg.exists() && fimg.isFile()) {
                        AppPrefs.scanFile(cutPath, false);
                        imagePaths.add(cutPath);
                    }
                }

            } else if (requestCode == 803) {
                String cutPath = AppPrefs.getString(
                        "SD_CARD_CUT_DIR", null);
                // Unlike the camera branch, the crop path is added without checking that the file
                // exists.
                if (cutPath != null) {
                    AppPrefs.scanFile(cutPath, false);
                    imagePaths.add(cutPath);
                }
            }
        }
        return imagePaths;
    }

    /**
     * 显示照片选取操作表，#1位置对应相册，#2为拍照
     *
     * @param activity
     */
    public static void showPicker(Activity activity) {
        // Both showPicker overloads allow one image and pass singleMode false.
        showPickerSheet(activity, false, 1);
    }

    /**
     * 显示照片选取操作表，#1位置对应相册，#2为拍照
     *
     * @param fragment
     */
    public static void showPicker(Fragment fragment) {
        showPickerSheet(fragment, false, 1);
    }

    /**
     * 显示照片选取操作表，#1位置对应相册，#2为拍照
     *
     * @param activity
     * @param maxCount 最多图片数量
     */
    public static void showPickerSheet(Activity activity, boolean singleMode,
                                       int maxCount) {
        ActionSheet.defaultActionSheet(activity, "请选择", new String[]{"相册",
                        "拍照"},
                new PhotoSheetListener(activity, maxCount, singleMode)).show();
    }

    /**
     * 显示照片选取操作表，#1位置对应相册，#2为拍照
     *
     * @param fragment
     * @param maxCount 最多图片数量
     */
    public static void showPickerSheet(Fragment fragment,
                                       boolean singleMode, int maxCount) {
        ActionSheet.defaultActionSheet(fragment.getActivity(), "请选择",
                new String[]{"相册", "拍照"},
                new FragmentPhotoSheetListener(fragment, maxCount, singleMode))
                .show();
    }


    /**
     * crop图片
     *
     * @param src 图片路径
     */
    public static void startCrop(Object object, boolean isFragment, String src) {
        // object must be a Fragment when isFragment is true and a FragmentActivity otherwise;
        // anything else fails the cast below.
        Uri imageUri = Uri.fromFile(new File(src));
        String cropImagePath = AppPrefs.getImageDir() + "/"
                + System.currentTimeMillis() + ".jpg";
        // The crop output path is saved under the key that getPickedPaths reads for request 803.
        AppPrefs.putString("SD_CARD_CUT_DIR",
                cropImagePath);
        Intent intent = new Intent(
                "com.android.camera.action.CROP");
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(cropImagePath)));
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With return-data false and EXTRA_OUTPUT set, the cropped image is expected in the file
        // and not in the result intent. The crop is 200×200 at a 1:1 aspect.
        intent.putExtra("return-data", false);

        // Results arrive at whichever object started the intent, under request 803. For example, a
        // path from getPickedPaths can be cropped here and then read back through
        // getPickedPaths(803, …).
        if (isFragment) {
            Fragment fragment = (Fragment) object;
            fragment.startActivityForResult(
                    intent, 803);
        } else {
            FragmentActivity fragmentActivity = (FragmentActivity) object;
            fragmentActivity.startActivityForResult(
                    intent, 803);
        }
    }
}
