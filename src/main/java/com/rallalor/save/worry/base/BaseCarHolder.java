/*
 * Holder that adds two text views, tv_brand_series and tv_car_style_color, to BaseHolder.
 */
package com.rallalor.save.worry.base;

import android.widget.TextView;

/**
 * 车辆holder
 */
public class BaseCarHolder extends BaseHolder {
	public TextView tv_brand_series;
	public TextView tv_car_style_color;
}
