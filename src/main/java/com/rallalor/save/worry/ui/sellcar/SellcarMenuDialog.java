/*
 * Share sheet for a sell-car detail page with four items: collect the car, share it, add the
 * seller's business, and report the car. onItemSelected reaches the page through parent.activity,
 * runs the chosen action, and then dismisses the sheet in every case, even when a login check
 * stops the action.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Context;
import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.ShareSheet;

class SellcarMenuDialog extends ShareSheet {

    SellcarMenuDialog(MoreMenuClickListener parent, Context context) {
        super(context);
        this.parent = parent;
        // All four items start visible. MoreMenuClickListener then sets the add-business item
        // again each time the sheet is shown.
        setItemVisible(R.id.btn_collection, true);
        setItemVisible(R.id.btn_shared, true);
        setItemVisible(R.id.btn_addall, true);
        setItemVisible(R.id.btn_jubao, true);
    }

    final MoreMenuClickListener parent;

    @Override
    public void onItemSelected(int resId) {
        switch (resId) {
            case R.id.btn_collection:
                // checkLogin gates each account action; when it returns false the request is
                // skipped and the sheet just closes. Appending an empty string turns the car ID
                // into the String the request takes.
                if (ToastUtil.checkLogin(parent.activity.mContext))
                    CarWebApi.collectCar(parent.activity.car.getCarID()+"",
                            1,
                            new CollectCarCallback(this, parent.activity.loadingDialog));
                break;

            case R.id.btn_shared:
                // Sharing needs no login, but it does need a loaded car and its share data;
                // without them the tap only closes the sheet.
                if (parent.activity.car != null && parent.activity.car.getShare() != null)
                    share(parent.activity.car.getShare());
                break;

            case R.id.btn_addall:
                if (ToastUtil.checkLogin(parent.activity.mContext)) {
                    CarWebApi.collectBusiness(parent.activity.car.getUserId() + "",
                            new UserActionCallback(this, parent.activity.loadingDialog));
                }

                break;

            case R.id.btn_jubao:
                if (ToastUtil.checkLogin(parent.activity.mContext)) {
                    Intent intent = new Intent(parent.activity.mContext, JuBaoActivity.class);
                    // The report page receives the car number as its carNumber extra.
                    intent.putExtra("carNumber", parent.activity.car.getCarNumber());
                    parent.activity.startActivity(intent);
                }
                break;

            default:
                break;
        }

        dismiss();
    }
}
