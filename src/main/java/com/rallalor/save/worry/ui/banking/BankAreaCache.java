/*
 * Keeps the province list for the whole process, backed by a cache file and an update time stored
 * in preferences. loadAreas tries memory first, then the file, then the network. fetchAreas starts
 * a download only when loading is false. While loading is set, callers are queued in callbacks,
 * and AreaParseTask notifies and then clears them.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.widget.LoadingController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BankAreaCache {

  static ArrayList<Province> areas = null;
  static List<CarCallBack<Province>> callbacks;
  /**
   * Set by fetchAreas and AreaParseTask, cleared by AreaParseTask.onLoaded or
   * AreaDownloadCallback.onError.
   */
  static boolean loading = false;
  static String updateTimeKey = "AREA_CITY_PRO_BANK_TIME";
  static String fileName = "BANK_AREA.txt";

  static void addCallback(CarCallBack<Province> callback){
    if(callback != null){
      if(callbacks == null){
        callbacks = new ArrayList<CarCallBack<Province>>();
      }
      // Duplicate registrations are ignored, so a callback receives one onSuccess per load.
      if(callback != null && !callbacks.contains(callback)){
        callbacks.add(callback);
      }
    }
  }
  
  public static void checkUpdate(long time){
    boolean cacheExists = new File(AppPrefs
            .getCacheDir() + "/" + fileName).exists();
    if (cacheExists) {
      long old = AppPrefs.getPreferences().getLong(updateTimeKey, 0);
      // Any difference from the stored time, including the default 0 when nothing is stored,
      // triggers a download; an equal time reuses the file.
      if (time != old) {
        fetchAreas(null, null);
      }else{
        loadAreas(null, null);
      }
    } else {
      fetchAreas(null, null);
    }
  }

  public static void loadAreas(LoadingController dialog, CarCallBack<Province> cb){
    if (areas != null && areas.size() >= 1) {
      if (cb != null) {
        cb.onSuccess(areas);
      }
    } else if (loading){
      addCallback(cb);
    }
    else{
      try {

        String x = AppPrefs.readFile(AppPrefs
                .getCacheDir() + "/" + fileName);
        // An empty file, or a read that throws, falls through to a network fetch.
        if(x != null && x.length() > 0){
          new AreaParseTask(dialog, false, cb).execute(x);
          return;
        }
      }catch (Exception e){
        Logger.logException(e);
      }
      fetchAreas(dialog, cb);
    }
  }

  public static void fetchAreas(LoadingController dialog, CarCallBack<Province> cb) {
    if(loading){
      addCallback(cb);
    }else {
      if (dialog != null) {
        dialog.showDialog();
      }
      loading = true;
      FinanceApi.getGeographicData(new AreaDownloadCallback(dialog, cb));
    }
  }

  public static ArrayList<Province> getAreas() {
    return areas;
  }
}
