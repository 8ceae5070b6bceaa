/*
 * Feeds a ListView of contacts grouped by sort letter. getView reuses rows through ContactHolder
 * and shows a letter header on the first row of each letter group. When fromNet is set it loads an
 * avatar URL and shows a disabled status label; otherwise it loads the device photo and shows an
 * enabled invite button. Holders and their photo tasks reach back through the holder's owner for
 * context, contacts and avatarDrawables, so setContacts changes what every row reads on its next
 * bind.
 */
package com.rallalor.save.worry.ui.member.mycontact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.DrawableUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ContactListAdapter extends BaseAdapter implements SectionIndexer
{
  Context context;
  private List<SortModel> items;
  List<SortModel> contacts;

  public ContactListAdapter(Context context, List<SortModel> contacts)
  {
    this.context = context;
    items = new ArrayList<SortModel>();
    // A null list becomes an empty one, so getCount and getView never dereference null.
    if (contacts == null) {
      this.contacts = new ArrayList();
    } else {
      this.contacts = contacts;
    }
    // Exactly five defaults are added, and ContactHolder indexes them with position % 5, so this
    // count and that modulus must change together.
    avatarDrawables = new ArrayList();
    avatarDrawables.add(context.getResources().getDrawable(
            R.drawable.layer_30_avatar01));
    avatarDrawables.add(context.getResources().getDrawable(
            R.drawable.layer_31_avatar02));
    avatarDrawables.add(context.getResources().getDrawable(
            R.drawable.layer_32_avatar03));
    avatarDrawables.add(context.getResources().getDrawable(
            R.drawable.layer_33_avatar04));
    avatarDrawables.add(context.getResources().getDrawable(
            R.drawable.layer_34_avatar05));
  }

  public String[] getSectionLetters()
  {
    // Collects distinct sortLetters in first-seen order, e.g. A, A, B, # gives [A, B, #]; with no
    // contacts the method returns null, not an empty array.
    List mSections = new ArrayList(20);
    for (SortModel sortModel : contacts) {
      if (!mSections.contains(sortModel.sortLetters)) {
        mSections.add(sortModel.sortLetters);
      }
    }
    String[] sections = null;
    if (mSections.size() > 0) {
      sections = new String[mSections.size()];
      int i = 0;
      for (Iterator iterator = mSections.iterator(); iterator.hasNext(); ) {
        sections[i] = ((String) iterator.next());
        i++;
      }
    }

    return sections;
  }

  public void setContacts(List<SortModel> contacts)
  {
    if (contacts == null) {
      this.contacts = new ArrayList();
    } else {
      // The caller's list is kept rather than copied, so later changes to it show up after the
      // next notifyDataSetChanged.
      this.contacts = contacts;
    }
    notifyDataSetChanged();
  }

  public int getCount()
  {
    return this.contacts.size();
  }

  public Object getItem(int position)
  {
    return this.contacts.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  @SuppressLint({"InflateParams"})
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ContactHolder holder = null;
    View view = null;

    if (convertView == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_contact_01, parent, false);
      holder = new ContactHolder(this);
      holder.sortLetterView = ((TextView) view.findViewById(R.id.sort_letter_tv));
      holder.nameView = ((TextView) view.findViewById(R.id.text_user_name));
      holder.phoneView = ((TextView) view.findViewById(R.id.text_phone));
      holder.avatarView = ((ImageView) view.findViewById(R.id.image_icon));
      holder.inviteButton = ((TextView) view.findViewById(R.id.text_invite));
      DrawableUtils.applyColorStyle(holder.avatarView, DrawableUtils.createColorStyle(-7829368));
      holder.avatarView.setTag(R.id.avatar, Integer.valueOf(1));
      // The listener is set once per created row and the holder reads its current position on
      // click, so rebinding only needs the position update below.
      holder.inviteButton.setOnClickListener(holder);
      view.setTag(holder);
    }
    else
    {
      holder = (ContactHolder)convertView.getTag();
      view = convertView;
    }
    // Must be set before the avatar loads, because they pick the default drawable from it.
    holder.position = position;
    SortModel contact = contacts.get(position);

    // Show the letter header only on the first item of each section
    int section = getSectionForPosition(position);
    int nextPosition = getPositionForSection(section);
    // E.g. with sortLetters A, A, B, row 1 has section 65, whose first row is 0, so its header is
    // hidden.
    if (position == nextPosition) {
      holder.sortLetterView.setVisibility(View.VISIBLE);
      holder.sortLetterView.setText(contact.sortLetters);
    } else {
      holder.sortLetterView.setVisibility(View.GONE);
    }
    holder.nameView.setText(contact.getName());
    holder.phoneView.setText(contact.getPhone());
    // Text, background, color and enabled state are set in both branches because a recycled row
    // keeps whatever the previous contact left.
    if (contact.fromNet) {
      holder.loadAvatarUrl(contact.userHead);
      holder.inviteButton.setText("已入住");
      holder.inviteButton.setBackgroundResource(0);
      holder.inviteButton.setTextColor(this.context.getResources().getColor(R.color.gray_text));
    } else {
      holder.loadAvatarUri(contact.photoUri);
      holder.inviteButton.setText("邀请");
      holder.inviteButton.setBackgroundResource(R.drawable.bt_green_s);
      holder.inviteButton.setTextColor(this.context.getResources().getColor(R.color.white));
    }
    holder.inviteButton.setEnabled(!contact.fromNet);
    return view;
  }

  public int getSectionForPosition(int position)
  {
    // Returns the char code of the first sort letter, e.g. "B" gives 66; an empty sortLetters
    // throws StringIndexOutOfBoundsException.
    return contacts.get(position)
            .sortLetters.charAt(0);
  }

  public int getPositionForSection(int section)
  {
    // Linear scan for the first contact whose upper-cased first letter equals the code, or -1 when
    // none does.
    for (int i = 0; i < getCount(); i++) {
      String sortStr = ((SortModel) contacts.get(i)).sortLetters;
      if (sortStr.toUpperCase(Locale.CHINESE).charAt(0) == section)
        return i;
    }
    return -1;
  }

  public Object[] getSections()
  {
    return null;
  }

  /**
   * Filled in the constructor and read by ContactHolder for placeholders and fallback avatars.
   */
  List<Drawable> avatarDrawables;
}
