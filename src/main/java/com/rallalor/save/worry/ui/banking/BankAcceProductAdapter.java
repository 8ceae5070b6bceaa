/*
 * Adapter that turns the add-on product entries of one scan progress record into list rows for
 * BankScanDetailActivity. A row built for the first time is inflated from the activity's activity
 * field and its three text views are cached in a BankAcceProductViewHolder kept in the view tag. A
 * recycled row takes that holder back from the tag. Each row shows the name, a fee string and the
 * pay method.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;

import java.util.List;

/** 附加产品列表adapter */
class BankAcceProductAdapter extends BaseAdapter {
	final BankScanDetailActivity activity;
	private List<EntityBankScanProgress.AcceProucts> items;

	public BankAcceProductAdapter(BankScanDetailActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The count is zero while the activity has no record loaded, even when items holds
		// entries. items itself must be non-null because size() is called on it.
		if (activity.scanProgress == null || items.size() == 0) {
			return 0;
		} else {
			return items.size();
		}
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
		final BankAcceProductViewHolder vHolder;
		if (convertView == null) {
			// Only a row created for the first time runs findViewById. Recycled rows reuse the
			// holder stored by setTag below.
			convertView = LayoutInflater.from(activity.activity).inflate(
					R.layout.item_bank_show_accessory_product, parent, false);
			vHolder = new BankAcceProductViewHolder(this);

			vHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			vHolder.feeText = (TextView) convertView.findViewById(R.id.tv_fee);
			vHolder.payMethodText = (TextView) convertView.findViewById(R.id.tv_type);
			convertView.setTag(vHolder);
		} else {
			vHolder = (BankAcceProductViewHolder) convertView.getTag();
		}
		
		EntityBankScanProgress.AcceProucts acceProucts = items.get(position);
		vHolder.nameText.setText(acceProucts.getAcceName());
		String feeStr = "";
		// With fee "300" and type "card" the fee column reads "300(card)". When StringUtils2
		// reports the type empty, the bare fee is shown.
		if (StringUtils2.isEmpty(acceProucts.getType())) {
			feeStr = acceProucts.getFee();
		} else {
			feeStr = acceProucts.getFee() + "(" + acceProucts.getType() + ")";
		}
		vHolder.feeText.setText(feeStr);
		vHolder.payMethodText.setText(acceProucts.getPayMethod());
		return convertView;
	}

}
