/*
 * Binds withdrawal records to list rows for WithdrawRecordActivity, reusing row views through a
 * TakeOutViewHolder stored in each row's tag. Each bind sets the number, time, state label and
 * amount. It colours the state by its code and shows the failure-cause row only for failed
 * records.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;

import java.util.List;

/**
 * 提现记录Adapter
 */
class TakeOutAdapter extends BaseAppAdapter<EntityTakeOut> {

    final WithdrawRecordActivity owner;

    public TakeOutAdapter(WithdrawRecordActivity owner, Activity activity, List<EntityTakeOut> dataList) {
        super(activity, dataList);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TakeOutViewHolder vh;
        // A new row is inflated, its views are looked up once and cached in the holder, and the
        // font is applied. Recycled rows skip all of this and take the holder from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.header_item_list_takeout, parent, false);
            vh = new TakeOutViewHolder(owner);
            vh.numberView = (TextView) convertView.findViewById(R.id.text_number);
            vh.timeView = (TextView) convertView.findViewById(R.id.text_purchase_time);
            vh.stateView = (TextView) convertView.findViewById(R.id.text_state);
            vh.moneyView = (TextView) convertView.findViewById(R.id.text_pay_money);
            vh.dividerView = convertView.findViewById(R.id.linear_cause_container);
            vh.causeView = (TextView) convertView.findViewById(R.id.text_cause);
            convertView.setTag(vh);
            ViewUtils2.applyFont(mActivity, convertView);
        } else {
            vh = (TakeOutViewHolder) convertView.getTag();
        }
        // Updated on every bind, because a recycled row may now stand for a different position.
        vh.position = position;
        EntityTakeOut item = (EntityTakeOut) getItem(position);

        vh.numberView.setText(item.getTakeNumber());
        vh.timeView.setText(item.getTakeTime());
        vh.stateView.setText(item.getTakeStateS());
        // States 2 and 3 get their own colours. Every other state falls back to color_888888,
        // matching the label fallback in getTakeStateS.
        switch (item.getTakeState()) {
            case 2:
                vh.stateView.setTextColor(owner.getColor2(R.color.color558cd3));
                break;
            case 3:
                vh.stateView.setTextColor(owner.getColor2(R.color.color_red_general));
                break;
            default:
                vh.stateView.setTextColor(owner.getColor2(R.color.color_888888));
                break;
        }

        // Concatenation uses Double.toString, so 100.5 shows as ￥100.5 and 100 as ￥100.0.
        vh.moneyView.setText("￥" + item.getTakeMoney());
        ViewHelper.setVisible(vh.dividerView, item.getTakeState() == 3);
        // The cause text is set only for state 3. A recycled row keeps its old cause text, but the
        // line above hides that row for every other state.
        if (item.getTakeState() == 3) {
            vh.causeView.setText(item.getTakeCause());
        }
        return convertView;
    }
}
