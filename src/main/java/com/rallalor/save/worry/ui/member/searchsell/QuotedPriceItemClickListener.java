/*
 * Opens an action sheet of quoted-price operations when a list row is tapped. The tapped
 * QuotedPrice is taken from the adapter view by position and bound into a new
 * QuotedPriceActionSheetListener, which acts on the chosen option. The sheet is stored in the
 * activity's actionSheet field before it is shown.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.solsarix.base.view.ActionSheet;

/** 报价单点击监听器 */
class QuotedPriceItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityMyQuotedPrice activity;

    QuotedPriceItemClickListener(ActivityMyQuotedPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        QuotedPrice quoted = (QuotedPrice) adapterView.getItemAtPosition(position);

        activity.actionSheet = ActionSheet.defaultActionSheet(activity.mContext, activity.getString
                (R.string.my_quotedprice_operation), activity.getResources().getStringArray(R.array
                .my_quotedprice_operation_array), new QuotedPriceActionSheetListener(this, quoted));
        activity.actionSheet.show();
    }
}
