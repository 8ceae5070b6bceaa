/*
 * A bottom menu for the special-sale car detail screen showing ShareSheet's inquiry and share
 * items. Inquiry sends CarWebApi.collectCar with the car id as a string when ToastUtil reports a
 * network. Share hands the car's share data to the sheet.
 */
package com.rallalor.save.worry.ui.sp;

import android.content.Context;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.ShareSheet;

class ActionDialog extends ShareSheet {
    final CarInquiryClickListener clickListener;

    ActionDialog(CarInquiryClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
        setItemVisible(R.id.inquiry, true);
        setItemVisible(R.id.share, true);
    }

    @Override
    public void onItemSelected(int resId) {
        switch (resId) {
            case R.id.inquiry:
                if (ToastUtil.isNetworkAvailable(clickListener.detailActivity.mContext)) {
                    // The InquiryCallback is given the detail screen's loading dialog as its
                    // loading controller.
                    CarWebApi.collectCar(clickListener.detailActivity.car.getCarId() + "",
                            2, new InquiryCallback(this, clickListener.detailActivity.loadingDialog));
                }
                break;

            case R.id.share:
                if (clickListener.detailActivity.car != null && clickListener.detailActivity.car.getShare() != null) {
                    share(clickListener.detailActivity.car.getShare());
                }
                break;
        }
        // Runs after every selection, even when the network check fails or no share data exists,
        // so the menu always closes.
        dismiss();
    }
}
