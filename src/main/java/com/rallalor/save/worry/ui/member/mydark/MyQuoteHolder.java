/*
 * Holds the views of one quote row, plus a success background and a fail background built once per
 * holder from the activity's resources. MyQuoteAdapter picks one of these backgrounds with the
 * bidAction, and stores the row position so its click handler can find the item.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseHolder;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DrawableUtils;

public class MyQuoteHolder extends BaseHolder {
    // Action of the button: 1 lower the price, 2 bid again, 3 open the order
    int bidAction;
    TextView actionButton;
    final MyQuoteAdapter adapter;
    TextView biddingStatusText;
    TextView carNameText;
    TextView carNumberText;
    TextView categoryText;
    Drawable failBackground;
    TextView latestBidText;
    TextView priceText;
    TextView sellAddressText;
    Drawable successBackground;
    TextView userContentText;

    public MyQuoteHolder(MyQuoteAdapter adapter) {
        this.adapter = adapter;
        Resources resource = adapter.mActivity.getResources();
        // The radius is 4dp converted to pixels, so the corners look alike across screen
        // densities. The same pixel value fills all four entries of radii and is also passed as
        // the last argument.
        int radius = AppPrefs.dipToPx(adapter.mActivity, 4.0f);
        int[] radii = {radius, radius, radius, radius};
        this.successBackground = DrawableUtils.createRoundRect(resource.getColor(R.color.btn_green), resource.getColor(R.color.gray), radii, radius);
        this.failBackground = DrawableUtils.createRoundRect(resource.getColor(R.color.text_yellow), resource.getColor(R.color.gray), radii, radius);
    }
}
