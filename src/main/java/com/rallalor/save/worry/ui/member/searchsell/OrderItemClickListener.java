/*
 * Opens MyOrderDetailActivity for a tapped order row. It passes the order object taken from the
 * list, together with the fragment's orderType and monType, as extras.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.OrderBo;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderListFragment fragment;

    OrderItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.activity, MyOrderDetailActivity.class);
        intent.putExtra("order",
                (OrderBo) parent.getItemAtPosition(position));
        intent.putExtra("orderType", fragment.orderType);
        intent.putExtra("monType", fragment.monType);
        fragment.startActivity(intent);
    }
}
