/*
 * Renders ActivityWalletDie's freeze records as list rows. getView inflates a wallet_history_cell
 * only when no recycled view is offered, caches its text views in a WalletDieHolder stored as the
 * view tag, and applies the app font once per new view. Recycled rows reuse the holder and are
 * refilled from the EntityDie at that position.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewUtils2;

import java.util.List;

class WalletDieAdapter extends BaseAppAdapter<EntityDie> {
    final ActivityWalletDie activity;

    public WalletDieAdapter(ActivityWalletDie thisArg, Activity context, List<EntityDie> list) {
        super(context, list);
        activity = thisArg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletDieHolder holder;

        // View lookups and the font pass happen only for new views, so a recycled row never
        // repeats findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.wallet_history_cell, parent, false);
            holder = new WalletDieHolder(activity);
            holder.amountView = (TextView) convertView.findViewById(R.id.amount);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.description);
            holder.extraView = (TextView) convertView.findViewById(R.id.extra);
            convertView.setTag(holder);
            ViewUtils2.applyFont(activity.mContext, convertView);
        } else {
            holder = (WalletDieHolder) convertView.getTag();
        }
        // Updated on every bind, because a recycled holder may have served another row.
        holder.position = position;

        EntityDie item = getItem(position);
        // Non-negative amounts get a leading plus: 50 shows as + followed by formatMoney(50.0),
        // and 0 also gets the plus; negative amounts get no added sign here.
        holder.amountView.setText((item.getFreezeMoney() >= 0 ? "+" : "") + StringUtils2.formatMoney((double) item.getFreezeMoney()));
        holder.timeView.setText(item.getFreezeTime());
        holder.descriptionView.setText(item.getFreezeDescription());

        return convertView;
    }
}
