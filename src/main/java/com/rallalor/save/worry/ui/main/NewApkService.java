/*
 * Unbound service that downloads an APK through the system DownloadManager and opens it for
 * install when the download finishes. onCreate registers a DownloadCompleteReceiver, and
 * onStartCommand checks the URL and file name from the intent before queuing a download into
 * Downloads/sxbDir. The receiver later calls openApk with the finished file's URI, and onDestroy
 * unregisters it. Invalid input stops the service without downloading.
 */
package com.rallalor.save.worry.ui.main;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class NewApkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerDownloadReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String downloadUrl = intent.getStringExtra("downloadUrl");
        String fileName = intent.getStringExtra("fileName");
        // Both extras are required; an empty or missing value, or a name outside the download
        // folder, stops the service.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(fileName)
                || !isInDownloadDir(fileName)) {
            stopSelf();
            return START_NOT_STICKY;
        } else {
            downloadApk(downloadUrl, fileName);
            // START_REDELIVER_INTENT makes the system resend this intent if the process is killed,
            // so onStartCommand runs again and queues the download again.
            return START_REDELIVER_INTENT;
        }
    }

    /**
     * Example: "app.apk" resolves to dir/app.apk and passes, while "../x.apk" resolves to the
     * parent folder and fails the prefix test. The separator added to base also rejects the folder
     * itself and siblings such as sxbDir2. An IOException while resolving counts as outside.
     */
    private static boolean isInDownloadDir(String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/sxbDir");
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadCompleteReceiver(this);
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Null until onCreate, which is why onDestroy checks it before unregistering.
     */
    private BroadcastReceiver downloadReceiver;

    final void openApk(Uri uri) {
        // Build the intent to open the APK
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because a service has no activity task to launch into.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void downloadApk(String downloadUrl, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setMimeType("application/vnd.android.package-archive");
        // Same folder that isInDownloadDir checks, so the checked name is the stored path.
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS + "/sxbDir", fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }
}
