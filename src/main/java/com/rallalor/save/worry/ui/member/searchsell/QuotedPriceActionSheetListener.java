/*
 * Acts on the option picked from a quoted price's action sheet. Option 1 opens the quote's detail
 * screen, and option 4 opens the quote submit screen in edit mode; both use request code 778.
 * Every other option sends a validity change for the quote, and RefreshingCallback then refreshes
 * the list.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.quoted.QuotedPriceSubmitActivity;
import com.solsarix.base.view.ActionSheet;

/** 选择菜单监听 */
class QuotedPriceActionSheetListener extends ActionSheet.OnContentSheetSelected {

    final QuotedPriceItemClickListener parent;
    final QuotedPrice quotedPrice;

    QuotedPriceActionSheetListener(QuotedPriceItemClickListener parent, QuotedPrice quotedPrice) {
        this.parent = parent;
        this.quotedPrice = quotedPrice;
    }

    @Override
    public void onClickContentSheet(View view, int which) {

        if(which == 1) {
            Intent intent = new Intent(parent.activity.mContext, ActivityMyQuotedPriceDeatil.class);
            intent.putExtra("quotedPrice", quotedPrice);
            parent.activity.startActivityForResult(intent, 778);
            return;
        }

        if(which == 4) {
            QuotedPriceSubmitActivity activity = new QuotedPriceSubmitActivity();
            // Only the searched car number is copied into the new SearchCarBo.
            SearchCarBo searchCar = new SearchCarBo();
            searchCar.setCarNumber(quotedPrice.getSearchCarNumber());
            activity.getIntent().putExtra("car", searchCar);
            activity.getIntent().putExtra("isEdit", true);
            activity.startActivityForResult(parent.activity, 778);
            return;
        }

        // Only option 3 turns validity on; option 0, option 2 and any index past 4 turn it off.
        boolean enabled = which == 3;
        CarWebApi.setMyQuoteValidate(enabled, quotedPrice.getQuoteID(), new RefreshingCallback(this,
                parent.activity.loadingDialog));
    }
}
