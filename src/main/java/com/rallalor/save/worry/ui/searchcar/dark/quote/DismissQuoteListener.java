/*
 * Click handler that finishes the submit-quote screen's underlying activity; it sets no result, so
 * the caller sees the default cancelled result.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

    class DismissQuoteListener implements View.OnClickListener
    {
        final ActivityHDarkSubmitQuote activity;

        DismissQuoteListener(ActivityHDarkSubmitQuote activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.activity.finish();
        }
    }
