/*
 * Handles a tap on a sell-car row. In edit mode it toggles the car's selection and redraws.
 * Otherwise it opens SellcarDetailActivity with request code 421 and passes both the car and the
 * row position.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;

class SellCarItemClickListener implements AdapterView.OnItemClickListener {

    final MySellcarActivity activity;

    SellCarItemClickListener(MySellcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SalesCarBo item = (SalesCarBo) parent.getItemAtPosition(position);
        if (activity.editMode) {
            item.setSelected(!item.isSelected());
            activity.adapter.notifyDataSetChanged();
        } else {
            Intent it =
                    new Intent(activity.mContext, SellcarDetailActivity.class);
            it.putExtra("car", item);
            // This position comes back in the result, and MySellcarActivity looks the car up with
            // it again to remove it.
            it.putExtra("position", position);
            activity.startActivityForResult(it, 421);
        }
    }
}
