/*
 * Parses the brand-list response for the filter screen. Each element of the "datas" array becomes
 * a MyBrand through the response's Gson. The list is sorted by MyBrand's natural order and
 * replaces config.brands, then the count label and adapter are refreshed. The loading dialog is
 * hidden on success and on failure.
 */
package com.rallalor.save.worry.ui.sp;

import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrandListCallback extends RequestCallback {
    final SPSellFilterConfig config;

    BrandListCallback(SPSellFilterConfig config) {
        this.config = config;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        config.loadingDialog.hide();
        List<SPSellFilterConfig.MyBrand> brandList = new ArrayList<>();
        try {
            JSONObject	responseJSON = new JSONObject(responseData.getJsonString());
            JSONArray brandArray = responseJSON.optJSONArray("datas");
            if (brandArray != null) {
                for (int i = 0; i < brandArray.length(); i++) {
                    SPSellFilterConfig.MyBrand brand =
                            responseData.getGson().fromJson(brandArray.getString(i), SPSellFilterConfig.MyBrand.class);
                    brandList.add(brand);
                }
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
        // An empty or missing array leaves the previous brands and label untouched. A
        // JSONException partway through the array still shows the brands parsed before it.
        if (brandList != null && brandList.size() > 0) {
            config.brands.clear();
            Collections.sort(brandList);
            config.brands.addAll(brandList);
            config.allBrandsText.setText("全部品牌(" + config.brands.size() + ")");
            config.brandAdapter.setItems(config.brands);
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        config.loadingDialog.hide();
    }
}
