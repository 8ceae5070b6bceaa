/*
 * Binds the adjustment history of a loaded search to the rows of the detail page's history list.
 * Each row shows an ordinal label, the adjustment text and its time.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;

import java.util.List;

class PriceHistoryAdapter extends BaseAppAdapter<EntityDarkMySearch.BidHistory> {

    final MyBidSearchDetailFragment parent;

    public PriceHistoryAdapter(MyBidSearchDetailFragment parent,
                               Activity activity,
                               List<EntityDarkMySearch.BidHistory> items) {
        super(activity, items);
        this.parent = parent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        PriceHistoryHolder holder = null;
        // A new row is inflated and its three text views are cached in a holder stored as the tag;
        // a recycled row reuses that holder and skips findViewById.
        if (view == null) {
            view = mInflater.inflate(
                    R.layout.list_item_price_history,
                    parent, false);
            // this.parent is the detail page, while the bare parent here is the list's ViewGroup.
            holder = new PriceHistoryHolder(this.parent);

            holder.priceText = (TextView) view.findViewById(R.id.text_history);
            holder.contentText = (TextView) view.findViewById(R.id.text_content);
            holder.timeText = (TextView) view.findViewById(R.id.text_countdown);

            view.setTag(holder);
        } else {
            holder = (PriceHistoryHolder) view.getTag();
        }

        // position is updated on every bind because a recycled holder still carries the old row's
        // value.
        holder.position = position;
        // The label counts from one: position 0 shows 第1次调价：, and position 2 shows 第3次调价：.
        holder.priceText.setText(String.format("第%d次调价：", position + 1));

        EntityDarkMySearch.BidHistory item = getItem(position);
        holder.contentText.setText(item.getPriceAdjustmentContent());
        holder.timeText.setText(item.getPriceAdjustmentCreateTime());

        return view;
    }

}
