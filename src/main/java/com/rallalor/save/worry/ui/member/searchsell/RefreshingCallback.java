/*
 * Handles the reply to a quote validity change. It shows the server's message, then starts the
 * quoted-price list's pull-to-refresh so the list's refresh listener runs and the changed quote is
 * loaded again. The loading controller goes to RequestCallback.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class RefreshingCallback extends RequestCallback {
    final QuotedPriceActionSheetListener parent;

    RefreshingCallback(QuotedPriceActionSheetListener parent, LoadingController loadingDialog) {
        super(loadingDialog);
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.show(data.getMessage());
        parent.parent.activity.listView.setRefreshing();
    }
}
