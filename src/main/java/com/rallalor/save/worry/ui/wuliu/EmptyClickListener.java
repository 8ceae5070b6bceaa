/*
 * Keeps a reference to the detail activity but does nothing on click, so the view it is attached
 * to accepts taps with no effect.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
    final LogisticsDetailActivity outer;

    EmptyClickListener(LogisticsDetailActivity logisticsDetailActivity) {
        outer = logisticsDetailActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
