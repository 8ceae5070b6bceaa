/*
 * Renders each bidding-history entry of a quote detail as a list row, showing an ordinal label,
 * the bid content and its time. A row is inflated only when no recycled view is given, and its
 * text views are cached in a BiddingHistoryHolder stored as the view's tag.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;

import java.util.List;

public class BiddingHistoryAdapter extends BaseAppAdapter<EntityDarkMyQuoteDetail.BiddingHistory> {
    public BiddingHistoryAdapter(Activity activity, List<EntityDarkMyQuoteDetail.BiddingHistory> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BiddingHistoryHolder viewHolder;
        // A recycled view must carry the holder set by setTag below, because the else branch casts
        // the tag back to it.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_h_dark_myquote_detail, parent, false);
            viewHolder = new BiddingHistoryHolder(this);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BiddingHistoryHolder) convertView.getTag();
        }
        EntityDarkMyQuoteDetail.BiddingHistory h = this.mList.get(position);
        // The label is one-based, so position 0 shows "第1次竞价：" and position 2 shows "第3次竞价：".
        viewHolder.title.setText("第" + (position + 1) + "次竞价：");
        viewHolder.content.setText(h.getBiddingContent());
        viewHolder.time.setText(h.getBiddingCreateTime());
        return convertView;
    }
}
