/*
 * Presents an accessory's parts as an expandable list, one group per part and one child per option
 * of that part. Group rows show the part title and either its selected option title or a grey
 * placeholder; child rows show the option title, coloured as chosen when its flag is 1 or 2.
 * AccessoryPartClickListener changes option flags, then calls updateParts to hand over the list
 * and redraw.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;

import java.util.List;

class PartsExpandableAdapter extends BaseExpandableListAdapter {
  final ProductAccessoryActivity activity;
  /**
   * Read on every call, so replacing it must go through updateParts to trigger a redraw.
   */
  private List<EntityAccessoryProduct$AcceProducts$AcceParts> parts;

  /**
   * The raw List is stored without a type check; its elements are cast to the parts type only when
   * read.
   */
  public PartsExpandableAdapter(ProductAccessoryActivity activity, List parts) {
    this.activity = activity;
    this.parts = parts;
  }

  public void updateParts(List<EntityAccessoryProduct$AcceProducts$AcceParts> parts) {
    this.parts = parts;
    notifyDataSetChanged();
  }

  @Override public int getGroupCount() {
    return parts.size();
  }

  @Override public int getChildrenCount(int groupPosition) {
    return parts.get(groupPosition).getPartsOptions().size();
  }

  @Override public Object getGroup(int groupPosition) {
    return parts.get(groupPosition);
  }

  @Override public Object getChild(int groupPosition, int childPosition) {
    return parts.get(groupPosition).getPartsOptions().get(childPosition);
  }

  @Override public long getGroupId(int groupPosition) {
    // Ids are plain positions and hasStableIds returns false, so rows are not tracked by id across
    // data changes.
    return groupPosition;
  }

  @Override public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    PartViewHolder holder;
    // A null convertView means a new row is inflated and its holder stored as the tag; otherwise
    // that holder is reused.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.activity).inflate(R.layout.list_item_part, parent, false);
      holder = new PartViewHolder(this);
      holder.titleView = (TextView) convertView.findViewById(R.id.part_title);
      holder.selectedView = (TextView) convertView.findViewById(R.id.part_selected);
      convertView.setTag(holder);
    } else {
      holder = (PartViewHolder) convertView.getTag();
    }
    holder.titleView.setText(parts.get(groupPosition).getPartsTitle());
    // The placeholder and grey colour are reset on each bind because a recycled row may still show
    // another part's choice.
    holder.selectedView.setText("请选择");
    holder.selectedView.setTextColor(activity.getColor2(R.color.gray_dark));
    String selectedTitle = parts.get(groupPosition).getSelectedOptionTitle();
    // Only a title that StringUtils2.isEmpty rejects as non-empty replaces the placeholder.
    if (!StringUtils2.isEmpty(selectedTitle)) {
      holder.selectedView.setText(selectedTitle);
      holder.selectedView.setTextColor(activity.getColor2(R.color.text));
    }
    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    OptionViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.activity).inflate(R.layout.list_item_option, parent, false);
      holder = new OptionViewHolder(this);
      holder.title = (TextView) convertView.findViewById(R.id.option_title);
      convertView.setTag(holder);
    } else {
      holder = (OptionViewHolder) convertView.getTag();
    }
    holder.title.setText(parts.get(groupPosition).getPartsOptions().get(childPosition).getOptionTitle());
    // Flags 1 and 2 mark an option as chosen
    if (parts.get(groupPosition).getPartsOptions().get(childPosition).getOptionFlag() == 1 || parts.get(groupPosition).getPartsOptions().get(childPosition).getOptionFlag() == 2) {
      holder.title.setTextColor(activity.getColor2(R.color.text));
    } else {
      holder.title.setTextColor(activity.getColor2(R.color.gray_dark));
    }
    return convertView;
  }

  /**
   * Every option is selectable, which lets the child click listener receive taps.
   */
  @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
