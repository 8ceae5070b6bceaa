/*
 * Renders each color as a row with its name and, when it costs extra, the surcharge. Unlike
 * CategoryAdapter it adds no extra row and leaves the count to BaseAppAdapter.
 */
package com.rallalor.save.worry.ui.chooser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.car.CarColor;

import java.util.List;

class ColorAdapter extends BaseAppAdapter<CarColor> {
	final ActivityColor colorActivity;

	public ColorAdapter(ActivityColor colorActivity, Activity c, List<CarColor> list) {
		super(c, list);
		this.colorActivity = colorActivity;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ColorHolder holder;
		// Inflation, holder setup and the blue price tint happen once per row view; recycled views
		// reuse the holder in their tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_config_row, parent, false);
			holder = new ColorHolder(colorActivity);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_car_type_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_car_type_price);
			holder.priceView.setTextColor(colorActivity.getResources().getColor(R.color.blue));
			convertView.setTag(holder);
		} else {
			holder = (ColorHolder) convertView.getTag();
		}

		CarColor color = getItem(position);
		holder.nameView.setText(color.getColorName());
		// For example, a surcharge of 800 shows (加配800元), while zero or less leaves the price
		// blank.
		holder.priceView.setText(color.getAddMoney() > 0 ? "(加配" + color.getAddMoney() +"元)" : "");
		return convertView;
	}
}
