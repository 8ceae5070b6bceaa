/*
 * Opens TakeOutDetailActivity for the tapped withdrawal record in WithdrawRecordActivity, but only
 * when ToastUtil.isItemClickAllowed permits it.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.helper.ToastUtil;

class WithdrawRecordItemClickListener implements AdapterView.OnItemClickListener {
    final WithdrawRecordActivity page;

    WithdrawRecordItemClickListener(WithdrawRecordActivity page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ToastUtil.isItemClickAllowed(page.activity))
            return;
        // Reading the item through parent keeps position in the list's own numbering, which
        // includes any header rows. A null item is skipped.
        EntityTakeOut record = (EntityTakeOut) parent.getItemAtPosition(position);
        if (record == null) {
            return;
        }
        new TakeOutDetailActivity(record).startActivity(page.activity);
    }
}
