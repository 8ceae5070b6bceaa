/*
 * Progress callback for the update download: shows the percentage on the activity's download
 * button, marks the download done and starts the install on success, and restores the button on
 * failure or cancel.
 */
package com.rallalor.save.worry.ui.views;

import java.io.File;

import org.xutils.common.Callback;

import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;

/*
 * 下载文件回调
 */
class DownloadCallback implements Callback.ProgressCallback<File> {

    final UpdateDialogActivity activity;


    DownloadCallback(UpdateDialogActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        /* 显示当前的下载进度 */
        int percent = (int) ((current * 100) / total);
        // The percentage is computed in long before the int cast; e.g. 500000 of 2000000 bytes
        // gives 25.
        activity.downloadButton.setText("已下载(" + percent + "%)");
        activity.downloadButton.setEnabled(true);
        Logger.info("onLoading total = " + total + ", current = "
                + current + ", isDownloading = " + isDownloading);
    }

    @Override
    public void onSuccess(File result) {
        activity.downloadButton.setText("下载完成,开始安装");
        // downloadState 1 marks completion; the install uses the path from updateInfo, not the
        // File handed to this method.
        activity.downloadState = 1;
        AppPrefs.installApk(activity.getBaseContext(), activity.updateInfo.getApkPath());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        activity.downloadButton.setText("下载失败,重新下载");
        // Re-enabled so the user can tap to start the download again.
        activity.downloadButton.setEnabled(true);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        activity.downloadButton.setText("下载");
        activity.downloadButton.setEnabled(true);

    }

    @Override
    public void onFinished() {

    }
}
