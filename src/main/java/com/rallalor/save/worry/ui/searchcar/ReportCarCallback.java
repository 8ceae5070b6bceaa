/*
 * Callback for the verify record sent by ReportCarClickListener. A successful reply only writes a
 * debug log and shows nothing to the user.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class ReportCarCallback extends RequestCallback {

    final ReportCarClickListener parent;

    ReportCarCallback(ReportCarClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData result) {
        Logger.debug("小宝核实成功");
    }

}
