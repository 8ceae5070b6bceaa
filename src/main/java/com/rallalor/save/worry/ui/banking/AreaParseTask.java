/*
 * Parses a raw area response off the main thread and stores the province list in BankAreaCache. It
 * then notifies, on the main thread, every callback queued there. doInBackground delegates to
 * parseArea and onPostExecute to onLoaded, so the static cache fields are written in the
 * background and read afterwards on the UI side. Network responses start it with saveToCache true,
 * and file-cache reads start it with saveToCache false.
 */
package com.rallalor.save.worry.ui.banking;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.widget.LoadingController;

import java.io.File;
import java.io.PrintWriter;

class AreaParseTask extends AsyncTask<String, Integer, Integer> {
  private LoadingController dialog;
  /**
   * When false, the stored update time and the cache file are left untouched, so parsing the file
   * does not rewrite it from itself.
   */
  private boolean saveToCache;
  private CarCallBack<Province> callback;

  public AreaParseTask(LoadingController dialog, boolean saveToCache, CarCallBack<Province> callback) {
    this.dialog = dialog;
    this.saveToCache = saveToCache;
    this.callback = callback;
  }

  protected Integer parseArea(String... params) {
    // Set here as well because loadAreas starts this task for the file cache without going through
    // fetchAreas.
    BankAreaCache.loading = true;
    BankAreaCache.addCallback(callback);
    
    if (params.length > 0) {
      String result = params[0];
      ResponseData resultData = new ResponseData(result);
      EntityBankArea bankArea = resultData.parse(EntityBankArea.class);
      // An unparseable response leaves BankAreaCache.areas as it was, and onLoaded judges the
      // outcome from that list.
      if(bankArea == null){
        return 0;
      }else{
        BankAreaCache.areas = bankArea.getData();
        
        long time = 0;
        try{
          // A non-numeric update time is logged and stored as 0, so a later checkUpdate with any
          // nonzero time finds a mismatch and downloads again.
          time = Long.valueOf(bankArea.getUpdateTime());
        } catch (Exception e){
          Logger.logException(e);
        }

        if(saveToCache){
          SharedPreferences.Editor edit = AppPrefs.getPreferences().edit();
          edit.putLong(BankAreaCache.updateTimeKey, time);
          edit.commit();
          
          File file = new File(AppPrefs
                  .getCacheDir() + "/" + BankAreaCache.fileName);
          if (file.exists()) {
            file.delete();
          }
          
          try {
            file.createNewFile();
            PrintWriter p = new PrintWriter(file);
            p.print(result);
            p.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
          
          
        }
      }
    }
    return 0;
  }

  @Override
  protected void onPostExecute(Integer result) {
    onLoaded(result);
  }

  protected void onLoaded(Integer result) {
    super.onPostExecute(result);
    if (dialog != null) {
      dialog.hide();
    }
    BankAreaCache.loading  = false;
    // Success is decided by a non-empty cached list, not by the value doInBackground returned.
    if (BankAreaCache.areas == null || BankAreaCache.areas.size() < 1) {
      // show error tips
      ToastUtil.showToast(R.string.app_error2);

    }else{
      if(BankAreaCache.callbacks != null){
        for(CarCallBack<Province> item : BankAreaCache.callbacks){
          item.onSuccess(BankAreaCache.areas);
        }
      }
    }

    // The queue is emptied on both outcomes, so callbacks from this round are not notified again
    // by a later load.
    if(BankAreaCache.callbacks != null){
      BankAreaCache.callbacks.clear();
    }
  }

  @Override
  protected Integer doInBackground(String... params) {
    return parseArea(params);
  }
  
}
