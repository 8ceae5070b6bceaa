/*
 * Opens a RecordDetailFragment for the tapped bill row from the fragment's activity. Null items
 * are skipped.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.AdapterView;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	
	final RecordListFragment owner;
	
	RecordItemClickListener(RecordListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EntityRecord record = (EntityRecord) parent.getItemAtPosition(position);
		if (record != null) {
			new RecordDetailFragment(record).startActivity(owner.activity);
		}
	}
}
