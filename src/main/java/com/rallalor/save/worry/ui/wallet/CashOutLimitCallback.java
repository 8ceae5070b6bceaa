/*
 * Fills in the take-out screen's cash-out limit from a server response. onCommit reads
 * biggestCashOutMoney into ActivityTakeOut.availableMoney, then shows that amount, formatted by
 * StringUtils2.formatMoney, in red inside the available-balance text.
 */
package com.rallalor.save.worry.ui.wallet;

import android.text.Html;

import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import org.json.JSONObject;

class CashOutLimitCallback extends RequestCallback {
    final ActivityTakeOut activity;

    CashOutLimitCallback(ActivityTakeOut thisArg, LoadingController loadingController) {
        super(loadingController);
        activity = thisArg;
    }

    @Override
    public void onCommit(ResponseData requestData) {
        // Any exception, such as a missing key or null data, is only logged; if reading the field
        // fails, availableMoney and the text keep their previous values.
        try {
            JSONObject data = requestData.getData();
            activity.availableMoney = data.getDouble("biggestCashOutMoney");
            activity.availableText.setText(Html.fromHtml("当前可提现余额为<font color=\"#FF0000\">" + StringUtils2.formatMoney(activity.availableMoney) + "</font>元"));
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
