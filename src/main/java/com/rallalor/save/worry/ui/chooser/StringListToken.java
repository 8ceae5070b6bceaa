/*
 * Gson type token. Subclassing TypeToken keeps ArrayList<String> in its generic superclass, so
 * Gson can read string lists.
 */
package com.rallalor.save.worry.ui.chooser;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListToken extends TypeToken<ArrayList<String>> {
	final CarBrandActivity brandActivity;
	StringListToken(CarBrandActivity brandActivity) {
		this.brandActivity = brandActivity;
	}
};
