/*
 * Decodes a device contact's photo off the UI thread and shows it in the holder that started it.
 * The id captured at construction is compared in showPhoto, which runs from onPostExecute on the
 * UI thread, with the holder's current requestId, so a result that arrives after the row was
 * rebound is dropped.
 */
package com.rallalor.save.worry.ui.member.mycontact;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.rallalor.save.worry.helper.DrawableUtils;

import java.io.IOException;
import java.io.InputStream;

class ContactPhotoTask extends AsyncTask<Uri, Void, Bitmap>
{
  final int requestId;
  final ContactHolder holder;

  ContactPhotoTask(ContactHolder viewHolder, int requestId)
  {
    this.holder = viewHolder;
    this.requestId = requestId;
  }

  protected Bitmap doInBackground(Uri[] uris)
  {
    return decodeContactPhoto(uris);
  }

  protected void onPostExecute(Bitmap bmp)
  {
    showPhoto(bmp);
  }

  protected Bitmap decodeContactPhoto(Uri[] params)
  {
    Bitmap photo = null;

    // Only the first URI is used; a null or empty array yields null, which showPhoto turns into
    // the default avatar.
    if ((params != null) && (params.length >= 1)) {
      Uri uri = params[0];
      ContentResolver cr = this.holder.owner.context.getContentResolver();
      InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(cr, uri);
      Bitmap bmp;
      try {
        bmp = BitmapFactory.decodeStream(is);
      } finally {
        if (is != null) {
          try {
            is.close();
          } catch (IOException ignored) {
          }
        }
      }

      if (bmp != null) {
        photo = DrawableUtils.toAvatarBitmap(bmp);
      }
    }
    return photo;
  }

  protected void showPhoto(Bitmap photo) {
    super.onPostExecute(photo);

    // Ignore results for a holder that has since been rebound
    if (this.requestId == this.holder.requestId)
      if (photo == null) {
        this.holder.showDefaultAvatar();
      } else {
        ImageView avatar = this.holder.avatarView;
        avatar.setImageBitmap(photo);
      }
  }
}
