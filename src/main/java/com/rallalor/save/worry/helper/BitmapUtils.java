/*
 * Downsamples an image file in place. loadSampledBitmap reads only the image bounds, gets a sample
 * size from calculateInSampleSize, decodes at that size and hands the bitmap to saveBitmap.
 * saveBitmap writes it back over the same path as a JPEG at quality 100. closeQuietly closes the
 * streams, and any failure is only printed.
 */
package com.rallalor.save.worry.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap工具类
 */
public class BitmapUtils {

    public static void loadSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            File picUrl = new File(imagePath);
            // If the path is missing, its parent directories and an empty file are created so that
            // the FileInputStream below can open it.
            if (!picUrl.exists()) {
                picUrl.getAbsoluteFile().getParentFile().mkdirs();
            }
            if (!picUrl.exists()) {
                picUrl.createNewFile();
            }
            // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // With inJustDecodeBounds set, this call fills outWidth and outHeight without
            // allocating pixels.
            BitmapFactory.decodeFile(imagePath, options);
            // 调用上面定义的方法计算inSampleSize值
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 使用获取到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            in = new FileInputStream(picUrl);
            // decodeStream can return null; saveBitmap then returns false and nothing is written.
            bitmap = BitmapFactory.decodeStream(in, null, options);

            // The re-encoded bitmap replaces the source file at the same path.
            saveBitmap(bitmap, imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            // The bitmap is recycled in the finally block, after saving, whether the save
            // succeeded or failed.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

    }

    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Sampling stays at 1 unless the source is larger than the request in at least one
        // dimension.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            final float totalPixels = width * height;

            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // The loop raises the sample size until the decoded pixel count is no more than twice
            // the requested area. Example: a 3000×1000 image with a 600×600 request starts at 2
            // (height ratio round(1.67)); the cap is 720,000. 3,000,000/4 = 750,000 is too many,
            // so it tries 3, and 3,000,000/9 = 333,333 ends the loop at 3.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @param path
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (null != bitmap) {
            // The path must contain File.separator. Otherwise lastIndexOf returns -1 and substring
            // throws.
            File dir = new File(path.substring(0, path.lastIndexOf(File.separator)));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            boolean ret = false;
            BufferedOutputStream out = null;
            try {
                // 支持大文件的保存
                out = new BufferedOutputStream(new FileOutputStream(
                        path), 65536);
                // compress reports whether encoding succeeded. A 64 KiB buffer sits in front of
                // the file stream.
                ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(out);
            }
            return ret;
        } else {
            return false;
        }
    }

    /**
     * Takes any number of closeables. A null array and null entries are skipped. An IOException is
     * printed, and the loop goes on to close the rest.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables != null && closeables.length > 0) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
