/*
 * Photo grid on the quote submit screen whose delete button removes a picture from one of the
 * activity's two path lists and redraws the grid.
 */
package com.rallalor.save.worry.ui.quoted;

import android.app.Activity;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.adapter.PhotoGridHolder;

import java.util.List;

class SubmitItemsAdapter extends PhotoGridAdapter {

    final QuotedPriceSubmitActivity activity;

    SubmitItemsAdapter(QuotedPriceSubmitActivity activity, Activity context, List items){
        super(context, items);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Grid positions list urlPaths first and then filePaths, e.g. with 2 URLs position 3
        // removes filePaths index 1.
        if(v.getId() == R.id.shape_image_btn){
            int pos = ((PhotoGridHolder)v.getTag()).position;

            if(pos < activity.urlPaths.size())
                activity.urlPaths.remove(pos);
            else
                activity.filePaths.remove(pos - activity.urlPaths.size());

            activity.refreshImageList();
        }
    }
}
