/*
 * Puts a detail response into LogisticsDetailActivity. The first entity becomes the activity's
 * order, then bindOrder fills the views, so order must be assigned before bindOrder runs. The
 * helper and loading controller go to the base callback, and isShowToast is overridden to return
 * false.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.wuliu.LogisticsOrderDetailEntity;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class OrderDetailCallback extends RequestCallback {
    final LogisticsDetailActivity outer;

    OrderDetailCallback(LogisticsDetailActivity logisticsDetailActivity, ActivityHelper helper, LoadingController loadingDialog) {
        super(helper, loadingDialog);
        outer = logisticsDetailActivity;
    }

    @Override
    public void onCommit(ResponseData responseData) {

        List<LogisticsOrderDetailEntity> list = responseData.getList(LogisticsOrderDetailEntity.class);

        //2.绑定数据到view
        outer.order = list.get(0);
        outer.bindOrder();

    }

    @Override
    public boolean isShowToast() {
        return false;
    }
}
