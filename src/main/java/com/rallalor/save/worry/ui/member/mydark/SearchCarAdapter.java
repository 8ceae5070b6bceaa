/*
 * Binds each SearchCarBo in the list fragment's items to a row showing number, status, car, time,
 * category, price, seller address, frozen deposit, countdown and user content. Rows are recycled
 * through a SearchCarHolder kept in the view tag. Every bind sets each field again, and every
 * branch sets visibility again, so a reused row shows nothing from its previous item.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.solsarix.base.utils.StringUtils;

import java.util.List;

class SearchCarAdapter extends BaseAppAdapter<SearchCarBo> {

    final MyBidSearchListFragment parent;

    public SearchCarAdapter(MyBidSearchListFragment parent,
                            Activity activity,
                            List<SearchCarBo> items) {
        super(activity, items);
        this.parent = parent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        SearchCarHolder holder = null;
        // Only a newly inflated row looks up its views and gets a holder; recycled rows fetch the
        // holder from the tag.
        if (view == null) {
            view = mInflater.inflate(
                    R.layout.list_item_my_dark,
                    parent, false);
            holder = new SearchCarHolder(this.parent);

            holder.numberText = (TextView) view.findViewById(R.id.text_number);
            holder.statusText = (TextView) view.findViewById(R.id.text_status);
            holder.brandText = (TextView) view.findViewById(R.id.text_brand);
            holder.timeText = (TextView) view.findViewById(R.id.text_time);
            holder.categoryText = (TextView) view
                    .findViewById(R.id.text_category);
            holder.priceText = (TextView) view.findViewById(R.id.text_price);
            holder.addressText = (TextView) view
                    .findViewById(R.id.text_address);
            holder.freezeText = (TextView) view.findViewById(R.id.text_freeze_amount);
            holder.countdownText = (TextView) view.findViewById(R.id.text_countdown);
            holder.contentText = (TextView) view.findViewById(R.id.text_user_content);

            view.setTag(holder);
            // The font is applied only at inflation, and recycled rows keep it.
            ViewUtils2.applyFont(mActivity, view);
        } else {
            holder = (SearchCarHolder) view.getTag();
        }

        SearchCarBo item = getItem(position);
        holder.numberText.setText("编号：" + item.getCarNumber());
        // Each status branch sets the freeze text's visibility, because a recycled row would
        // otherwise keep the previous item's setting.
        switch (item.getDarkPoolBiddingStatus()) {
            case 2:
                holder.statusText.setText("竞价中");
                holder.statusText.setTextColor(mActivity.getResources().getColor(
                        R.color.text_color_status_bidding));
                holder.freezeText.setVisibility(View.VISIBLE);
                break;

            case 3:
                holder.statusText.setText("竞价成功");
                holder.statusText.setTextColor(mActivity.getResources().getColor(
                        R.color.text_color_status_success));
                // For a successful bid, a freeze amount of -1 hides the deposit line; any other
                // amount shows it.
                if (item.getFreezeAmount() == -1) {
                    holder.freezeText.setVisibility(View.GONE);
                } else {
                    holder.freezeText.setVisibility(View.VISIBLE);
                }

                break;

            case 4:
                holder.statusText.setText("竞价结束");
                holder.statusText.setTextColor(mActivity.getResources().getColor(
                        R.color.text_color_status_end));
                // Ended bids never show the deposit line.
                holder.freezeText.setVisibility(View.GONE);
                break;

            // Status 1 and any unknown value show the pending label with the deposit line visible.
            default:
                holder.statusText.setText("待竞价");
                holder.statusText.setTextColor(mActivity.getResources().getColor(
                        R.color.text_color_status_pending));
                holder.freezeText.setVisibility(View.VISIBLE);
                break;
        }

        // Brand and series are joined with one space.
        holder.brandText.setText(StringUtils.appendString(
                item.getCarBrand(), " ", item.getCarSeries()));
        holder.timeText.setText(item.getUpdateTime());
        // Example: category C with colors 白 and 黑 gives "C (白|黑)", with ASCII parentheses and a
        // bar, unlike the detail page's full-width format.
        holder.categoryText.setText(item.getCarCategory() + " ("
                + item.getOutColor()
                + "|"
                + item.getInnerColor() + ")");

        // Input cars show 暂无 in place of the formatted official price.
        String price = item.isInputCar() ? "暂无"
                : item.getFormatedOfficialPrice();
        holder.priceText.setText(price);

        holder.addressText.setText("卖 " + item.getSellAddress());
        // The deposit text is set on every bind, even when the line is hidden, with the
        // formatMoney result filling %s.
        holder.freezeText.setText(String.format("已冻结订金%s元",
                StringUtils2.formatMoney(item.getFreezeAmount())));

        // The countdown is hidden when its value is empty, but its text is still set with the 倒计时:
        // prefix.
        ViewHelper.setVisible(holder.countdownText,
                !StringUtils2.isEmpty(item.getCountDownTime()));
        holder.countdownText.setText("倒计时:" + item.getCountDownTime());

        // The user content line is hidden when empty and is written through
        // ViewUtils2.setPriceText rather than setText.
        ViewHelper.setVisible(holder.contentText,
                !StringUtils2.isEmpty(item.getDarkPoolUserContent()));
        ViewUtils2.setPriceText(holder.contentText, item.getDarkPoolUserContent());

        return view;
    }

}
