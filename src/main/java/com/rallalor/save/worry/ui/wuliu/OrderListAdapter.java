/*
 * List adapter for logistics orders. Each row shows the route, the car, prices, the car count and
 * a status label. The label's text and fill colour come from the order status, and it is drawn as
 * a rounded badge whose corner radius comes from the label's measured height.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;

import java.util.List;

public class OrderListAdapter extends BaseAppAdapter<EntityLogisticsOrderList> {

	/**
	 * Labels for the older car-type codes, loaded once from resources when the adapter is created.
	 */
	private String[] carTypes;

	public OrderListAdapter(Activity activity, List<EntityLogisticsOrderList> orderList) {
		super(activity, orderList);
		carTypes = activity.getResources().getStringArray(R.array.logistics_type_text);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_wuliu_order_item,
					parent, false);
			holder = new OrderViewHolder(this);

			holder.routeText = (TextView) convertView.findViewById(R.id.wuliu_route);
			holder.statusText = (TextView) convertView.findViewById(R.id.wuliu_status);
			holder.carText = (TextView) convertView.findViewById(R.id.wuliu_car);
			holder.categoryText = (TextView) convertView.findViewById(R.id.wuliu_car_category);
			holder.priceText = (TextView) convertView.findViewById(R.id.wuliu_price);
			holder.countText = (TextView) convertView.findViewById(R.id.wuliu_count);
			holder.totalText = (TextView) convertView.findViewById(R.id.wuliu_order_total);

			convertView.setTag(holder);

		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// Records on the reused holder which row it is bound to now.
		holder.position = position;
		EntityLogisticsOrderList entity = (EntityLogisticsOrderList) getItem(position);
		holder.routeText.setText(entity.getFromCity() + " - " + entity.getToCity());
		
		// A blank brand means the order uses the older car-type code instead of a brand, series
		// and category, so the category line is hidden.
		if(StringUtils2.isBlank(entity.getCarBrand())){
			//原车型信息
			int cartype = entity.getCarType();
			// Codes above 1 map to code minus one, and anything else maps to index 0. Code 3 reads
			// carTypes[2], while codes 0 and 1 both read carTypes[0].
			cartype = cartype > 1 ? cartype - 1 : 0;
			holder.carText.setText(carTypes[cartype]);
			
			holder.categoryText.setVisibility(View.GONE);
		}else{
			holder.carText.setText(entity.getCarBrand() + " " + entity.getCarSeries());
			
			holder.categoryText.setVisibility(View.VISIBLE);
			// For example: "Sedan | (white/black)", i.e. the category, then the outer colour, then
			// the inner colour.
			holder.categoryText.setText(entity.getCarCategory() + " | (" + entity.getOutColor() + "/" + entity.getInnerColor() + ")");
		}

		// Prices are inserted exactly as the entity returns them, with no formatting applied here.
		holder.priceText.setText("￥" + entity.getLogisticsPrice() + "元");
		holder.countText.setText(String.valueOf(entity.getCarNum()));
		holder.totalText.setText("合计：" + entity.getTotalPrice() + "元");
		
		String statusName = "";
		// The starting colour is blue, and the branches for 2, 3 and 31 leave it as is.
		int statusColor = R.color.wuliu_label_blue;
		
		switch (entity.getOrderStatus()) {
			case 0:
				statusColor = R.color.wuliu_label_gray;
				statusName = "用户已取消";
				break;
			case 1:
				statusName = "未付款";
				statusColor = R.color.wuliu_label_orange;
				break;
			case 2:
				statusName = "物流已验车";
				break;
			case 3:
			// Status codes 3 and 31 both show the in-transit label.
			case 31:
				statusName = "物流运输中";
				break;
			case 4:
				statusName = "已签收";
				statusColor = R.color.wuliu_label_green;
				break;
			case 5:
				statusName = "已评价";
				statusColor = R.color.wuliu_label_green;
				break;
			case 11:
				statusName = "已付款";
				statusColor = R.color.wuliu_label_red;
				break;
			case 12:
				statusName = "待验车";
				statusColor = R.color.wuliu_label_deepbule;
				break;
			case 13:
				statusName = "退款中";
				statusColor = R.color.wuliu_label_pink;
				break;
			// An unknown status gives an empty label with a gray background.
			default:
				statusColor = R.color.wuliu_label_gray;
				break;
		}
		holder.statusText.setText(statusName);
		// The radius is half the measured label height, so the badge gets fully rounded ends. It
		// is recomputed on every bind because the text may change the height.
		DrawableUtils.setBackground(holder.statusText,
				DrawableUtils.createRoundDrawable(
						mActivity.getResources().getColor(statusColor),
						measureHeight(holder.statusText) / 2));
		return convertView;
	}

	/**
	 * Asks the view to measure itself with WRAP_CONTENT passed as both measure specs, and returns
	 * the resulting measured height.
	 */
	public int measureHeight(View view) {

		int w = ViewGroup.LayoutParams.WRAP_CONTENT;
		int h = ViewGroup.LayoutParams.WRAP_CONTENT;
		view.measure(w, h);
		return view.getMeasuredHeight();
	}
}
