/*
 * Cancel action of the turn-off-push dialog: it puts the push switch back on.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

class PushRevertListener implements View.OnClickListener {

    final PushSwitchListener parent;

    PushRevertListener(PushSwitchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The switch's listener is still attached, so this runs PushSwitchListener again with true
        // and repeats its availability check.
        parent.setting.pushSwitch.setChecked(true);
    }

}
