package com.rallalor.save.worry.ui.member.mycontact;

import com.rallalor.save.worry.widget.StringCallback;

/**
 * Scrolls the contact list to the first row of the touched index letter.
 */
class ContactLetterListener implements StringCallback {
    final ActivityMyContact activity;

    ContactLetterListener(ActivityMyContact activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String letter) {
        int position = activity.adapter.getPositionForSection(letter.charAt(0));
        if (position >= 0) {
            activity.listView.setSelection(position);
        }
    }
}
