/*
 * Holds an ActivityHelper and implements the list item click callback for it.
 */
package com.rallalor.save.worry.ui.main;

import android.view.View;
import android.widget.AdapterView;

class MainHelperItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityHelper helper;

    MainHelperItemClickListener(ActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
