/*
 * Opens the IP setting screen when the debug menu's header button is tapped, starting it from the
 * debug menu's activity.
 */
package com.rallalor.save.worry.ui.debug;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.main.IpSettingActivity;

class ChangeIpClickListener implements View.OnClickListener {

	final DebugMenuActivity owner;

	ChangeIpClickListener(DebugMenuActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new IpSettingActivity().startActivity(owner.activity);
	}
}
