/*
 * Hosts a single fragment whose class name arrives in the FRAGMENT_CLASS_NAME intent extra,
 * placing it in the activity's content area. The class is loaded by reflection and built through
 * its public no-argument constructor. An empty name or any failure while building it logs where
 * relevant and finishes the activity.
 */
package com.rallalor.save.worry.sup.fragmenthelper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;

public class BaseSingleFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String className = getIntent().getStringExtra("FRAGMENT_CLASS_NAME");
		if (StringUtils2.isEmpty(className)) {
			finish();
		} else if (savedInstanceState == null) {
			try {
				Class<? extends Fragment> clazz = (Class<? extends Fragment>) Class.forName(className);
				// A class that is not found, has no public no-argument constructor or is not a
				// Fragment throws into the catch below.
				Fragment fragment = clazz.getConstructor().newInstance();
				if (fragment == null) {
					finish();
				} else {
					getSupportFragmentManager().beginTransaction()
							.add(android.R.id.content, fragment).commit();
				}
			} catch (Exception e) {
				Logger.logException(e);
				finish();
			}
		}
	}
}
