/*
 * Binds one special-sale car to each list row: the cover image, a sale-status badge, the series
 * and category text, and a price line. The price line shows either the discount with the
 * struck-through office price or just the special price.
 */
package com.rallalor.save.worry.ui.sp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.solsarix.base.adapter.SingleTypeAdapter;

public class SPSellAdapter extends SingleTypeAdapter {

    private Context context;

    public SPSellAdapter(Context context) {
        super(context, R.layout.view_sp_sell_item);
        this.context = context;
    }

    @Override
    protected int[] getChildViewIds() {
        // bindCar reaches these views by their index in this array, so reordering the array
        // changes which view each index points to.
        return new int[]{
                R.id.iv_image, R.id.iv_status, R.id.tv_desc,
                R.id.tv_sp, R.id.tv_price_market, R.id.price_layout
        };
    }

    @Override
    protected void update(int arg0, Object car) {
        bindCar(arg0, (SpecialSalesCar) car);
    }

    protected void bindCar(int position, final SpecialSalesCar car) {
        CarWebApi.showImageView(this.imageView(0), car.getCoverImage(), R.drawable.pic_placeholder_logo);
        Drawable img = context.getResources()
                .getDrawable(car.getSalesStatus() == 0 ? R.drawable.ic_promo_ready : R.drawable.ic_promo_sold);
        imageView(1).setImageDrawable(img);
        textView(2).setText(TextUtils.concat(car.getCarSeries(), " ", car.getCarCategory()));
        double d = car.getOfficePrice();
        double s = car.getSpecialPrice();
        // Prices are divided by 10000 and printed in 万元. Office 200000 and special 180000 give a
        // discount of 20000, formatted from 2, plus the office price formatted from 20. When the
        // office price is not higher, only the special price is shown and the price layout is
        // hidden.
        if (d > s) {
            textView(3).setText(TextUtils.concat("优惠:", StringUtils2.formatNumber((d - s) / 10000) + "万元"));
            view(5).setVisibility(View.VISIBLE);
            textView(4).setText(StringUtils2.formatNumber(d / 10000) + "万元");
            textView(4).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView(3).setText(TextUtils.concat("特卖价:", StringUtils2.formatNumber(s / 10000) + "万元"));
            view(5).setVisibility(View.GONE);
        }
    }
}
