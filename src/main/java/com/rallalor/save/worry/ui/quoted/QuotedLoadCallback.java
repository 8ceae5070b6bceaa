/*
 * Receives one page of quotes for the list screen and merges it into the activity's quotes list.
 * It then refreshes the adapter and stores the cursor from the reply on the activity.
 */
package com.rallalor.save.worry.ui.quoted;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;

class QuotedLoadCallback extends RequestCallback {

        final QuotedPriceActivity activity;
        final boolean clearExisting;

        QuotedLoadCallback(QuotedPriceActivity activity, LoadingController loadingController, PullToRefreshBase refreshBase, boolean clearExisting){
            super(loadingController,refreshBase);
            this.activity = activity;
            this.clearExisting = clearExisting;
        }

        @Override
        public void onCommit(ResponseData e) {
            ArrayList<QuotedPrice> quotes = e.getList(QuotedPrice.class);
            // When true the new page replaces the rows already shown; when false it is appended
            // after them, e.g. 10 existing rows plus a 10-row page gives 20.
            if(clearExisting){
                activity.quotes.clear();
            }
            activity.quotes.addAll(quotes);
            activity.quotedPriceAdapter.notifyDataSetChanged();
            activity.cursor = e.getCursor();
        }
    }
