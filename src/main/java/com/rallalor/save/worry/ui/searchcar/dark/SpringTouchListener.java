/*
 * Drives a spring from touch events so the button shrinks while held. It turns a release inside
 * the view into a click.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;

class SpringTouchListener implements View.OnTouchListener {
    private final WayDialog dialog;
    private final Spring spring;

    SpringTouchListener(WayDialog dialog, Spring spring) {
        this.dialog = dialog;
        this.spring = spring;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pushing the end value to 1 makes SpringScaleListener shrink the view toward 0.7.
                spring.setEndValue(1.0);
                break;
            case MotionEvent.ACTION_UP:
                // A release inside the view's bounds counts as a click, while a release outside
                // sets the end value back to 0.0 instead.
                if (event.getX() > 0.0F
                        && event.getX() < (float) view.getWidth()
                        && event.getY() > 0.0F
                        && event.getY() < (float) view.getHeight()) {
                    view.performClick();
                } else {
                    spring.setEndValue(0.0);
                }

                break;
            // A cancelled gesture springs back to full size and never clicks.
            case MotionEvent.ACTION_CANCEL:
                spring.setEndValue(0.0);
                break;
        }

        // Consuming every event keeps the view's own click handling out. Clicks come only from
        // performClick on an inside release.
        return true;
    }
}
