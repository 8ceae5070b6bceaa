/*
 * Starts MessageDetailActivity from the hosting MessageActivity, passing the tapped notice as its
 * "message" extra.
 */
package com.rallalor.save.worry.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.AnnouncementBo;

/**
 * Opens the tapped notice. getItemAtPosition skips the pull-to-refresh header, so list position 1
 * is row 0.
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        // The item is read through parent, so the header offset is already applied; an item that
        // is not an AnnouncementBo fails the cast.
        intent.putExtra("message", (AnnouncementBo) parent.getItemAtPosition(position));
        activity.startActivity(intent);
    }
}
