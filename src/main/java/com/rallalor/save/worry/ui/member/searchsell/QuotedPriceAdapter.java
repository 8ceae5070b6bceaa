/*
 * Binds each quoted price in ActivityMyQuotedPrice's list to a row view. A row is inflated only
 * when no recycled view is offered. Its text views are looked up once and kept in a
 * QuotedPriceViewHolder stored as the view's tag, so recycled rows skip findViewById. Every field
 * is written on each call, because a recycled row still shows the item it last held.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.QuotedPrice;

import java.util.List;

/** 我的报价单适配器 */
class QuotedPriceAdapter extends BaseAppAdapter {

    final ActivityMyQuotedPrice activity;

    public QuotedPriceAdapter(ActivityMyQuotedPrice activity, Activity context, List<?> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QuotedPriceViewHolder holder;

        if(view == null) {
            holder = new QuotedPriceViewHolder(activity);
            view = mInflater.inflate(R.layout.item_list_my_quotedprice, viewGroup, false);
            holder.updateTimeView = (TextView) view.findViewById(R.id.mf_text8);
            holder.expiredTimeView = (TextView) view.findViewById(R.id.mf_text9);
            holder.tv_brand_series = (TextView) view.findViewById(R.id.mf_tv_brand_series);
            holder.tv_car_style_color = (TextView) view.findViewById(R.id.mf_tv_car_style_color);
            holder.priceView = (TextView) view.findViewById(R.id.mf_tv_price);
            holder.statusView = (TextView) view.findViewById(R.id.mf_text10);
            view.setTag(holder);
        } else {
            holder = (QuotedPriceViewHolder) view.getTag();
        }

        QuotedPrice quotedPrice = (QuotedPrice) getItem(i);

        holder.updateTimeView.setText(quotedPrice.getUpdateTime());
        holder.expiredTimeView.setText(quotedPrice.getFormatExpiredTime());
        // Brand and series are joined by one space, so brand A and series B show "A B". Category
        // and outer color below are joined by "|", giving "C|D".
        holder.tv_brand_series.setText(quotedPrice.getCarBrand() + " " + quotedPrice.getCarSeries
                ());
        holder.tv_car_style_color.setText(quotedPrice.getCarCategory() + "|" + quotedPrice
                .getOutColor());
        holder.priceView.setText(quotedPrice.getQuotePrice());

        // 0.未通过;1.已通过;2.审核中
        switch(quotedPrice.getCheckStatus()) {
        case 0:
            holder.statusView.setText("未通过");
            break;
        case 1:
            holder.statusView.setText("已通过");
            break;
        // Every status other than 0 and 1, not only 2, shows 审核中.
        default:
            holder.statusView.setText("审核中");
            break;
        }
        return view;
    }
}
