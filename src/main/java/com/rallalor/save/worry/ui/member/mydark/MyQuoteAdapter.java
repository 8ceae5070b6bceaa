/*
 * Lists the user's quotes in the dark pool. Each row shows car number, matching status, name,
 * category, price, an optional user note, the latest bid and the selling place. It also has an
 * action button whose label, background and bidAction code come from the bidding status and the
 * isCurrentUserIsBid flag. The adapter is the button's click listener: getView puts the row's
 * holder, with its position, in the button's tag, and onClick reads it back to open the
 * price-lowering page, the quote-resubmit page or the order detail.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.ui.searchcar.dark.ActivityHDarkAlterSearchPrice;
import com.rallalor.save.worry.ui.searchcar.dark.quote.ActivityHDarkSubmitQuote;

import java.util.List;

public class MyQuoteAdapter extends BaseAppAdapter<EntityDarkMyQuoteList> implements View.OnClickListener {
    public MyQuoteAdapter(Activity activity, List<EntityDarkMyQuoteList> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyQuoteHolder viewHolder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_h_dark_myquote, parent, false);
            viewHolder = new MyQuoteHolder(this);
            viewHolder.carNumberText = (TextView) convertView.findViewById(R.id.tv_id);
            viewHolder.biddingStatusText = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.carNameText = (TextView) convertView.findViewById(R.id.tv_brand_series);
            viewHolder.categoryText = (TextView) convertView.findViewById(R.id.tv_car_style_color);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.userContentText = (TextView) convertView.findViewById(R.id.tv_info);
            viewHolder.latestBidText = (TextView) convertView.findViewById(R.id.tv_myquote);
            viewHolder.sellAddressText = (TextView) convertView.findViewById(R.id.tv_place);
            viewHolder.actionButton = (TextView) convertView.findViewById(R.id.tv_button);
            convertView.setTag(viewHolder);
            // The font is applied only when a row is first inflated; recycled rows keep it.
            ViewUtils2.applyFont(this.mActivity, convertView);
        } else {
            viewHolder = (MyQuoteHolder) convertView.getTag();
        }
        EntityDarkMyQuoteList bean = this.mList.get(position);
        viewHolder.carNumberText.setText(bean.getCarNumber());
        // Status 1 and unknown values hide the button. Status 2 always shows it: as "continue
        // lowering" (bidAction 1, success background) when isCurrentUserIsBid is true, otherwise
        // as "bid again" (2, fail background). Status 3 shows the order button (3) only when the
        // flag is true. A hidden button keeps its old bidAction, but a GONE view receives no
        // clicks.
        switch (bean.getDarkPoolBiddingStatus()) {
            case 1:
                viewHolder.actionButton.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.actionButton.setVisibility(View.VISIBLE);
                if (bean.isCurrentUserIsBid()) {
                    viewHolder.actionButton.setText("继续降价");
                    DrawableUtils.setBackground(viewHolder.actionButton, viewHolder.successBackground);
                    viewHolder.bidAction = 1;
                    break;
                }
                viewHolder.actionButton.setText("重新竞价");
                DrawableUtils.setBackground(viewHolder.actionButton, viewHolder.failBackground);
                viewHolder.bidAction = 2;
                break;
            case 3:
                if (bean.isCurrentUserIsBid()) {
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setText("查看订单");
                    DrawableUtils.setBackground(viewHolder.actionButton, viewHolder.successBackground);
                    viewHolder.bidAction = 3;
                    break;
                }
                viewHolder.actionButton.setVisibility(View.GONE);
                break;
            default:
                viewHolder.actionButton.setVisibility(View.GONE);
                break;
        }
        // Bidding status 1 shows red "failed" and 2 shows green "matched". Any other value,
        // including 0, shows the yellow "matching" text.
        switch (bean.getBiddingStatus()) {
            case 1:
                viewHolder.biddingStatusText.setText("匹配失败");
                viewHolder.biddingStatusText.setTextColor(this.mActivity.getResources().getColor(R.color.text_red));
                break;
            case 2:
                viewHolder.biddingStatusText.setText("匹配成功");
                viewHolder.biddingStatusText.setTextColor(this.mActivity.getResources().getColor(R.color.btn_green));
                break;
            default:
                viewHolder.biddingStatusText.setText("匹配中");
                viewHolder.biddingStatusText.setTextColor(this.mActivity.getResources().getColor(R.color.text_yellow));
                break;
        }
        // Position and tag are set again on every bind; otherwise a recycled holder's button would
        // report the row it showed before.
        viewHolder.position = position;
        viewHolder.actionButton.setTag(viewHolder);
        viewHolder.actionButton.setOnClickListener(this);
        // Brand and series are joined without a separator, unlike MyBuyAdapter, which puts a space
        // between them.
        viewHolder.carNameText.setText(bean.getCarBrand() + bean.getCarSeries());
        viewHolder.categoryText.setText(bean.getCarCategory() + "（" + bean.getOutColor() + "/" + bean.getInnerColor() + ")");
        // Manually entered cars show "暂无" instead of the formatted official price.
        viewHolder.priceText.setText(bean.isInputCar() ? "暂无" : bean.getFormatedOfficialPrice());
        viewHolder.sellAddressText.setText("卖  " + bean.getSellAddress());
        // The note row is hidden when empty and made VISIBLE again explicitly, because the row may
        // be recycled.
        if (StringUtils2.isEmpty(bean.getDarkPoolUserContent())) {
            viewHolder.userContentText.setVisibility(View.GONE);
        } else {
            viewHolder.userContentText.setVisibility(View.VISIBLE);
            viewHolder.userContentText.setText(bean.getDarkPoolUserContent());
        }
        viewHolder.latestBidText.setText(bean.getLatestBidContent());
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The holder comes from the tag set in getView. holder.position indexes mList as it is at
        // click time.
        MyQuoteHolder holder = (MyQuoteHolder) v.getTag();
        switch (holder.bidAction) {
            case 1:
                // The car id becomes a String by concatenation with "". The two request codes, 257
                // and 256, differ, so the host activity can tell which page returned a result.
                new ActivityHDarkAlterSearchPrice("" + this.mList.get(holder.position).getCarID()).startActivityForResult(this.mActivity, 257);
                return;
            case 2:
                new ActivityHDarkSubmitQuote("" + this.mList.get(holder.position).getCarID()).startActivityForResult(this.mActivity, 256);
                return;
            case 3:
                // The order detail is opened with the dark-pool order id, not the car id, and
                // without asking for a result.
                new MyBuyDetailActivity(this.mList.get(holder.position).getDarkPoolOderId()).startActivity(this.mActivity);
                return;
            default:
                return;
        }
    }
}
