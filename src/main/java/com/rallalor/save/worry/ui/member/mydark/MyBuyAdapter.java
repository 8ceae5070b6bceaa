/*
 * Renders the user's dark-pool orders as list rows: car, date, category with official price,
 * frozen amount, order status and an optional note on where the frozen money goes. The ListType
 * given at construction only chooses the wording of the two deposit labels, so one adapter serves
 * both list kinds. A row is inflated only when no recycled view is given, and its views are cached
 * in a MyBuyHolder kept in the view tag.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.helper.StringUtils2;

import java.util.List;

public class MyBuyAdapter extends BaseAppAdapter<EntityDarkMyBuyList> {
    /**
     * Set only in the constructor and compared against ListType.buy each time a row is bound.
     */
    private ListType type;

    public MyBuyAdapter(Activity activity, List<EntityDarkMyBuyList> list, ListType type) {
        super(activity, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBuyHolder viewHolder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_h_dark_mybuy_list, parent, false);
            viewHolder = new MyBuyHolder(this);
            viewHolder.carNameText = (TextView) convertView.findViewById(R.id.tv_brand_series);
            viewHolder.createTimeText = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.categoryText = (TextView) convertView.findViewById(R.id.tv_car_style_color);
            viewHolder.freezeAmountText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.depositLabel = (TextView) convertView.findViewById(R.id.tv_price_title);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.freezeContentText = (TextView) convertView.findViewById(R.id.tv_remind);
            viewHolder.freezeFlowLabel = (TextView) convertView.findViewById(R.id.tv_remind_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyBuyHolder) convertView.getTag();
        }
        EntityDarkMyBuyList bean = this.mList.get(position);
        viewHolder.carNameText.setText(bean.getCarBrand() + " " + bean.getCarSeries());
        viewHolder.createTimeText.setText(bean.getCreateTime());
        // Manually entered cars have no official price, so the category gets a fixed "no official
        // quote" note instead of a formatted price.
        if (bean.isInputCar()) {
            viewHolder.categoryText.setText(bean.getCarCategory() + "（暂无官方报价）");
        } else {
            viewHolder.categoryText.setText(bean.getCarCategory() + "（" + StringUtils2.formatPrice(bean.getOfficialPrice()) + "）");
        }
        viewHolder.freezeAmountText.setText(bean.getFreezeAmount());
        // Order types 1, 2 and 3 each set a status text and color. Any other value clears the text
        // but leaves whatever color the recycled row last had.
        switch (bean.getDarkPoolOderType()) {
            case 1:
                viewHolder.statusText.setText("订单已取消");
                viewHolder.statusText.setTextColor(this.mActivity.getResources().getColor(R.color.text_red));
                break;
            case 2:
                viewHolder.statusText.setText("订单已成交");
                viewHolder.statusText.setTextColor(this.mActivity.getResources().getColor(R.color.green));
                break;
            case 3:
                viewHolder.statusText.setText("匹配成功,正在处理");
                viewHolder.statusText.setTextColor(this.mActivity.getResources().getColor(R.color.text_yellow));
                break;
            default:
                viewHolder.statusText.setText("");
                break;
        }
        // The note and its label are toggled together, and set back to VISIBLE explicitly in the
        // else branch, because a recycled row may still have them hidden from an earlier item.
        if (StringUtils2.isEmpty(bean.getFreezeAmountContent())) {
            viewHolder.freezeContentText.setVisibility(View.GONE);
            viewHolder.freezeFlowLabel.setVisibility(View.GONE);
        } else {
            viewHolder.freezeContentText.setVisibility(View.VISIBLE);
            viewHolder.freezeContentText.setText(bean.getFreezeAmountContent());
            viewHolder.freezeFlowLabel.setVisibility(View.VISIBLE);
        }
        // Any type other than ListType.buy gets the sincerity-deposit wording, for example "诚意金："
        // rather than "订金：".
        viewHolder.depositLabel.setText(this.type == ListType.buy ? "订金：" : "诚意金：");
        viewHolder.freezeFlowLabel.setText(this.type == ListType.buy ? "订金流向说明：" : "诚意金流向说明：");
        return convertView;
    }
}
