/*
 * Action sheet for the search-car detail screen, driven by ShowMenuClickListener, whose activity
 * supplies the search car, context and loading dialog. The share item shares the car's share data,
 * and the two cancel items send CarWebApi.cancelCollect requests whose replies are toasted by
 * CarCancelCallback or UserCancelCallback.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Context;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.ShareSheet;

class DetailMenuDialog extends ShareSheet {
    final ShowMenuClickListener clickListener;

    DetailMenuDialog(ShowMenuClickListener showMenuClickListener, Context context) {
        super(context);
        clickListener = showMenuClickListener;
        // Share and cancel-car are switched on here; ShowMenuClickListener sets cancel-user
        // visibility before each show.
        setItemVisible(R.id.btn_share, true);
        setItemVisible(R.id.cancel_wanted_car, true);
    }

    @Override
    public void onItemSelected(int itemId) {
        switch (itemId) {
            case R.id.btn_share:
                if (clickListener.activity.searchCar != null
                        && clickListener.activity.searchCar.getShare() != null)
                    share(clickListener.activity.searchCar.getShare());
                break;
            case R.id.cancel_wanted_car:
                if (ToastUtil.canSendRequest(clickListener.activity.mContext)) {
                    // Concatenating with an empty string turns the numeric ID into the String the
                    // API takes.
                    CarWebApi.cancelCollect("" + clickListener.activity.searchCar.getCarID(), 0,
                        new CarCancelCallback(this, clickListener.activity.loadingDialog));
                }
                break;
            case R.id.cancel_wanted_user:
                if (ToastUtil.canSendRequest(clickListener.activity.mContext)) {
                    CarWebApi.cancelCollect("" + clickListener.activity.searchCar.getSearchCarUserId(), 3,
                        new UserCancelCallback(this, clickListener.activity.loadingDialog));
                }
                break;
        }
        // Runs for every id, including unmatched ones, so the sheet closes after any tap even when
        // no request is sent.
        dismiss();
    }
}
