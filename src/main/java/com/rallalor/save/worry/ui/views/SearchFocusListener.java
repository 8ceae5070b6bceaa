/*
 * Hides the soft keyboard when the search field loses focus, using the edit text's window token;
 * gaining focus does nothing.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/*
 * 搜索条焦点监听器
 */
class SearchFocusListener implements View.OnFocusChangeListener {

    final SearchBarView searchBar;

    SearchFocusListener(SearchBarView searchBarView) {
        this.searchBar = searchBarView;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager inputManager = (InputMethodManager) searchBar
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(
                        searchBar.editText.getWindowToken(), 0);
            }

        }
    }
}
