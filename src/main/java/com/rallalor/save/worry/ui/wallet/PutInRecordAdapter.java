/*
 * Adapter for the ActivityPutInRecord list of EntityRemit rows. It uses the view-holder pattern: a
 * new row is inflated and its views found once, then stored as the tag. A recycled row reuses that
 * holder, and each call hands the item to bindRemit.
 */
package com.rallalor.save.worry.ui.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.helper.ViewUtils2;

import java.util.List;

class PutInRecordAdapter extends BaseAppAdapter<EntityRemit> {
	
	final ActivityPutInRecord owner;
	
	public PutInRecordAdapter(ActivityPutInRecord owner, Activity activity, List<EntityRemit> list) {
		super(activity, list);
		this.owner = owner;
	}
	
	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PutInRecordViewHolder holder;
		if (convertView == null) {
			// The layout is inflated without a parent, which is why the lint warning is
			// suppressed.
			convertView = mInflater.inflate(R.layout.list_item_put_in, null);
			holder = new PutInRecordViewHolder(owner);
			holder.title = (TextView) convertView.findViewById(R.id.TextView_RecordCode);
			holder.time = (TextView) convertView.findViewById(R.id.TextView_DetailTime);
			holder.stateView = (TextView) convertView.findViewById(R.id.TextView_Title2);
			holder.moneyView = (TextView) convertView.findViewById(R.id.TextView_MoneyCount);
			holder.imagesGrid = (GridView) convertView.findViewById(R.id.GridView_Images);
			holder.typeView = (TextView) convertView.findViewById(R.id.TextView_RecordTitle);
			holder.causeLayout = convertView.findViewById(R.id.LinearLayout_Description);
			holder.causeView = (TextView) convertView.findViewById(R.id.TextView_Cause);
			convertView.setTag(holder);
			
			// The font is applied only when a row is first built, because recycled rows already
			// carry it.
			ViewUtils2.applyFont(owner.mContext, convertView);
		} else {
			holder = (PutInRecordViewHolder) convertView.getTag();
		}
		
		// Binding runs for new and recycled rows alike, so every field must be reset in bindRemit.
		holder.bindRemit((EntityRemit) getItem(position));
		return convertView;
	}
	
}
