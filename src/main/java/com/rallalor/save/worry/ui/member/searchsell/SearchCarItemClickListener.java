/*
 * Handles a tap on a search-car row. In edit mode it toggles that car's check and redraws.
 * Otherwise it opens SearchcarDetailActivity with the car and request code 899, which
 * MySearchcarActivity's onActivityResult watches so that it can remove a car.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;

class SearchCarItemClickListener implements AdapterView.OnItemClickListener {

    final MySearchcarActivity activity;

    SearchCarItemClickListener(MySearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is taken from the parent by position, so header rows in the pull-to-refresh list
        // are counted.
        SearchCarBo item = (SearchCarBo) parent.getItemAtPosition(position);
        if (activity.editMode) {
            item.setChecked(!item.isChecked());
            activity.adapter.notifyDataSetChanged();
        } else {
            Intent intent =
                    new Intent(activity.mContext, SearchcarDetailActivity.class);
            intent.putExtra("car", item);
            activity.startActivityForResult(intent, 899);
        }
    }
}
