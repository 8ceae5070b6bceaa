/*
 * Adapter that shows each string of a list as one grid cell. BankScanDetailActivity uses it for
 * both the materials grid and the insurance grid. A cell built for the first time caches its text
 * view in a BankNeedDataViewHolder kept in the view tag, and a recycled cell reuses it. The cell
 * text is always the string at that position.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import java.util.List;

/** 所需资料(贷款专区) 网格adapter */
class BankNeedDataAdapter extends BaseAdapter {
	final BankScanDetailActivity activity;
	private List<String> items;

	public BankNeedDataAdapter(BankScanDetailActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// Unlike the product adapter, the count ignores whether the activity has a record loaded.
		// items must be non-null.
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BankNeedDataViewHolder vHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.activity).inflate(
					R.layout.item_bank_material_grid, parent, false);
			vHolder = new BankNeedDataViewHolder(this);

			vHolder.contentText = (TextView) convertView.findViewById(R.id.tv_material);
			convertView.setTag(vHolder);
		} else {
			vHolder = (BankNeedDataViewHolder) convertView.getTag();
		}
		
		vHolder.contentText.setText(items.get(position));
		return convertView;
	}

}
