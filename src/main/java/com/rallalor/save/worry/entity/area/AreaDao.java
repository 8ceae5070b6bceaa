/*
 * Loads the region tree of big areas and their provinces, and keeps it in static fields shared by
 * the whole process. The data comes from a cache file, or from the network when the file is
 * missing, stale or empty. Both paths parse in MyTask off the UI thread, and only network data is
 * written back to the cache, together with its updateTime. isLoading marks a load in progress;
 * callers that arrive meanwhile are queued in callBacks and notified together in onPostExecute.
 */
package com.rallalor.save.worry.entity.area;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.widget.LoadingController;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.ProgressCallback;

/**
 * 区域数据操作
 */
public class AreaDao {
	
	static List<CarCallBack<City.BigArea>> callBacks;
	static ArrayList<City.BigArea> datas = null;
	static ArrayList<City.Province> mProvinces = null;

	/**
	 * TIME is the preferences key for the last saved updateTime; DATA is the cache file name under
	 * AppPrefs.getCacheDir().
	 */
	static String TIME = "AREA_CITY_PRO_TIME";
	static String DATA = "DATA_AREA_CITY_PRO";
	
	static boolean isLoading = false;
	
	/**
	 * Ignores null callbacks and duplicates (checked by contains), so one callback is notified at
	 * most once per load.
	 */
	static void addCallBack(CarCallBack<City.BigArea> callBack) {
		if(callBack != null) {
			if(AreaDao.callBacks == null) {
				AreaDao.callBacks = new ArrayList<CarCallBack<City.BigArea>>();
			}
			if(callBack != null && !callBacks.contains(callBack)) {
				callBacks.add(callBack);
			}
		}
	}
	
	/**
	 * Refreshes only when the given time is strictly newer. With 1000 stored, UpDate(1500) goes to
	 * the network and UpDate(1000) reads the cache file; a missing file always forces the network.
	 */
	public static void UpDate(long updateTime){
		File file = new File(AppPrefs.getCacheDir()+"/"+DATA);
		if(file.exists()){
			long time = AppPrefs.getPrefs().getLong(TIME, 0) ;
			if(updateTime > time){
				//更新
				ForBigAreasFromNetWork(null, null);
			}else{
				ForBigAreas(null, null);
			}
		}else{
			ForBigAreasFromNetWork(null, null);
		}
	}
	
	/**
	 * 查询所有大地区数据
	 */
	public static void ForBigAreas(LoadingController defaultLoading, CarCallBack<City.BigArea> callBack){
		// Memory comes first: a non-empty list answers at once, without touching isLoading or the
		// queue.
		if(datas != null && datas.size() >= 1){
			if(callBack != null) callBack.onSuccess(datas);
		}else if(isLoading){
			addCallBack(callBack);
		}else{
			try {
				String data = AppPrefs.readFile(AppPrefs.getCacheDir()+"/"+DATA);
				if(data != null && data.length() > 0){
					isLoading = true;
					new MyTask(defaultLoading, false, callBack).execute(data);
					return;
				}
			} catch (Exception ex) {
				Logger.logException(ex);
			}
			ForBigAreasFromNetWork(defaultLoading, callBack);
		}
	}
	
	
	public static void ForBigAreasFromNetWork(final LoadingController defaultLoading, final CarCallBack<City.BigArea> callBack) {
		if(isLoading){
			addCallBack(callBack);
		}else{
			if(defaultLoading != null) defaultLoading.showDialog();
			isLoading = true;
			CarWebApi.getRegionData(new ProgressCallback<String>() {

				@Override
				public void onCancelled(CancelledException cex) {}
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					// On failure the flag is cleared, and every queued callback is dropped without
					// being called, so waiting callers must retry themselves.
					if(defaultLoading != null) defaultLoading.hide();
					isLoading = false;
					if(callBacks != null) callBacks.clear();
					ToastUtil.showMessage(R.string.has_not_net_work);
				}
				@Override
				public void onFinished() {}
				@Override
				public void onSuccess(String json) {
					// The caller's own callback joins the queue only in MyTask.onPreExecute; until
					// then an error drops it.
					new MyTask(defaultLoading, true, callBack).execute(json);
				}
				@Override
				public void onLoading(long total, long current, boolean isDownloading) {}
				@Override
				public void onStarted() {}
				@Override
				public void onWaiting() {}
			}); 
		}
	}
	
	public static ArrayList<City.BigArea> ForBigAreas(){
		return datas;
	}
	
	/**
	 * Provinces are replaced only when a parse yields areas. After a failed parse this can still
	 * hold the previous list while ForBigAreas() returns null or empty.
	 */
	public static ArrayList<City.Province> ForProvinces(){
		return mProvinces;
	}

	/**
	 * 地区数据加载
	 */
	static class MyTask extends AsyncTask<String, Integer, Integer> {
		
		private CarCallBack<City.BigArea> callBack;
		private LoadingController defaultLoading;
		private boolean isSave = false;
		
		public MyTask(LoadingController defaultLoading, boolean isSave, CarCallBack<City.BigArea> callBack){
			this.defaultLoading = defaultLoading;
			this.isSave = isSave;
			this.callBack = callBack;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			AreaDao.addCallBack(callBack);
		}
		
		@Override
		protected Integer doInBackground(String... params) {
			AreaDao.isLoading = true;
			if(params.length > 0){
				String data = params[0];
				ArrayList<City.BigArea> parsed = ResponseData.parseArray(data, City.BigArea.class);
				if(parsed != null && parsed.size() > 0){
					ArrayList<City.Province> provinces = new ArrayList<City.Province>();
					for(City.BigArea area : parsed){	
						provinces.addAll(area.getProvince());
					}
					AreaDao.mProvinces = provinces;
				}
				// datas is overwritten even when parsing gives null or an empty list, and
				// onPostExecute then reports that as a data error.
				AreaDao.datas = parsed;
				//保存
				long time = 0;
				try {
					JSONObject json = new JSONObject(data);
					// If updateTime cannot be read, 0 is stored, so any later positive UpDate
					// value triggers a refetch.
					time = json.optLong("updateTime", 0);
				} catch (Exception e) {
					Logger.logException(e);
				}
				if(isSave){
					SharedPreferences.Editor editor = AppPrefs.getPrefs().edit();
					editor.putLong(AreaDao.TIME, time);
					editor.commit();
					
					File f = new File(AppPrefs.getCacheDir()+"/"+AreaDao.DATA);
					// The old file is deleted and rewritten whole. Write failures are only
					// printed, which can leave the file missing or partial while TIME already
					// holds the new value.
					if(f.exists()) f.delete();
					try {
						f.createNewFile();
						PrintWriter out = new PrintWriter(f);
						out.print(data);
						out.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			return 0;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if(defaultLoading != null) defaultLoading.hide();
			AreaDao.isLoading = false;
			// Runs on the UI thread. Callbacks fire only when data exists, and the queue is
			// cleared in both cases, so the next load starts with an empty queue.
			if(AreaDao.datas == null || AreaDao.datas.size() < 1){
				ToastUtil.showMessage(R.string.network_data_error);
			}else if(AreaDao.callBacks != null){
				for(CarCallBack<City.BigArea> cb : AreaDao.callBacks){
					cb.onSuccess(AreaDao.datas);
				}
			}
			if(AreaDao.callBacks != null) AreaDao.callBacks.clear();
		}
		
	}
}
