/*
 * Lists the activity's accessories, one row each with a title, a checkbox and an icon. An
 * accessory's flag picks the row's look: 0 shows an unticked checkbox, 2 a ticked one, and 1 shows
 * the icon instead. Each bind attaches fresh listeners: the checkbox goes to
 * ProductCheckClickListener and the whole row to ProductRowClickListener, which set selectedIndex
 * and call openAccessoryDrawer, or, for a ticked accessory's checkbox, clear its flag.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;

class ProductAdapter extends BaseAdapter {
  final ProductAccessoryActivity activity;

  ProductAdapter(ProductAccessoryActivity activity) {
    this.activity = activity;
  }
    @Override
    public int getCount() {
      return activity.accessories.size();
    }

    @Override
    public Object getItem(int position) {
      return activity.accessories.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ProductViewHolder2 holder = null;
      if (convertView == null) {
        holder = new ProductViewHolder2(this);
        convertView = LayoutInflater.from(activity.activity).inflate(R.layout.list_item_product_accessory, parent, false);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.product_check);
        holder.titleView = (TextView) convertView.findViewById(R.id.product_title);
        holder.icon = (ImageView) convertView.findViewById(R.id.product_img);
        convertView.setTag(holder);
      } else {
        holder = (ProductViewHolder2) convertView.getTag();
      }
      EntityAccessoryProduct$AcceProducts acce = activity.accessories.get(position);
      holder.titleView.setText(acce.getAcceTitle());
      // A flag other than 0, 1 or 2 leaves the recycled row's visibility and check as last bound.
      switch (acce.getAcceFlag()) {
        case 0:
          holder.icon.setVisibility(View.GONE);
          holder.checkBox.setVisibility(View.VISIBLE);
          holder.checkBox.setChecked(false);
          break;
        case 1:
          holder.icon.setVisibility(View.VISIBLE);
          holder.checkBox.setVisibility(View.GONE);
          break;
        case 2:
          holder.icon.setVisibility(View.GONE);
          holder.checkBox.setVisibility(View.VISIBLE);
          holder.checkBox.setChecked(true);
          break;
      }

      // Listeners are replaced on each bind so a recycled row acts on its current position and
      // accessory.
      holder.checkBox.setOnClickListener(new ProductCheckClickListener(this, acce, position));
      convertView.setOnClickListener(new ProductRowClickListener(this, position));
      return convertView;
    }
  }
