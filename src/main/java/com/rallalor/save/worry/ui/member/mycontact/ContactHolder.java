/*
 * Binds one contact row and loads its avatar. ContactListAdapter.getView fills the view fields and
 * position, then calls one of the two load methods: a URL goes to CarWebApi, and a device photo
 * URI goes to a ContactPhotoTask that later shows the photo or calls showDefaultAvatar. A click on
 * the invite button opens a confirm dialog whose InviteClickListener sends an SMS invite.
 */
package com.rallalor.save.worry.ui.member.mycontact;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseHolder;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;

class ContactHolder extends BaseHolder
    implements View.OnClickListener
{
  // Incremented on each avatar load so stale async results can be ignored
  int requestId = 0;
  /**
   * Adapter that supplies the context, the contacts list and the five default avatars.
   */
  final ContactListAdapter owner;
  public TextView sortLetterView;
  public TextView nameView;
  public TextView phoneView;
  public ImageView avatarView;
  public TextView inviteButton;

  ContactHolder(ContactListAdapter contactListAdapter)
  {
    this.owner = contactListAdapter;
  }

  public void loadAvatarUrl(String imageUrl)
  {
    // Bumping the id makes any photo task still pending for this holder drop its result, so a
    // recycled row does not get the previous contact's photo.
    this.requestId += 1;

    if (StringUtils2.isEmpty(imageUrl)) {
      showDefaultAvatar();
    } else {
      Drawable defaultAvatarDrawable = (Drawable)this.owner.avatarDrawables.get(this.position % 5);

      CarWebApi.showCircularImageView(this.avatarView, imageUrl, defaultAvatarDrawable);
    }
  }

  public void loadAvatarUri(Uri photoUri) {
    this.requestId += 1;
    int requestId = this.requestId;

    if (photoUri == null) {
      showDefaultAvatar();
    } else {
      ContactPhotoTask task = new ContactPhotoTask(this, requestId);
      task.execute(new Uri[] { photoUri });
    }
  }

  final void showDefaultAvatar() {
    // Rotates over the adapter's five defaults, e.g. position 7 uses index 2.
    int avatarIndex = this.position % 5;

    this.avatarView.setImageDrawable((Drawable)this.owner.avatarDrawables.get(avatarIndex));
  }

  public void onClick(View v) {
    if (v.getId() == R.id.text_invite) {
      // Reads the item using the position last set by getView.
      SortModel item = (SortModel)this.owner.contacts.get(this.position);
      if (ToastUtil.canShowDialog(this.owner.context))
        ToastUtil.showConfirmDialog(this.owner.context, "是否邀请好友 " + item.getName(), new InviteClickListener(this, item));
    }
  }
}
