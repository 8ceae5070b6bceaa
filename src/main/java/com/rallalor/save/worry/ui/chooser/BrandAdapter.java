/*
 * Lists brands with a name, an optional logo and a letter header, and keeps a map from each
 * first-letter key to the first position that holds it. setItems rebuilds that map before handing
 * the items to the base adapter. bindIndex uses the map to show a header only on the first row of
 * each key, and indexPosition lets a letter bar scroll straight to a group.
 */
package com.rallalor.save.worry.ui.chooser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.net.CarWebApi;
import com.solsarix.base.adapter.SingleTypeAdapter;
import com.solsarix.base.utils.ValidatorUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BrandAdapter extends SingleTypeAdapter {
	/**
	 * Maps each key to its first position. For example, pinyin aodi, aerfa, baoma give {a=0, b=2};
	 * the map is rebuilt in full on each non-null setItems.
	 */
	private HashMap<String, Integer> indexMap = new HashMap<String, Integer>();

	protected Drawable placeholder;

	private boolean showLogo;

	public BrandAdapter(Context context) {
		this(context, true);
	}

	public BrandAdapter(Context context, boolean showLogo) {
		super(context, R.layout.layout_chooser_brand);
		this.showLogo = showLogo;
		this.placeholder = context.getResources().getDrawable(
				R.drawable.ic_car_logo_default);
	}

	@Override
	public void setItems(Collection collection) {
		// A null collection is ignored, so the old items and map stay as they were.
		if (collection != null) {
			List<IndexableItem> brands = (ArrayList<IndexableItem>) collection;

			indexMap.clear();
			String temp;
			for (int i = 0; i < brands.size(); i++) {
				temp = indexKey(brands.get(i).getItemPinYin());
				// Only the first index for each key is kept, so headers group correctly only when
				// items sharing a key sit next to each other.
				if (indexMap.get(temp) == null)
					indexMap.put(temp, i);
			}
			super.setItems(collection);
		}
	}

	@SuppressLint("DefaultLocale")
	protected String indexKey(String pinyin) {
		if (ValidatorUtils.isEmpty(pinyin))
			return "#";
		else
			return ("" + pinyin.trim().charAt(0)).toLowerCase(Locale
					.getDefault());
	}

	public Integer indexPosition(String letter) {
		return indexMap.get(letter);
	}

	@Override
	protected int[] getChildViewIds() {
		return new int[] { R.id.index_this_item, R.id.name_this_item,
				R.id.image_icon_car_brand };
	}

	@Override
	protected void update(int position, Object item) {
		IndexableItem brand = (IndexableItem) item;
		bindIndex(position, brand);
	}

	protected void bindIndex(int position, IndexableItem item) {
		TextView indexView = textView(0);
		// index
		String key = indexKey(item.getItemPinYin());
		if (indexPosition(key).equals(position)) {
			// The # key marks brands with no pinyin, and its group gets the common-brands label
			// instead of a letter.
			if (key.endsWith("#"))
				indexView.setText("常用品牌");
			else
				indexView.setText(key.toUpperCase(Locale.ENGLISH));
			indexView.setVisibility(View.VISIBLE);
		} else
			indexView.setVisibility(View.GONE);

		// brand name
		textView(1).setText(item.getItemName());
		imageView(2).setVisibility(showLogo?View.VISIBLE:View.GONE);
		if(showLogo) {
			CarWebApi.showImageView(imageView(2), item.getItemLogo(),
					placeholder);
		}
	}
}
