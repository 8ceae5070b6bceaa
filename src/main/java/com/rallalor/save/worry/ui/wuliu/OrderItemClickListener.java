/*
 * Opens the detail screen for a tapped order. Entries with an empty order number are refused with
 * an "order expired" toast. The detail screen is keyed by the log number and started from the list
 * with request code 257, so the list reloads on return.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;

class OrderItemClickListener implements AdapterView.OnItemClickListener{
    final ActivityLogisticsOrderList outer;

    OrderItemClickListener(ActivityLogisticsOrderList activityLogisticsOrderList) {
        outer = activityLogisticsOrderList;
    }

    //查看详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter view, so the position matches the list's own item
        // lookup.
        EntityLogisticsOrderList orderList= (EntityLogisticsOrderList)parent.getItemAtPosition(position);
        if(StringUtils2.isEmpty(orderList.getOrderNumber())){
            ToastUtil.showToast(outer.mContext, "该订单已失效，不能查看详情");
            return;
        }
        LogisticsDetailActivity detail = new LogisticsDetailActivity(orderList.getLogNumber());
        detail.startActivityForResult(outer, 257);

    }
}
