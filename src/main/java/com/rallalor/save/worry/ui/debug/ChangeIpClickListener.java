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
		// Opens the IP setting screen without waiting for a result.
		owner.activity.startActivity(new Intent(owner.activity, IpSettingActivity.class));
	}
}
