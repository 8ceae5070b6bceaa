/*
 * Callback that reports a single new index to its listener.
 */
package com.rallalor.save.worry.ui.views;

public interface OnIndexChangedListener {

    void onIndexChanged(int index);
}
