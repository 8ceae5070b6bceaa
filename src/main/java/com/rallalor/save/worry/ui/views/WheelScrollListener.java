/*
 * Handles the c_2 callback a by scrolling the given wheel to the given index with animation.
 */
package com.rallalor.save.worry.ui.views;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.c_2;

class WheelScrollListener implements c_2 {

    final WheelsView wheels;

    WheelScrollListener(WheelsView wheels) {
        this.wheels = wheels;
    }

    @Override
    public void a(WheelView wheel, int index) {
        wheel.setCurrentItem(index, true);
    }
}
