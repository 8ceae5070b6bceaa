/*
 * Opens IdentityVerifiedDetailsActivity for the tapped row and passes its VerifiedRecord under the
 * "record" extra. The cast requires the list's adapter to hold a VerifiedRecord at that position.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.VerifiedRecord;

class VerifiedItemClickListener implements AdapterView.OnItemClickListener {
    final VerifiedRecordActivity activity;

    VerifiedItemClickListener(VerifiedRecordActivity verifiedRecordActivity) {
        activity = verifiedRecordActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.mContext, IdentityVerifiedDetailsActivity.class);
        intent.putExtra("record", (VerifiedRecord) adapterView.getItemAtPosition(position));
        activity.startActivity(intent);
    }
}
