/*
 * Completes the quoted price notification flow by reading the fetched SearchCarBo and opening
 * QuotedPriceActivity with it as the searchCar extra.
 */
package com.rallalor.save.worry.jpush;

import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.quoted.QuotedPriceActivity;

class QuotedPriceCallback extends RequestCallback {
    
    final JpushReceiver receiver;
    
    QuotedPriceCallback(JpushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        SearchCarBo searchCar = responseData.getObject(SearchCarBo.class);
        // A null result only shows the no-data toast; the main page is not opened in that case.
        if (searchCar == null) {
            ToastUtil.showToast(R.string.no_data);
        } else {
            // Uses the context saved by the receiver, with a new-task flag, because that context
            // belongs to a broadcast rather than an activity.
            Intent intent = new Intent(receiver.context, QuotedPriceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("searchCar", searchCar);
            receiver.context.startActivity(intent);
        }
    }

}
