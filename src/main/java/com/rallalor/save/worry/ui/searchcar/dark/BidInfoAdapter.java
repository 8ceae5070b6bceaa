/*
 * List adapter that renders each bid log entry of ActivityHDarkScanBid as an
 * item_dark_bid_log_item row. Rows are recycled through a BidInfoViewHolder stored as the view
 * tag, so the findViewById lookups run once per inflated row. Text fields are filled from the
 * entry, and colouring is handed back to the activity's assignBidderColor.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;

import java.util.List;

class BidInfoAdapter extends BaseAppAdapter<ActivityHDarkScanBid.EntityBidInfo> {
    final ActivityHDarkScanBid activity;

    public BidInfoAdapter(ActivityHDarkScanBid activity, Activity context, List<ActivityHDarkScanBid.EntityBidInfo> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BidInfoViewHolder holder;
        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // holder is built and tagged; otherwise the existing tag is read back.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_dark_bid_log_item, parent, false);
            holder = new BidInfoViewHolder(activity);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.item_dark_bud_log_avatar);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.item_dark_bid_log_name);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.item_dark_bid_log_time);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.item_dark_bid_log_content);
            convertView.setTag(holder);
        } else {
            holder = (BidInfoViewHolder) convertView.getTag();
        }
        ActivityHDarkScanBid.EntityBidInfo item = (ActivityHDarkScanBid.EntityBidInfo) getItem(position);
        holder.nameView.setText(item.userName);
        holder.timeView.setText(item.craeteTime);
        holder.contentView.setText(item.content);
        // The first character of the trimmed name is stored as an int code before the holder is
        // passed to assignBidderColor.
        holder.firstChar = item.userName.trim().charAt(0);
        activity.assignBidderColor(holder, item);
        return convertView;
    }
}
