/*
 * Handles a tap on a debug log row. The row's text is copied to the clipboard, written to the
 * system log and confirmed by a toast showing its index. It then opens in a log detail screen when
 * it is a URL or parses as a JSON array or object.
 */
package com.rallalor.save.worry.ui.debug;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;

import java.util.List;
import java.util.Map;

class ItemCopyClickListener implements AdapterView.OnItemClickListener {

	final DebugMenuActivity owner;

	ItemCopyClickListener(DebugMenuActivity owner) {
		this.owner = owner;
	}

	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> ps, View v, int index, long id) {
		String str = ps.getItemAtPosition(index).toString();
		StringUtils2.copyToClipboard(owner.activity, str);
		Log.i("ULog_default", str);
		Toast.makeText(owner.activity, "copied: " + index, Toast.LENGTH_SHORT).show();
		// URLs are shown by their query parameters, anything else is tried as JSON
		if (str.startsWith("http://")) {
			try {
				// The URL constructor lists the query parameters as name/value entries sorted by
				// name.
				new LogDetailActivity(str).startActivity(owner.activity);
			} catch (Exception e) {
				Logger.logException(e);
			}
		} else {
			try {
				JsonParser parser = new JsonParser();
				JsonElement element = parser.parse(str);
				// Elements other than an array or object open nothing, and parse failures are only
				// logged.
				if (element.isJsonArray()) {
					new LogDetailActivity(new Gson().fromJson(element, List.class)).startActivity(owner.activity);
				} else if (element.isJsonObject()) {
					new LogDetailActivity(new Gson().fromJson(element, Map.class)).startActivity(owner.activity);
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}
}
