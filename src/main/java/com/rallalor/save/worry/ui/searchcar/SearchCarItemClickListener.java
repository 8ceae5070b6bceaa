/*
 * Opens the matching detail screen when a row in SearchCarFilterActivity's result list is tapped.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;

import java.io.Serializable;

class SearchCarItemClickListener implements AdapterView.OnItemClickListener {
    final SearchCarFilterActivity activity;

    SearchCarItemClickListener(SearchCarFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SearchCarBo searchCar = (SearchCarBo) parent.getItemAtPosition(position);
        // A null item ends the click without opening anything.
        if (searchCar == null) {
            return;
        }
        // Dark-pool entries go to DarkSearchCarActivity, keyed by car ID, and skip the normal
        // detail screen.
        if (searchCar.isDarkPool()) {
            DarkSearchCarActivity sc = new DarkSearchCarActivity(searchCar.getCarID());
            sc.startActivity(activity);
            return;
        }
        Intent intent = new Intent(activity, SearchcarDetailActivity.class);
        // The detail screen gets the resultList entry at the row id as the Serializable "car"
        // extra, with isPersonIn set to false.
        intent.putExtra("car", (Serializable) activity.resultList.get((int) id));
        intent.putExtra("isPersonIn", false);
        activity.startActivity(intent);
    }
}
