/*
 * Handles the reply to TakeOutDetailActivity's detail request. The first record returned becomes
 * the screen's record and is bound. An empty reply shows a failure toast and closes the screen.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

/**
 * 获取提现记录的某条数据
 */
class TakeOutDetailCallback extends RequestCallback {

    final TakeOutDetailActivity owner;

    TakeOutDetailCallback(TakeOutDetailActivity owner, LoadingController dialog) {
        super(dialog);
        this.owner = owner;
    }

    @Override
    public void onCommit(ResponseData rd) {
        List<EntityTakeOut> list = rd.parseList(EntityTakeOut.class);
        // Entries beyond the first are ignored.
        if (list.size() > 0) {
            owner.takeOut = list.get(0);
            owner.bindDetail();
            owner.stateView.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast("获取详情失败");
            owner.finish();
        }
    }

}
