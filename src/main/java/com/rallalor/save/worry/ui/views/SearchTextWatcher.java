/*
 * Debounces typing in the search bar: each edit cancels the pending search message and schedules a
 * new one, then switches the clear icon, button text and searchType between the typed and empty
 * states.
 */
package com.rallalor.save.worry.ui.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.rallalor.save.worry.R;

/*
 * 搜索条文本监听器
 */
class SearchTextWatcher implements TextWatcher {

    final SearchBarView searchBar;

    SearchTextWatcher(SearchBarView searchBarView) {
        this.searchBar = searchBarView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing message 0 first restarts the delay, so a search runs only after searchBar.delay
        // passes with no further edits.
        searchBar.handler.removeMessages(0);
        if (searchBar.editText.getText().length() > 0) {
            searchBar.handler.sendEmptyMessageDelayed(0, searchBar.delay);

            searchBar.clearButton.setImageResource(R.drawable.ic_action_cancel);
            searchBar.searchButton.setText(R.string.btn_searchbar_default);

            searchBar.searchType = 1;

        } else {
            // Clearing the text searches at once, without the delay, and searchType goes back to
            // 0.
            searchBar.handler.sendEmptyMessage(0);
            searchBar.clearButton.setImageResource(R.drawable.bg_uimark_default);
            searchBar.searchButton.setText(searchBar.normalText);

            searchBar.searchType = 0;
        }
    }
}
