/*
 * Opens the car filter config screen from the search fragment.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.chooser.CarFilterConfigActivity;

class FilterClickListener implements View.OnClickListener {
    final SearchCarFragment fragment;

    FilterClickListener( SearchCarFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CarFilterConfigActivity.class);
        // 71 travels only as an extra, and startActivity is used, so no result returns to the
        // fragment.
        intent.putExtra("REQUEST_CODE", 71);
        fragment.startActivity(intent);
    }
}
