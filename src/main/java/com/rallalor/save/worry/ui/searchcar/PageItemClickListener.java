/*
 * Handles taps in the list helper's page: dark-pool cars go to the dark search screen with request
 * 992, other cars go to the detail screen with isPersonIn false.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;

import java.io.Serializable;

class PageItemClickListener implements AdapterView.OnItemClickListener {
    final SearchcarListHelper delegate;

    PageItemClickListener( SearchcarListHelper delegate ) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each item is cast to SearchCarBo with no null or type check, so this adapter must hold
        // only cars.
        SearchCarBo bo = (SearchCarBo) adapterView.getItemAtPosition(i);
        if (bo.isDarkPool()) {
            new DarkSearchCarActivity(bo.getCarID()).startActivityForResult(delegate.activity, 992);
        } else {
            Intent intent = new Intent(delegate.activity,
                SearchcarDetailActivity.class);
            // The car is taken from carList at row id l, so row ids must match carList indexes.
            intent.putExtra("car", (Serializable) delegate.carList.get((int) l));
            intent.putExtra("isPersonIn", false);
            delegate.activity.startActivity(intent);
        }
    }
}
