/*
 * Binds each brand row in the picker list: an index letter, the name, the logo, and a check box.
 * The check box state is read from the brand's selected flag and written back to it.
 */
package com.rallalor.save.worry.ui.member.info;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.chooser.BrandAdapter;
import com.rallalor.save.worry.ui.chooser.IndexableItem;

import java.util.Locale;

class BrandCheckAdapter extends BrandAdapter implements CompoundButton.OnCheckedChangeListener {
	
	final CarBrandPicker picker;

	@Override
	protected void update(int position, Object data) {
		IndexableItem item = (IndexableItem)data;
		bindIndex(position, item);
	}

	public BrandCheckAdapter(CarBrandPicker picker, Context context) {
		super(context);
		this.picker = picker;
	}
	
	@Override
	protected int [] getChildViewIds(){
		return new int [] { R.id.index, R.id.itemName, R.id.logo, R.id.checkBox };
	}
	
	@Override
	protected void bindIndex(int position, IndexableItem item) {
		TextView index = textView(0);
		String indexKey = indexKey(item.getItemPinYin());
		// The letter header shows only on the row whose position is stored for its key; if "b"
		// maps to 3, only row 3 shows "B".
		if(indexPosition(indexKey).equals(position)){
			index.setText(indexKey.toUpperCase(Locale.ENGLISH));
			index.setVisibility(View.VISIBLE);
		}else {
			index.setVisibility(View.GONE);
		}
		textView(1).setText(item.getItemName());
		ImageView logo = imageView(2);
		logo.setVisibility(View.VISIBLE);
		CarWebApi.showImageView(imageView(2), item.getItemLogo(), placeholder);
		CheckBox cb = (CheckBox) view(3);
		// The tag is set before setChecked. A listener left on a reused view then writes the new
		// item's own value back, not a previous brand's.
		cb.setTag(item);
		cb.setVisibility(View.VISIBLE);
		cb.setChecked(((CarBrand) item).isSelected());
		cb.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean checked) {
		// The brand comes from the tag, not from a position, so it matches whatever row the box
		// was last bound to.
		CarBrand brand = (CarBrand) cb.getTag();
		if(brand != null)
			brand.setSelected(checked);
	}
}
