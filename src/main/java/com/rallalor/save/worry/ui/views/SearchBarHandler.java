/*
 * Runs the search bar's search for every message it receives, on the handler's thread;
 * SearchTextWatcher sends message 0 to trigger it.
 */
package com.rallalor.save.worry.ui.views;

import android.os.Handler;
import android.os.Message;

/*
 * 搜索条处理
 */
class SearchBarHandler extends Handler {

    final SearchBarView searchBar;

    SearchBarHandler(SearchBarView searchBarView) {
        this.searchBar = searchBarView;
    }


    @Override
    public void handleMessage(Message msg) {
        searchBar.performSearch();
    }
}
