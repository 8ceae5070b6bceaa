/*
 * Reads update timestamps from a server JSON response and passes each one to its cache check: car
 * data to CarDao, areas to AreaDao and finance geography to BankAreaCache. The cancel, error and
 * finish callbacks do nothing.
 */
package com.rallalor.save.worry.ui.main;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.ui.banking.BankAreaCache;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

class UpdateTimeCallback implements Callback.CommonCallback<String> {
    final MainActivity2 activity;

    UpdateTimeCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            // A response with no datas object leaves all three caches untouched.
            JSONObject carResult = obj.optJSONObject("datas");
            if (carResult != null) {
                // A missing key defaults to 0, and that 0 is still passed on to its cache check.
                long carUpdateTime = carResult.optLong("carUpdateTime", 0);
                long areaUpdateTime = carResult.optLong("areaUpdateTime", 0);
                long geoUpdateTime = carResult.optLong(
                        "financeGeographicUpdateTime", 0);
                CarDao.UpDate(carUpdateTime);
                AreaDao.UpDate(areaUpdateTime);
                BankAreaCache.checkUpdate(geoUpdateTime);

            }
        } catch (JSONException e1) {
            // Malformed JSON is only printed, and no cache is asked to update.
            e1.printStackTrace();
        }
    }
}
