/*
 * Scales a dialog button as its spring moves, shrinking it while pressed.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.os.Build;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class SpringScaleListener extends SimpleSpringListener {
    private final WayDialog dialog;
    private final View targetView;

    SpringScaleListener(WayDialog dialog, View targetView) {
        this.dialog = dialog;
        this.targetView = targetView;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // A current value of 1 gives scale 0.7, and 0 gives full size.
        float scale = 1.0F - (float) spring.getCurrentValue() * 0.3F;
        // setScaleX and setScaleY exist only from API 11, so older devices see no scaling.
        if (Build.VERSION.SDK_INT >= 11) {
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
        }
    }
}
