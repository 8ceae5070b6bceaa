/*
 * Binds tracking entries to list rows. It turns the status code into a title and highlights row 0
 * in green; every other row is shown in gray with a blue dot.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.wuliu.LogisticsOrderDetailEntity.LogisticsTracks;

import java.util.List;

public class LogisticsTrackAdapter extends
		BaseAppAdapter<LogisticsTracks> {

	public LogisticsTrackAdapter(Activity activity, List<LogisticsTracks> list) {
		super(activity, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrackViewHolder holder = null;

		// Views are inflated only for a new row. Recycled rows get their holder back from the view
		// tag, so the three lookups happen once per row view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_wuliu_track_item,
					parent, false);
			holder = new TrackViewHolder(this);

			holder.titleText = (TextView) convertView.findViewById(R.id.wuliu_track_title);
			holder.timeText = (TextView) convertView.findViewById(R.id.track_time);
			holder.iconView = (ImageView) convertView.findViewById(R.id.wuliu_track_dot);

			convertView.setTag(holder);
		} else {
			holder = (TrackViewHolder) convertView.getTag();
		}

		holder.timeText.setText(mList.get(position).getLogisticsTime());

		// The status arrives as text and is parsed here, so a non-numeric value throws
		// NumberFormatException. Only codes 1 to 4 set a title.
		switch (Integer.parseInt(mList.get(position).getStatus())) {
			case 1:
				holder.titleText.setText("您的订单已开始起运");
				break;
			case 2:
				// For status 2, the entry's logisticsContent is shown in brackets before the
				// arrived text.
				holder.titleText.setText("[" + mList.get(position).getLogisticsContent() + "]   已到达");
				break;
			case 3:
				holder.titleText.setText("您的订单已到达，请注意查收");
				break;
			case 4:
				holder.titleText.setText("用户已签收订单");
				break;
		}

		// 设置第一行的文字颜色
		if (position == 0) {
			// Both branches set both colours and the icon, so a recycled row does not keep the
			// highlight it had at another position.
			holder.titleText.setTextColor(mActivity.getResources().getColor(
					R.color.wuliu_label_green));
			holder.timeText.setTextColor(mActivity.getResources().getColor(
					R.color.wuliu_label_green));
			holder.iconView.setImageResource(R.drawable.wuliu_shape_dot_green);
		} else {
			// Every row after the first gets gray text and a blue dot.
			holder.titleText.setTextColor(mActivity.getResources().getColor(
					R.color.wuliu_label_gray));
			holder.timeText.setTextColor(mActivity.getResources().getColor(
					R.color.wuliu_label_gray));
			holder.iconView.setImageResource(R.drawable.wuliu_shape_dot_blue);
		}

		return convertView;
	}
}
