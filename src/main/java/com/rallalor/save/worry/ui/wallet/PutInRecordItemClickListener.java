/*
 * Opens ActivityPutInRecordInfo for the tapped remit row, passing its id as the "id" extra. Null
 * items from getItemAtPosition are ignored.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PutInRecordItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivityPutInRecord owner;
	
	PutInRecordItemClickListener(ActivityPutInRecord owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EntityRemit remit = (EntityRemit) parent.getItemAtPosition(position);
		if (remit != null) {
			Intent intent = new Intent(owner.mContext, ActivityPutInRecordInfo.class);
			intent.putExtra("id", remit.getId());
			owner.startActivity(intent);
		}
	}
}
