/*
 * Click handler for the bid and re-bid buttons. When ToastUtil.check passes, it opens the quote
 * submission screen with the whole loaded darkSearch entity and request code 778; the host reloads
 * when that screen returns.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.quote.ActivityHDarkSubmitQuote;
import com.rallalor.save.worry.helper.ToastUtil;

class SubmitQuoteClickListener3 implements View.OnClickListener {
    final DarkSearchCarActivity searchActivity;

    SubmitQuoteClickListener3(DarkSearchCarActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {

        if (ToastUtil.check(searchActivity.activity)) {
            new ActivityHDarkSubmitQuote(searchActivity.darkSearch).startActivityForResult(searchActivity.activity, 778);
        }
    }
}
