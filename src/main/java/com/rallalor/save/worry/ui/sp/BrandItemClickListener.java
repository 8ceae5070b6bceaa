/*
 * Item-click handler for the brand list on the filter screen that returns the tapped brand's name
 * to the calling activity as the "brandName" extra with RESULT_OK, then finishes the screen.
 */
package com.rallalor.save.worry.ui.sp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final SPSellFilterConfig config;

    BrandItemClickListener(SPSellFilterConfig config) {
        this.config = config;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SPSellFilterConfig.MyBrand item = (SPSellFilterConfig.MyBrand) adapterView.getItemAtPosition(position);
        Intent intent = new Intent();
        if (item != null) {
            intent.putExtra("brandName", item.name);
        } else {
            intent.putExtra("brandName", "");
        }
        config.setResult(Activity.RESULT_OK, intent);
        config.finish();
    }
}
