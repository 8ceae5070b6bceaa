/*
 * Renders each model row as price plus name, with any extra-config surcharge, and appends one last
 * row for a custom model.
 */
package com.rallalor.save.worry.ui.chooser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.car.CarCategory;

import java.util.List;

class CategoryAdapter extends BaseAppAdapter<CarCategory> {
	final CategoryActivity activity;
	public CategoryAdapter(CategoryActivity categoryActivity, Activity c, List<CarCategory> list) {
		super(c, list);
		this.activity = categoryActivity;
	}

	@Override public int getCount() {
		// Adds one row past the models: three models give a count of 4, and position 3 is the
		// custom row.
		return mList.size()+1;
	}

	@SuppressLint("InflateParams")
	@Override public View getView(int position, View convertView, ViewGroup parent) {
		CategoryHolder holder;
		// Inflation and the blue price tint happen only once per row view; recycled rows reuse the
		// holder stored in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_config_row, parent, false);
			holder = new CategoryHolder(this.activity);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_car_type_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_car_type_price);
			holder.priceView.setTextColor(activity.getResources().getColor(R.color.blue));
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder) convertView.getTag();
		}

		if (position < mList.size()) {
			CarCategory category = getItem(position);
			// For example, a quote of 150000 and name X show as 150000元 with X on a second line. A
			// surcharge of 2000 adds (加配2000元), while zero or less shows nothing.
			holder.nameView.setText(TextUtils.concat(String.valueOf(category.getOfficialQuote()),
					"元\n", category.getCategoryName()));
			int moneyAdd = category.getOtherConfigureAddMoney2();
			String str = moneyAdd > 0 ? "(加配" + moneyAdd + "元)" : "";
			holder.priceView.setText(str);
		} else {
			holder.nameView.setText("自定义车型");
			holder.priceView.setText("");
		}
		
		return convertView;
	}
}
