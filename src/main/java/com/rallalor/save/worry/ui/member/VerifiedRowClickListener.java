/*
 * Row click handler installed by VerifiedRecordAdapter. It takes the holder from the clicked row's
 * tag, looks up the record at the holder's current position and opens
 * IdentityVerifiedDetailsActivity with that record as the "record" extra.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.entity.VerifiedRecord;

class VerifiedRowClickListener implements View.OnClickListener {
    final VerifiedRecordAdapter adapter;

    VerifiedRowClickListener(VerifiedRecordAdapter verifiedRecordAdapter) {
        adapter = verifiedRecordAdapter;
    }

    @Override
    public void onClick(View view) {
        // The view is the row itself, whose tag the adapter set to its holder.
        VerifiedRecordHolder holder = (VerifiedRecordHolder) view.getTag();
        VerifiedRecord rd = (VerifiedRecord) adapter.getItem(holder.position);
        Intent intent = new Intent(adapter.activity.mContext, IdentityVerifiedDetailsActivity.class);
        intent.putExtra("record", rd);
        adapter.activity.startActivity(intent);
    }
}
