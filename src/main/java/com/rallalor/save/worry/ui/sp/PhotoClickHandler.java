/*
 * Callback for a tapped photo, receiving the tapped view and its page position.
 */
package com.rallalor.save.worry.ui.sp;

import android.view.View;

interface PhotoClickHandler {
    void onPhotoClick(View imageView, int position);
}
