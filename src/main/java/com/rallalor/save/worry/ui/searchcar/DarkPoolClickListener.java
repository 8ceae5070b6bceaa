/*
 * Opens the dark-pool dialog from the search fragment, but only when ToastUtil.checkAccess accepts
 * the fragment's app context and host activity; otherwise the click does nothing here.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.WayDialogHelper;

class DarkPoolClickListener implements View.OnClickListener {
    final SearchCarFragment fragment;

    DarkPoolClickListener( SearchCarFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ToastUtil.checkAccess(fragment.appContext7, fragment.getActivity())) {
            new WayDialogHelper().show2(fragment);
        }
    }
}
