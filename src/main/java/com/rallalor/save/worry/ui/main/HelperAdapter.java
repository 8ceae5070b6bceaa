/*
 * List adapter that inflates the list_cell_userhelper layout for a row and binds no data to it;
 * recycled views are returned unchanged.
 */
package com.rallalor.save.worry.ui.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;

import java.util.List;

class HelperAdapter extends BaseAppAdapter {

    final ActivityHelper helper;

    public HelperAdapter(ActivityHelper helper, Activity ctx, List datas) {
        super(ctx, datas);
        this.helper = helper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated without a parent, so the list does not apply its own layout params at
            // inflation time.
            convertView = mInflater.inflate(R.layout.list_cell_userhelper, null);
        }
        return convertView;
    }

}
