/*
 * Implemented by both picker dialogs to hear which wheel moved and its new index.
 */
package com.rallalor.save.worry.ui.views;

public interface WheelChangeListener {

    void onWheelChanged(int wheel, int position);
}
