/*
 * Holds the views of one tracking row, stored as the row's tag so recycled rows reuse them.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.widget.ImageView;
import android.widget.TextView;

public class TrackViewHolder {
	final LogisticsTrackAdapter adapter;
	public TextView titleText;
	public TextView timeText;
	public ImageView iconView;

	public TrackViewHolder(LogisticsTrackAdapter logisticsTrackAdapter) {
		adapter = logisticsTrackAdapter;
	}
}
