package com.solsarix.base.adapter;

import android.view.View;

/**
 * View visibility helpers.
 */
public class ViewUtils {

    /**
     * GONE when gone is true, VISIBLE otherwise. A null view is ignored.
     */
    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
