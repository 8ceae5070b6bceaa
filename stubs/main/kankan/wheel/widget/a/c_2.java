// Stand-in for the obfuscated android-wheel library: c_2 is the array wheel adapter (text items).
package kankan.wheel.widget.a;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows each item's toString() in a centred single-line TextView. Subclasses may override the item
 * text a(int), the count a() and the item view a(int, View, ViewGroup).
 */
public class c_2<T> implements e {

    private static final int TEXT_COLOR = 0xFF585858;

    protected Context b;
    private final T[] items;
    private int textSize = 24;

    public c_2(Context context, T[] items) {
        this.b = context;
        this.items = items;
    }

    /**
     * The text of item index, or null outside the items.
     */
    public CharSequence a(int index) {
        if (items != null && index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int a() {
        return items == null ? 0 : items.length;
    }

    @Override
    public View a(int index, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = new TextView(b);
            a(textView);
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(a(index));
        return textView;
    }

    /**
     * Applies the item text style: colour, centred, text size in sp, one line, bold sans serif.
     */
    protected void a(TextView view) {
        view.setTextColor(TEXT_COLOR);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    /**
     * Text size in sp for item views styled after this call.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
