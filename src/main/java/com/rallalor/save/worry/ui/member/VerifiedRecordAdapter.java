/*
 * List adapter for verification records, where each row shows the reply time, a status icon, a
 * photo grid and HTML feedback. It uses the view-holder pattern: row views and the nested
 * PhotoGridAdapter are built once per new row and only refilled when the row is reused. The
 * holder's position is updated on every bind, which lets VerifiedRowClickListener find the record
 * behind a recycled row.
 */
package com.rallalor.save.worry.ui.member;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.VerifiedRecord;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;

import java.util.ArrayList;
import java.util.List;

class VerifiedRecordAdapter extends BaseAppAdapter {
    final VerifiedRecordActivity activity;

    public VerifiedRecordAdapter(VerifiedRecordActivity verifiedRecordActivity, Activity context, List<VerifiedRecord> items) {
        super(context, items);
        activity = verifiedRecordActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VerifiedRecordHolder holder;
        if (convertView == null) {
            // Inflated without attaching to the parent, because the ListView adds the row itself.
            convertView = mInflater.inflate(R.layout.item_verified_record, parent, false);
            holder = new VerifiedRecordHolder(activity);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            holder.imageGrid = (GridView) convertView.findViewById(R.id.gv_image);
            holder.feedbackText = (TextView) convertView.findViewById(R.id.tv_feedback);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status_icon);
            // Each holder owns its image list; setImages refills this same list and then notifies
            // the grid adapter built on it.
            holder.images = new ArrayList<>();
            holder.imageAdapter = new PhotoGridAdapter(mActivity, holder.images, false);
            holder.imageAdapter.setGridView(holder.imageGrid);
            holder.imageGrid.setAdapter(holder.imageAdapter);

            convertView.setTag(holder);
            // The click listener is set once per new row and reads the holder from the tag set
            // just above.
            convertView.setOnClickListener(new VerifiedRowClickListener(this));
        } else {
            holder = (VerifiedRecordHolder) convertView.getTag();
        }

        // Must be updated on every bind, because a recycled row may now show a different position.
        holder.position = position;
        VerifiedRecord rd = (VerifiedRecord) getItem(position);
        holder.dateText.setText(rd.getReplyTime());
        // Status 0 shows img_wait, 1 shows img_ok, and any other value, such as 2 or -1, shows
        // img_error.
        switch (rd.getStatus()) {
            case 0:
                holder.statusIcon.setImageResource(R.drawable.img_wait);
                break;
            case 1:
                holder.statusIcon.setImageResource(R.drawable.img_ok);
                break;
            default:
                holder.statusIcon.setImageResource(R.drawable.img_error);
                break;
        }
        holder.setImages(rd.getImages());

        String fb = rd.getFeedback();
        // A null feedback clears the text, so a recycled row does not keep the previous record's
        // feedback; non-null text is parsed as HTML.
        if (fb != null) {
            holder.feedbackText.setText(Html.fromHtml(fb));
        } else {
            holder.feedbackText.setText("");
        }

        return convertView;
    }
}
