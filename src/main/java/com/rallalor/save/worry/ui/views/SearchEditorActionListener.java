/*
 * Starts a search when the keyboard's search action or an Enter key event arrives, and only if a
 * search callback is set.
 */
package com.rallalor.save.worry.ui.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/*
 * 搜索编辑器动作监听器
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchBarView searchBar;

    SearchEditorActionListener(SearchBarView searchBarView) {
        this.searchBar = searchBarView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            if (searchBar.searchCallback != null) {
                searchBar.performSearch();
            }

            // Returns true even when no callback is set, so the action is consumed either way;
            // other actions return false.
            return true;
        }

        return false;
    }
}
