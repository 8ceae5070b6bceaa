/*
 * Receives the system download-complete broadcast for NewApkService, looks up the finished
 * download by its id and passes its local file URI to the service's openApk.
 */
package com.rallalor.save.worry.ui.main;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final NewApkService service;

    DownloadCompleteReceiver(NewApkService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager dm = (DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the fallback when the broadcast carries no download id, and in that case nothing
        // is queried.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = dm.query(query);
            // The query is filtered to one id, and a row whose local URI is null is skipped
            // instead of being opened.
            while (c.moveToNext()) {
                String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                if (localUri != null) {
                    service.openApk(Uri.parse(localUri));
                }
            }
            // Closed after the loop, so the cursor is released even when no row matched.
            c.close();
        }

    }
}
