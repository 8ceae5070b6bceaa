/*
 * Loads the car brand list once from the network and keeps it in static memory. Brand, factory,
 * series and category lookups are then served from that list, and factories and categories are
 * fetched on demand and stored on the cached objects. Each lookup level wraps the callback of the
 * level above and filters its list by ID or name. Requests made while a download is running are
 * queued in callBacks and notified together once MyTask has parsed and sorted the response. The
 * datas, isLoading and callBacks fields are shared by every caller, and UpDate drops the cache
 * when the update time changes.
 */
package com.rallalor.save.worry.entity.car;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.annotations.Expose;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.wallet.WalletApi;
import com.rallalor.save.worry.widget.LoadingController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class CarDao {

    /**
     * Cached brand list. Null means it has not been loaded or was cleared by UpDate, and
     * MyTask.onPostExecute replaces it as a whole.
     */
    @Expose
    static ArrayList<CarBrand> datas = null;
    /**
     * Set from the start of a brand download until MyTask finishes or the request fails. While it
     * is set, new requests only queue their callback.
     */
    static boolean isLoading = false;
    /**
     * Callbacks waiting for the running download. The list is created on first use, notified and
     * cleared in MyTask.onPostExecute, and cleared without being notified on a network error.
     */
    static List<CarCallBack<CarBrand>> callBacks;

    /**
     * Null callbacks are ignored, and a callback already in the list (by equals) is not added
     * again, so each waiter is notified at most once per download.
     */
    static void addCallBack(CarCallBack<CarBrand> callBack) {
        if (callBack != null) {
            if (callBacks == null) {
                callBacks = new ArrayList<>();
            }
            if (!callBacks.contains(callBack)) {
                callBacks.add(callBack);
            }
        }
    }
    /**品牌车系型号更新时间*/
    private static long mCarTime=0;
    /**
     * 车型数据更改*/
    public static void UpDate(long newCarTime){
        // Only a changed timestamp clears the cache. mCarTime starts at 0, so a first call with 0
        // keeps any cached list, while any other value forces the next ForBrands to download
        // again.
        if(mCarTime!=newCarTime){
            mCarTime=newCarTime;
            datas=null;
        }
    }
    /**
     * 车品牌
     */
    public static void ForBrands(final LoadingController loading, final CarCallBack<CarBrand> callBack) {
        // A cached but empty list counts as a miss and starts a new download.
        if (datas != null && datas.size() >= 1) {
            if (callBack != null) {
                callBack.onSuccess(datas);
            }
        } else if (isLoading) {
            addCallBack(callBack);
        } else {
            ForBrandsFromNetWork(loading, callBack);
        }
    }

    public static void ForBrandsFromNetWork(final LoadingController loading, final CarCallBack<CarBrand> callBack) {
        // If a download is already running, the callback is queued and no second request starts.
        if (!isLoading) {
            if (loading != null) {
                loading.showDialog();
            }
            // Set before the request is sent, so calls arriving while it runs take the queueing
            // branch.
            isLoading = true;
            WalletApi.getBrand(new Callback.ProgressCallback<String>() {
                @Override
                public void onWaiting() {
                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onLoading(long l, long l1, boolean b) {
                }

                @Override
                public void onSuccess(String s) {
                    Logger.info(s);
                    // MyTask parses and sorts the response off the main thread and registers this
                    // callback as a waiter. Passing isSave as true makes it record the update
                    // time.
                    new MyTask(loading, true, callBack).execute(s);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    if (loading != null) {
                        loading.hide();
                    }
                    isLoading = false;
                    if (callBacks != null) {
                        // Queued waiters, including the request that started this download,
                        // receive neither success nor error; they are dropped.
                        callBacks.clear();
                    }
                    ToastUtil.show(R.string.app_error_network);
                }

                @Override
                public void onCancelled(CancelledException e) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            addCallBack(callBack);
        }
    }

    /**
     * 获取单个品牌
     */
    public static void ForBrand(final String brandId, final LoadingController loading, final CarCallBack<CarBrand> callBack) {
        // Resolves through the cached brand list and passes on the first brand whose ID equals
        // brandId. When nothing matches, a no-data toast is shown and the callback is not called.
        ForBrands(loading, new CarCallBack<CarBrand>() {
            @Override
            public void onSuccess(List<CarBrand> datas) {
                CarBrand brand = null;
                for (CarBrand temp : datas) {
                    if (temp.getBardID().equals(brandId)) {
                        brand = temp;
                        break;
                    }
                }
                if (brand == null) {
                    ToastUtil.show(R.string.app_error_no_data);
                } else {
                    callBack.onSuccess(brand);
                }
            }
        });
    }

    /**查询厂商*/
    public static CarFactory ForFactory(List<CarFactory> factorys,String factoryName){
        // Returns the first factory whose name equals factoryName, or null when none matches.
        for (CarFactory temp : factorys) {
            if (temp.getFactoryName().equals(factoryName)) {
                return temp;
            }
        }
        return null;
    }
    /**
     * 车品牌下的厂商
     */
    public static void ForFactores(final String brandId, final LoadingController loading, final CarCallBack<CarFactory> callBack) {
        ForBrands(loading, new CarCallBack<CarBrand>() {
            @Override
            public void onSuccess(List<CarBrand> datas) {
                // Only the first brand with a matching ID is handled. Its factories are fetched
                // over the network once and then kept on that brand object, so later calls reuse
                // them.
                for (final CarBrand brand : datas) {
                    if (brand.getBardID().equals(brandId)) {
                        List<CarFactory> series = brand.getFactories();
                        // Only null triggers a fetch; an empty cached list is passed on as it is.
                        if (series == null) {
                            WalletApi.getCarSeries(brandId, new RequestCallback(loading) {

                                @Override
                                public void onCommit(ResponseData data) {
                                    List<CarFactory> factories = data.parseList(CarFactory.class);
                                    // Empty or unparsed results are not stored on the brand, so
                                    // the next call fetches again.
                                    if (factories == null || factories.size() < 1) {
                                        ToastUtil.show(R.string.app_error_no_data);
                                    } else {
                                        brand.setFactories(factories);
                                        callBack.onSuccess(factories);
                                    }
                                }
                            });
                        } else {
                            callBack.onSuccess(series);
                        }

                        break;
                    }
                }
            }
        });
    }

    /**
     * 厂商下的车系
     */
    public static void ForSeries(final String brandId, final String factoryName, final LoadingController loading, final CarCallBack<CarSeries> callBack) {
        ForFactores(brandId, loading, new CarCallBack<CarFactory>() {
            @Override
            public void onSuccess(List<CarFactory> datas) {
                super.onSuccess(datas);
                List<CarSeries> series=null;
                // Series come only from the already loaded factory object, and no request is made
                // at this level. The first factory with that name wins, and a factory without
                // series gives a no-data toast.
                for (CarFactory temp : datas) {
                    if (temp.getFactoryName().equals(factoryName)) {
                        series=temp.getSeries();
                        break;
                    }
                }
                if(series==null || series.size()<1){
                    ToastUtil.show(R.string.app_error_no_data);
                }else {
                    callBack.onSuccess(series);
                }
            }
        });
    }

    /**
     * 单个车系
     */
    public static void ForSerie(final String brandId, final String factoryName, final String serieId, final LoadingController loading, final CarCallBack<CarSeries> callBack) {
        ForSeries(brandId, factoryName, loading, new CarCallBack<CarSeries>() {
            @Override
            public void onSuccess(List<CarSeries> datas) {
                CarSeries series = null;
                // Exact match on series ID, where the first match wins; with no match a toast is
                // shown.
                for (CarSeries temp : datas) {
                    if (temp.getSeriesID().equals(serieId)) {
                        series = temp;
                        break;
                    }
                }
                if (series == null) {
                    ToastUtil.show(R.string.app_error_no_data);
                } else {
                    callBack.onSuccess(series);
                }
            }
        });
    }

    /**车系*/
    public static CarSeries ForSerie(List<CarSeries> series,String serieId){
        // Same search as the callback-based ForSerie, but over a list the caller already holds.
        // Returns null when nothing matches.
        for (CarSeries temp : series) {
            if (temp.getSeriesID().equals((serieId))) {
                return temp;
            }
        }
        return null;
    }
    /**
     * 车系下的车型
     */
    public static void ForCategories(final String brandId, final String factoryName, final String serieId, final LoadingController loading, final CarCallBack<CarCategory> callBack) {
        ForSeries(brandId, factoryName, loading, new CarCallBack<CarSeries>() {
            @Override
            public void onSuccess(List<CarSeries> datas) {
                for (final CarSeries series : datas) {
                    if (series.getSeriesID().equals(serieId)) {
                        List<CarCategory> categorys = series.getCategorys();
                        // Unlike factories, an empty category list also counts as missing and is
                        // fetched again.
                        if (categorys == null || categorys.size() < 1) {
                            WalletApi.getCategory(serieId, new RequestCallback(loading) {
                                @Override
                                public void onCommit(ResponseData data) {
                                    List<CarCategory> categorys = data.parseList(CarCategory.class);
                                    if (categorys == null || categorys.size() < 1) {
                                        ToastUtil.show(R.string.app_error_no_data);
                                    } else {
                                        // Stored on the series object inside the cached brand
                                        // tree. Later lookups for this series skip the request
                                        // until UpDate or a new download replaces datas.
                                        series.setCategorys(categorys);
                                        callBack.onSuccess(categorys);
                                    }
                                }
                            });
                        } else {
                            callBack.onSuccess(categorys);
                        }
                        break;
                    }
                }

            }
        });
    }

    /**
     * 车系下的单个车型
     */
    public static void ForCategory(final String brandId, final String factoryName, final String serieId, final String categoryId, final LoadingController loading, final CarCallBack<CarCategory> callBack) {
        ForCategories(brandId, factoryName, serieId, loading, new CarCallBack<CarCategory>() {
            @Override
            public void onSuccess(List<CarCategory> datas) {
                CarCategory category = null;
                // The first category with a matching ID is passed on; otherwise a no-data toast is
                // shown.
                for (CarCategory temp : datas) {
                    if (temp.getCategoryID().equals(categoryId)) {
                        category = temp;
                        break;
                    }
                }
                if (category == null) {
                    ToastUtil.show(R.string.app_error_no_data);
                } else {
                    callBack.onSuccess(category);
                }
            }
        });
    }

    /**车系车型*/
    public static CarCategory ForCategory(List<CarCategory> Categorys,String carTypeId){
        // Looks up a category by ID in a list the caller already holds; returns null when nothing
        // matches.
        for (CarCategory temp : Categorys) {
            if (temp.getCategoryID().equals(carTypeId)) {
                return temp;
            }
        }
        return null;
    }

    /**解析并排序品牌数据,完成后通知所有等待的回调*/
    public static class MyTask extends AsyncTask<String, Integer, Integer> {

        /**
         * The dialog shown by ForBrandsFromNetWork, hidden when the task ends.
         */
        private LoadingController defaultLoading;
        /**
         * When true, a successful parse stores the response's update time in preferences and
         * deletes the data-directory file.
         */
        private boolean isSave;
        private CarCallBack<CarBrand> callBack;
        /**
         * Result passed from the background step to onPostExecute, which writes it to datas.
         */
        private ArrayList<CarBrand> parsed;

        public MyTask(LoadingController loading, boolean isSave, CarCallBack<CarBrand> callBack) {
            defaultLoading = loading;
            this.isSave = isSave;
            this.callBack = callBack;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before parsing. Registering the callback here puts it in the
            // same list as the waiters queued during the request, so one loop notifies them all.
            isLoading = true;
            addCallBack(callBack);
            // Starting from the current cache means an empty params array leaves datas unchanged
            // after onPostExecute.
            parsed = datas;
        }

        @Override
        protected Integer doInBackground(String... params) {
            if (params.length > 0) {
                String param = params[0];
                ResponseData data = new ResponseData(param);
                // onPostExecute replaces the cache even when parsing yields null or empty, and
                // then reports no data.
                parsed = data.parseList(CarBrand.class);
                if (parsed != null && parsed.size() > 0) {
                    // Brands are ordered by CarBrand's natural ordering. Each factory's series
                    // list is sorted in place by pinyin through CarSeries.compareTo, which changes
                    // the brand objects themselves.
                    Collections.sort(parsed);
                    for (CarBrand brand : parsed) {
                        List<CarFactory> factorys =brand.getFactories();
                        if (factorys != null && factorys.size() > 0) {
                            for (CarFactory factory : factorys) {
                                List<CarSeries> series = factory.getSeries();
                                if (series != null && series.size() > 0) {
                                    Collections.sort(series);
                                }
                            }
                        }
                    }
                    // The update time is read separately from the raw JSON. A missing key or a
                    // parse failure (which is logged) gives 0.
                    long temp = 0;
                    try {
                        JSONObject object = new JSONObject(param);
                        temp = object.optLong("updateTime", 0);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                    if(isSave){
                        SharedPreferences.Editor editor = AppPrefs.getPrefs().edit();
                        // Saved only after a non-empty parse. The file with the same name as the
                        // key is removed at the same time.
                        editor.putLong("CAR_BRAND_SEIES_CATCAGE_TIME",temp);
                        editor.commit();
                        File file = new File(AppPrefs.getDataDir() + "/CAR_BRAND_SEIES_CATCAGE");
                        if(file.exists()){
                            file.delete();
                        }
                    }
                }
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (defaultLoading != null) {
                defaultLoading.hide();
            }
            isLoading = false;
            // Runs on the main thread. datas is replaced before any callback runs, so a callback
            // that calls ForBrands again gets the new list at once.
            datas = parsed;
            // With nothing parsed, only the toast appears and no queued waiter is called back.
            if (datas == null || datas.size() < 1) {
                ToastUtil.show(R.string.app_error_no_data);
            } else if (callBacks != null) {
                for (CarCallBack<CarBrand> callBack : callBacks) {
                    callBack.onSuccess(datas);
                }
            }
            // Cleared in every case, so the next download starts with no leftover waiters.
            if (callBacks != null) {
                callBacks.clear();
            }
        }
    }
}
