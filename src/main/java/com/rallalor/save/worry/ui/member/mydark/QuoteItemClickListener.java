/*
 * Opens DarkMyQuoteDetailActivity for a tapped quote row, but only when ToastUtil.isLoggedIn
 * returns true for the fragment's activity.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.helper.ToastUtil;

class QuoteItemClickListener implements AdapterView.OnItemClickListener {

    final MyQuoteListFragment fragment;

    QuoteItemClickListener(MyQuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (ToastUtil.isLoggedIn(fragment.activity)) {
            // The cast holds because MyQuoteAdapter is built over quoteList; the row's numeric car
            // ID is turned into a string with String.valueOf for the detail screen.
            EntityDarkMyQuoteList data = (EntityDarkMyQuoteList) adapterView.getItemAtPosition(i);
            DarkMyQuoteDetailActivity myQuoteDetailActivity =
                    new DarkMyQuoteDetailActivity(String.valueOf(data.getCarID()));
            myQuoteDetailActivity.startActivity(fragment.activity);
        }
    }

}
