/*
 * Callback for the delete request. On success it shows the server's message, returns the car
 * number to the calling screen under result code -12, and closes the detail screen.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class DeleteCarCallback extends RequestCallback {

    final DeleteCarClickListener parent;

    DeleteCarCallback(DeleteCarClickListener parent, LoadingController lf) {
        super(lf);
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData result) {
        ToastUtil.showToast(result.getMessage());
        // Hand the deleted car's number back to the caller.
        Intent intent = new Intent();
        intent.putExtra("SearchNumber", parent.activity.searchCar.getCarNumber());
        // The caller must check for result code -12. setResult has to come before finish(), or the
        // result is not delivered to the caller.
        parent.activity.setResult(-12, intent);
        parent.activity.finish();
    }

}
