/*
 * Handles the server reply to a delete-sale-car request. The loading controller goes to the base
 * callback, and on commit the reply message is shown in a result dialog whose button closes the
 * detail screen.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class DeleteCallback extends RequestCallback
{
    final DeleteClickListener deleteListener;

    DeleteCallback(DeleteClickListener clickListener, LoadingController loading)
    {
        super(loading);
        this.deleteListener = clickListener;
    }

    @Override
    public void onCommit (ResponseData data)
    {
        ToastUtil.showResultDialog(deleteListener.activity.mContext, data.getMessage(), new ResultFinishListener(this));
    }

}
