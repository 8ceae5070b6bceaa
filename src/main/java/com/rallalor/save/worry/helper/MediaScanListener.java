/*
 * When constructed with shouldNotify true, sends an empty message with what 1 to
 * AppPrefs.scanHandler after each scan. The path and uri are ignored.
 */
package com.rallalor.save.worry.helper;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final boolean shouldNotify;

    MediaScanListener(boolean shouldNotify) {
        this.shouldNotify = shouldNotify;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (shouldNotify) {
            AppPrefs.scanHandler.sendEmptyMessage(1);
        }
    }
}
