/*
 * Handles the network response for area data that BankAreaCache.fetchAreas requests. A successful
 * response goes to an AreaParseTask that also writes the cache. A failure hides the dialog, clears
 * the shared loading flag and drops every queued callback, then shows an error toast.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.widget.LoadingController;

import org.xutils.common.Callback;

final class AreaDownloadCallback implements Callback.CommonCallback<String> {

  final LoadingController dialog;
  final CarCallBack callback;

  AreaDownloadCallback(LoadingController dialog, CarCallBack callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onCancelled(Callback.CancelledException cex) {
  }

  @Override
  public void onError(Throwable ex, boolean isOnCallback) {
    if (dialog != null) {
      dialog.hide();
    }
    // Clearing loading lets a later loadAreas or fetchAreas start a new request instead of only
    // queueing.
    BankAreaCache.loading = false;
    if(BankAreaCache.callbacks != null){
      BankAreaCache.callbacks.clear();
    }
    ToastUtil.showToast(R.string.app_error);
  }

  @Override
  public void onFinished() {
  }

  @Override
  public void onSuccess(String result) {
    // saveToCache is true here, so the task stores the update time and rewrites the cache file
    // from this response.
    AreaParseTask task = new AreaParseTask(dialog, true, callback);
    task.execute(result);
  }
}
