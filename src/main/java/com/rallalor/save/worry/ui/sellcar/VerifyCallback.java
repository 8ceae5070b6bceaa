/*
 * Callback for the follow-verification record request; on commit it only writes a debug log line
 * and leaves the screen unchanged.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class VerifyCallback extends RequestCallback
{
    final VerifyClickListener clickListener;

    VerifyCallback(VerifyClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onCommit (ResponseData data)
    {
        Logger.debug("小宝核实成功");
    }

}
