/*
 * Drives the switch animation one step per run, re-posting itself until the button's animating
 * flag is cleared.
 */
package com.rallalor.save.worry.ui.views;

final class SwitchAnimRunnable implements Runnable {

    final UISwitchButton button;

    SwitchAnimRunnable(UISwitchButton button) {
        this.button = button;
    }


    @Override
    public void run() {
        if (button.animating) {
            button.animationStep();
            button.postRunnable(this);
        }
    }
}
