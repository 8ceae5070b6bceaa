/*
 * Turns the products list held by BankEntranceActivity into bank_product_list_item rows, reading
 * owner.products on every call instead of keeping its own copy. Rows are recycled through a
 * ProductViewHolder stored in the view tag. The entrance type decides whether each row's type icon
 * shows.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;

public class ProductListAdapter extends BaseAdapter {

	final BankEntranceActivity owner;

	private LayoutInflater inflater;

	public ProductListAdapter(BankEntranceActivity context) {
		super();
		this.owner = context;
	}

	@Override
	public int getCount() {
		// owner.products must be non-null by the time the list first asks for a count. The
		// activity sets it before attaching this adapter.
		return owner.products.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so the id passed to item clicks always equals the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		if (convertView == null) {
			inflater = LayoutInflater.from(owner.activity);
			// Inflating with the parent but attachToRoot false gives the row the parent's layout
			// params without adding it; the list adds the row itself.
			convertView = inflater.inflate(R.layout.bank_product_list_item,parent, false);
			holder = new ProductViewHolder(owner);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_product_icon);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.g_image);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.txv_loan_itemtitle);
			holder.descView = (TextView) convertView
					.findViewById(R.id.txt_itemcontent);
			holder.bankView = (TextView) convertView
					.findViewById(R.id.txv_product_bank);
			holder.costView = (TextView) convertView
					.findViewById(R.id.txv_applypriceup);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		EntityEntranceBank.Product product = owner.products.get(position);
		holder.nameView.setText(product.getProductName());
		holder.descView.setText(product.getProductDesc());
		holder.bankView.setText(product.getProductBank());
		// Appends 元 to the raw cost, e.g. 2000 shows as "2000元".
		holder.costView.setText(product.getProductCost() + "元");
		// Type 0 hides the icon and type 1 shows it. Any other type leaves whatever visibility the
		// recycled row last had.
		if (owner.entrance.getType() == 0) {
			holder.typeIcon.setVisibility(View.GONE);
		} else if (owner.entrance.getType() == 1) {
			holder.typeIcon.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
