/*
 * Binds each EntityMyApplyList in the fragment's applies list to an item_loan_list row, recycling
 * rows through a MyApplyViewHolder kept in the view tag. Besides the plain text fields, the order
 * state drives three things: whether the re-upload text shows, the status text colour, and whether
 * the status icon shows. The status text itself is the my_apply_list_status resource formatted
 * with the state number.
 */
package com.rallalor.save.worry.ui.banking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;

import java.util.List;

public class MyApplyAdapter extends BaseAppAdapter<EntityMyApplyList> {

	final MyApplyFragment owner;

	public MyApplyAdapter(MyApplyFragment owner, Activity activity,
			List<EntityMyApplyList> data) {
		super(activity, data);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyApplyViewHolder holder;
		// Only a freshly inflated row looks up its child views. A recycled row reuses the holder
		// stored by setTag, so every field below must be set on every call to overwrite values
		// left over from the row's previous item.
		if (convertView == null) {
			holder = new MyApplyViewHolder(this);
			convertView = mInflater.inflate(R.layout.item_loan_list, parent,
					false);
			holder.productNameText = (TextView) convertView
					.findViewById(R.id.txv_loan_itemtitle);
			holder.carBrandText = (TextView) convertView
					.findViewById(R.id.txv_loan_itemsubtitle);

			holder.carCategoryText = (TextView) convertView
					.findViewById(R.id.tv_car_category);
			holder.loanPriceText = (TextView) convertView
					.findViewById(R.id.txv_loan_money);
			holder.repaymentNameText = (TextView) convertView
					.findViewById(R.id.txv_loan_bank);
			holder.submitTimeText = (TextView) convertView
					.findViewById(R.id.txv_loan_style);
			holder.reUploadText = (TextView) convertView
					.findViewById(R.id.txv_loan_time);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.txv_loan_status);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.img_loan_status);
			convertView.setTag(holder);
		} else {
			holder = (MyApplyViewHolder) convertView.getTag();
		}
		EntityMyApplyList apply = mList.get(position);
		holder.productNameText.setText(apply.getProductName());
		// Brand and series are joined with a hyphen, e.g. brand A and series B show as "A-B".
		String carBrandSeries = apply.getCarBrand() + "-"
				+ apply.getCarSeries();
		holder.carBrandText.setText(carBrandSeries);
		holder.carCategoryText.setText(apply.getCarCategory());
		// Appends the yuan unit to the raw price, e.g. 150000 shows as "150000元".
		String loanPriceStr = apply.getLoanPrice() + "元";
		holder.loanPriceText.setText(loanPriceStr);
		holder.repaymentNameText.setText(apply.getRepaymentName());
		holder.submitTimeText.setText(apply.getSubmitTime());
		// The re-upload text shows for every state except 6, 7 and 8. The else branch hides it
		// again, which matters on recycled rows.
		if (apply.getOderState() != 6 && apply.getOderState() != 7
				&& apply.getOderState() != 8) {
			holder.reUploadText.setText(apply.getReUploadData()
					);
			holder.reUploadText.setVisibility(View.VISIBLE);
		} else {
			holder.reUploadText.setVisibility(View.GONE);
		}

		// The state number is passed as the format argument to my_apply_list_status, so the string
		// resource decides how it reads.
		holder.statusText.setText(owner.getString(R.string.my_apply_list_status,
				apply.getOderState()));
		// The colour is picked in three bands: below 5 uses text_layout, exactly 5 uses
		// text_layout_title, and above 5 uses text_layout_done. For example, state 3 gets
		// text_layout and state 7 gets text_layout_done.
		if (apply.getOderState() < 5) {
			holder.statusText.setTextColor(mActivity.getResources().getColor(
					R.color.text_layout
					));
		} else if (apply.getOderState() == 5) {// 5 高亮
			holder.statusText.setTextColor(mActivity.getResources().getColor(
					R.color.text_layout_title
					));
		} else {// 其他的 >5的
			holder.statusText.setTextColor(mActivity.getResources().getColor(
					R.color.text_layout_done
					));
		}
		if (apply.getOderState() == 5) {// 状态为5--显示
			holder.statusIcon.setVisibility(View.VISIBLE);
		} else {
			holder.statusIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
