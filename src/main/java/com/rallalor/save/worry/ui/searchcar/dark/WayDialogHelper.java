/*
 * Entry point that shows WayDialog from an activity or from a fragment. The caller is stored so
 * the dialog can start its screens for a result.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class WayDialogHelper {
    /**
     * WayDialog uses this whenever it is not null. Otherwise it falls back to fragment.
     */
    public Activity activity;
    public Fragment fragment;

    public void show3(Activity activity) {
        this.activity = activity;
        WayDialog m = new WayDialog(this, activity);
        m.show();
    }

    /**
     * The dialog is built on the fragment's host activity.
     */
    public void show2(Fragment fragment) {
        this.fragment = fragment;
        WayDialog m = new WayDialog(this, fragment.getActivity());
        m.show();
    }
}
