/*
 * Fragment that shows a set of start pages once for each app version. onCreate reads a per-version
 * flag from private preferences, and the inflated view starts hidden. A later call to showPages or
 * showPagesByIds keeps the view hidden if the flag is set or no pages are given. Otherwise it
 * shows the view, writes the flag and installs a new adapter and indicator. Because the flag is
 * written as the pages appear, a fragment created later under the same version name keeps them
 * hidden. Those calls need onCreate and onCreateView to have run, and setItemListener has an
 * effect only once an adapter exists.
 */
package com.rallalor.save.worry.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.solsarix.base.utils.StringUtils;
import com.solsarix.base.view.viewpager.CirclePageIndicator;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class StartPager extends RoboFragment {
	@InjectView(R.id.pager)
	private ViewPager viewPager;
	@InjectView(R.id.indicator)
	private CirclePageIndicator indicator;
	private DrawablePagerAdapter adapter;
	private View container;
	private boolean alreadyStarted;
	private boolean started;
	private String versionKey;

	private void loadStartState() {
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"statrt_config", Context.MODE_PRIVATE);
		// The key is "isStarted" joined by "_" to the version name, so each new version name
		// starts with the flag unset.
		versionKey = StringUtils.appendString("isStarted", "_",
				AppContext.getVersionName(getActivity()));
		alreadyStarted = prefs.getBoolean(versionKey, false);
		started = false;
	}

	public boolean showPagesByIds(PagerCallback callback, int... arrayOfInt) {
		Drawable[] arrayOfDrawable = new Drawable[arrayOfInt.length];
		Resources localResources = getActivity().getResources();
		// Loads each resource id as a drawable, then hands the whole array to showPages; an empty
		// id array arrives there empty and keeps the pages hidden.
		for (int i = 0;; i++) {
			if (i >= arrayOfInt.length)
				return showPages(callback, arrayOfDrawable);
			arrayOfDrawable[i] = localResources.getDrawable(arrayOfInt[i]);
		}
	}

	public boolean showPages(PagerCallback callback,
			Drawable... arrayOfDrawable) {
		boolean v = true;
		if ((alreadyStarted) || (arrayOfDrawable == null)
				|| (arrayOfDrawable.length == 0)) {
			started = false;
			container.setVisibility(View.GONE);
			v = false;
		} else {
			container.setVisibility(View.VISIBLE);
			SharedPreferences.Editor prefEditor = getActivity()
					.getSharedPreferences("statrt_config", Context.MODE_PRIVATE)
					.edit();
			prefEditor.putBoolean(versionKey, true);
			prefEditor.commit();
			adapter = new DrawablePagerAdapter(this, getActivity(), callback,
					arrayOfDrawable);
			viewPager.setAdapter(adapter);
			indicator.setViewPager(viewPager);
			started = true;
		}
		return v;
	}

	public boolean getStarted() {
		return started;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadStartState();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View t = inflater.inflate(R.layout.widget_start_page_layout, container, false);
		this.container = t;
		return t;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		container.setVisibility(View.GONE);
	}

	public void setItemListener(ItemClickListener listener) {
		if (adapter != null)
			adapter.setListener(listener);
	}
}
