/*
 * Single-line TextView set to scroll its text as a marquee, with a repeat limit of 6. It reports
 * itself as focused at all times.
 */
package com.rallalor.save.worry.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        setupMarquee();
    }

    public MarqueeTextView(Context context) {
        super(context);
        setupMarquee();
    }

    /**
     * A marquee ellipsize only runs on a focused view, so always returning true keeps it moving
     * without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    private void setupMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(6);
        setFocusable(true);
        setSingleLine(true);
    }
}
