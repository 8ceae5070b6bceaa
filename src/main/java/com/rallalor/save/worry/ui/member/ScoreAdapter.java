/*
 * Binds each Score in the list to a listitem_score row that shows its time and details.
 */
package com.rallalor.save.worry.ui.member;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.Score;

import java.util.List;

class ScoreAdapter extends BaseAppAdapter<Score> {

    final IntegralActivity activity;

    public ScoreAdapter(IntegralActivity activity, Activity context, List<Score> list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in. Recycled rows keep old text,
        // so both fields are set on every bind.
        if (convertView == null) {
            // With a null parent, the root layout params from the row XML are not applied.
            convertView = mInflater.inflate(R.layout.listitem_score, null);
        }
        TextView timeText, detailsText;
        // findViewById runs on every bind because no view holder is cached on the row.
        timeText = (TextView) convertView.findViewById(R.id.time_text);
        detailsText = (TextView) convertView.findViewById(R.id.details_text);
        Score item = (Score) getItem(position);
        timeText.setText(item.getTime());
        detailsText.setText(item.getDetails());
        return convertView;
    }
}
