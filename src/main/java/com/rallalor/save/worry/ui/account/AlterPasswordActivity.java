/*
 * Screen for changing the signed-in user's password. Three injected inputs hold the old, new and
 * confirm values. The header's right button passes the click to AlterPasswordListener, which reads
 * these fields, appContext2, header and loadingDialog directly to submit the change.
 */
package com.rallalor.save.worry.ui.account;

import android.os.Bundle;
import android.widget.EditText;

import com.google.inject.Inject;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activitiy_alter_password)
public class AlterPasswordActivity extends UmenAnalyticsActivity {
	@InjectView(R.id.old_password) 
	EditText oldPasswordInput;
	@InjectView(R.id.new_password) 
	EditText newPasswordInput;
	@InjectView(R.id.confirm_password) 
	EditText confirmPasswordInput;
	@InjectFragment(R.id.header)
	SimpleHeader header;
	@Inject
    AppContext appContext2;
	LoadingController loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews2();
	}
	private void initViews2() {
        loadingDialog = new LoadingController(mContext);
        header.setTitle(R.string.modify_password);
        // The listener is given this activity so it can read the package-private fields above.
        // loadingDialog is assigned before the button is wired, so a click always finds it set.
        header.setRightButton(R.string.ok, 0, new AlterPasswordListener(this));
    }
	
}
