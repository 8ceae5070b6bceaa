/*
 * List adapter that binds OrderBo rows and reuses a view holder for recycled rows. The direction
 * (buy or sell) and the state label come from the constructor, so every row of one adapter shows
 * the same state text. Each row also shows its own order number, car, category with colours,
 * deposit and creation time.
 */
package com.rallalor.save.worry.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.OrderBo;

import java.util.List;

/**
 * Rows of one order list of MyOrderActivity: orderType 0 lists what the user bought, 1 what the
 * user sold; monType is the state the list holds (0 未付订金, 1 已付订金, 2 已成交, 3 已取消).
 */
public class OrderAdapter extends BaseAppAdapter<OrderBo> {
    /**
     * Indexed by monType, in the order of the codes 0 to 3 given in the class comment.
     */
    private static final String[] STATES = {"未付订金", "已付订金", "已成交", "已取消"};

    private final int orderType;
    private final int monType;

    public OrderAdapter(Activity activity, List<OrderBo> list, int orderType, int monType) {
        super(activity, list);
        this.orderType = orderType;
        this.monType = monType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHolder holder;
        // Only new rows inflate the layout and look up their views; recycled rows take the holder
        // from their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.order_listview_item, parent, false);
            holder = new OrderHolder();
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_order_state);
            holder.carText = (TextView) convertView.findViewById(R.id.tv_brand_series);
            holder.categoryText = (TextView) convertView.findViewById(R.id.tv_category);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_earnest_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_create_time);
            convertView.setTag(holder);
        } else {
            holder = (OrderHolder) convertView.getTag();
        }
        OrderBo order = getItem(position);
        holder.numberText.setText("订单编号：" + order.getOrderNumber());
        // A monType outside 0 to 3, such as 4 or -1, gives an empty state rather than an index
        // error.
        String state = monType >= 0 && monType < STATES.length ? STATES[monType] : "";
        // orderType 0 gives 买入 and any other value gives 卖出; for example, orderType 1 with monType
        // 2 shows "卖出 已成交".
        holder.stateText.setText((orderType == 0 ? "买入 " : "卖出 ") + state);
        holder.carText.setText(order.getCarBrand() + " " + order.getCarSeries());
        // The colours are joined with string concatenation, so a null colour shows as the text
        // null.
        holder.categoryText.setText(order.getCarCategory() + "（" + order.getOutColor() + "/"
                + order.getInnerColor() + "）");
        holder.moneyText.setText("订金：￥" + order.getEarnestMoney());
        holder.timeText.setText(order.getCreateTime());
        return convertView;
    }

    static class OrderHolder {
        TextView numberText;
        TextView stateText;
        TextView carText;
        TextView categoryText;
        TextView moneyText;
        TextView timeText;
    }
}
