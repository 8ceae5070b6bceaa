/*
 * Background task that decodes a drawable resource and writes it as a PNG file, named by the
 * current time, under the app's image directory. doInBackground returns a code: 0 for success, 1
 * when the file could not be opened and 2 for any other write error. On the UI thread, showResult
 * records a successful path in AppPrefs or shows a toast describing the failure.
 */
package com.rallalor.save.worry.ui.member;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveImageTask extends AsyncTask<Integer, Integer, Integer> {
    /**
     * Set on the worker thread in saveImage and read in showResult; AsyncTask runs onPostExecute
     * only after doInBackground returns, so the value is set by then.
     */
    private String savedPath;
    final ActivityAboutUs activity;

    SaveImageTask(ActivityAboutUs aboutUs) {
        activity = aboutUs;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showResult(result);
    }

    protected Integer saveImage(Integer... params) {
        int resultCore = 0;
        // Only the first parameter is used, and it is treated as a drawable resource id.
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), params[0]);
        // For example, a call at 123456789 ms produces <imageDir>/123456789.png.
        savedPath = AppPrefs.getImageDir() + "/" + System.currentTimeMillis() + ".png";
        File file = new File(savedPath);
        // Removes any existing file with the same timestamped name, so the write starts from a new
        // file.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 90 for this format.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before its parent IOException, so a path that cannot
            // be opened gets its own code, 1.
            resultCore = 1;
            Logger.logException(e);
        } catch (IOException e) {
            resultCore = 2;
            Logger.logException(e);
        } finally {
            // Closing again in finally releases the stream even when compress or flush throws;
            // closing a stream that is already closed has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
        }

        return resultCore;
    }

    protected void showResult(Integer resultCore) {
        super.onPostExecute(resultCore);
        String msg = "";
        // Code 0 shows no toast; any code other than 0, 1 or 2 gets the generic message.
        switch (resultCore) {
            case 0:
                // Records the new file's full path as saved in AppPrefs.
                AppPrefs.setSaved(savedPath, true);
                break;
            case 1:
                msg = "访问路径失败";
                break;
            case 2:
                msg = "保存图片失败";
                break;
            default:
                msg = "保存失败";
                break;
        }
        if (resultCore > 0) {
            ToastUtil.show(msg);
        }
    }
}
