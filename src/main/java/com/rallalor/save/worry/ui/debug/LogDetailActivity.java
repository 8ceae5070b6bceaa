/*
 * Debug screen that shows one level of a logged value as a list. The rows are either the items of
 * a list, or name/value entries built from a URL's query parameters or a map's keys and sorted by
 * name. Tapping a row passes its value to showValue, which opens a further detail screen for a
 * nested list, map or JSON text, so a structure can be drilled into level by level.
 */
package com.rallalor.save.worry.ui.debug;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogDetailActivity extends PullToRefreshListHelper {

	/**
	 * Key/value rows used when mode is 1; this stays null if the map constructor got null.
	 */
	List<LogEntry> entries;

	/**
	 * Rows for mode 0, shown as they are.
	 */
	List items;

	// 0: shows items, 1: shows key/value entries
	int mode = 0;

	public LogDetailActivity(List items) {
		this.items = items;
		mode = 0;
	}

	@SuppressLint("NewApi")
	public LogDetailActivity(String url) {
		mode = 1;
		entries = new ArrayList<LogEntry>();
		// Query parameter names can only be listed from API level 11; below that, a single error
		// entry takes their place.
		if (Build.VERSION.SDK_INT >= 11) {
			Uri uri = Uri.parse(url);
			if (uri != null) {
				try {
					Set<String> paramNameSet = uri.getQueryParameterNames();
					for (String name : paramNameSet) {
						entries.add(new LogEntry(this, name, uri.getQueryParameter(name)));
					}
					sortEntries();
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
		} else {
			entries.add(new LogEntry(this, "error", "sdk过低，不予解析"));
		}
	}

	public LogDetailActivity(Map map) {
		mode = 1;
		if (map != null) {
			entries = new ArrayList<LogEntry>();
			Object[] keys = map.keySet().toArray();
			for (Object key : keys) {
				entries.add(new LogEntry(this, key.toString(), map.get(key)));
			}
			sortEntries();
		}
	}

	private void sortEntries() {
		if (entries != null) {
			Collections.sort(entries, new KeyComparator(this));
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView.setOnItemClickListener(new LogItemClickListener(this));
	}

	// Opens a nested list, map or JSON string in a new detail view
	void showValue(Object value) {
		if (value instanceof List) {
			new LogDetailActivity((List) value).startActivity(activity);
		} else if (value instanceof Map) {
			new LogDetailActivity((Map) value).startActivity(activity);
		} else if (value instanceof String) {
			// A string opens a view only when it parses as a JSON array or object; other values,
			// such as numbers, open nothing.
			try {
				JsonParser parser = new JsonParser();
				JsonElement element = parser.parse((String) value);
				if (element.isJsonArray()) {
					new LogDetailActivity(new Gson().fromJson(element, List.class)).startActivity(activity);
				} else if (element.isJsonObject()) {
					new LogDetailActivity(new Gson().fromJson(element, Map.class)).startActivity(activity);
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("Log Detail");
		// With neither rows set, no adapter is attached and the list stays empty.
		if (items != null || entries != null) {
			listView.setAdapter(new LogEntryAdapter(this, activity));
			ViewHelper.setupLabels(activity, listView);
		}
	}
}
