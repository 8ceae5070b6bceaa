package com.solsarix.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsarix.base.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing rows above a separate cancel row. Rows are added with addTextSheets (plain
 * text, not clickable) and addButtonSheets (clickable), then submit builds the views.
 * <p>
 * Every row is numbered by the order it was added, from 0, text rows included. A sheet with the
 * prompt text "请选择" followed by two buttons reports the buttons as 1 and 2; a sheet of buttons
 * only reports them from 0. Tapping a button or the cancel row closes the sheet, then tells the
 * listener.
 */
public class ActionSheet extends BottomSheet {

    /**
     * Receives taps on the sheet's buttons and on its cancel row.
     */
    public interface OnActionSheetSelected {

        /**
         * @param position the button's number among all rows of the sheet
         */
        void onClickContentSheet(View view, int position);

        void onClickCancelSheet(View view);
    }

    /**
     * Listener for callers that only handle the buttons; cancelling does nothing.
     */
    public abstract static class OnContentSheetSelected implements OnActionSheetSelected {

        @Override
        public void onClickCancelSheet(View view) {
        }
    }

    /**
     * Listener told only which row was chosen, with the same numbering as
     * OnActionSheetSelected.onClickContentSheet. Cancelling is not reported.
     */
    public interface onActionSheetSelected {

        void onActionSheetSelected(int which);
    }

    private static final int COLOR_SHEET = Color.WHITE;
    private static final int COLOR_PRESSED = 0xFFE6E6E6;
    private static final int COLOR_DIVIDER = 0xFFDDDDDD;
    private static final int COLOR_TEXT_SHEET = 0xFF888888;
    private static final int COLOR_BUTTON_SHEET = 0xFF333333;
    private static final int COLOR_CANCEL = 0xFFD32F2F;

    private static final String CANCEL_TEXT = "取消";

    /**
     * Rows in the order they were added; the index is the row's number.
     */
    private final List<Sheet> sheets = new ArrayList<Sheet>();

    private OnActionSheetSelected listener;

    public ActionSheet(Context context) {
        super(context);
    }

    /**
     * Sheet with the title as text row 0, then one button per item numbered from 1, and a cancel
     * row. An empty title is not shown but still takes number 0.
     */
    public static ActionSheet defaultActionSheet(Context context, String title, String[] items,
            OnActionSheetSelected listener) {
        ActionSheet sheet = new ActionSheet(context);
        sheet.addTextSheets(new CharSequence[] { title });
        sheet.addButtonSheets(items);
        sheet.setOnActionSheetSelected(listener);
        sheet.submit();
        return sheet;
    }

    public static ActionSheet defaultActionSheet(Context context, int titleResId, String[] items,
            OnActionSheetSelected listener) {
        return defaultActionSheet(context, context.getString(titleResId), items, listener);
    }

    public static ActionSheet defaultActionSheet(Context context, int titleResId, String[] items,
            onActionSheetSelected listener) {
        return defaultActionSheet(context, context.getString(titleResId), items, adapt(listener));
    }

    public void addTextSheets(CharSequence[] texts) {
        for (CharSequence text : texts) {
            sheets.add(new Sheet(text, false));
        }
    }

    public void addButtonSheets(String[] texts) {
        for (String text : texts) {
            sheets.add(new Sheet(text, true));
        }
    }

    public void addButtonSheets(int[] textResIds) {
        String[] texts = new String[textResIds.length];
        for (int i = 0; i < textResIds.length; i++) {
            texts[i] = getContext().getString(textResIds[i]);
        }
        addButtonSheets(texts);
    }

    /**
     * May be called before or after submit; the listener is read when a row is tapped.
     */
    public void setOnActionSheetSelected(OnActionSheetSelected listener) {
        this.listener = listener;
    }

    public void setOnActionSheetSelected(onActionSheetSelected listener) {
        setOnActionSheetSelected(adapt(listener));
    }

    /**
     * Builds the sheet from the rows added so far: a white block of rows divided by lines, and
     * below it, apart, a white cancel row in red bold text.
     */
    public void submit() {
        Context context = getContext();
        int gap = BaseUtils.dip2px(context, 8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(gap, gap, gap, gap);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundDrawable(roundedRect(context, COLOR_SHEET));
        for (int i = 0; i < sheets.size(); i++) {
            Sheet sheet = sheets.get(i);
            // An empty text row, such as a blank title, keeps its number but is not shown.
            if (!sheet.button && TextUtils.isEmpty(sheet.text)) {
                continue;
            }
            if (content.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(COLOR_DIVIDER);
                content.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            content.addView(sheet.button ? buttonRow(context, sheet.text, i)
                    : textRow(context, sheet.text));
        }
        if (content.getChildCount() > 0) {
            root.addView(content);
        }

        TextView cancel = row(context, CANCEL_TEXT, 16, COLOR_CANCEL);
        cancel.setTypeface(Typeface.DEFAULT_BOLD);
        cancel.setBackgroundDrawable(pressable(roundedRect(context, COLOR_PRESSED),
                roundedRect(context, COLOR_SHEET)));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClickCancelSheet(view);
                }
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (root.getChildCount() > 0) {
            cancelParams.topMargin = gap;
        }
        root.addView(cancel, cancelParams);

        setRootLayout(root);
    }

    private TextView textRow(Context context, CharSequence text) {
        return row(context, text, 13, COLOR_TEXT_SHEET);
    }

    private TextView buttonRow(Context context, CharSequence text, final int position) {
        TextView row = row(context, text, 16, COLOR_BUTTON_SHEET);
        row.setBackgroundDrawable(pressable(new ColorDrawable(COLOR_PRESSED),
                new ColorDrawable(Color.TRANSPARENT)));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClickContentSheet(view, position);
                }
            }
        });
        return row;
    }

    /**
     * Centered text at least 48dp high.
     */
    private static TextView row(Context context, CharSequence text, int textSizeSp, int color) {
        TextView row = new TextView(context);
        int padding = BaseUtils.dip2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setMinHeight(BaseUtils.dip2px(context, 48));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        row.setTextColor(color);
        row.setText(text);
        return row;
    }

    private static Drawable roundedRect(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(BaseUtils.dip2px(context, 6));
        return drawable;
    }

    private static Drawable pressable(Drawable pressed, Drawable normal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
        drawable.addState(new int[0], normal);
        return drawable;
    }

    private static OnActionSheetSelected adapt(final onActionSheetSelected listener) {
        if (listener == null) {
            return null;
        }
        return new OnContentSheetSelected() {
            @Override
            public void onClickContentSheet(View view, int position) {
                listener.onActionSheetSelected(position);
            }
        };
    }

    private static final class Sheet {
        final CharSequence text;
        final boolean button;

        Sheet(CharSequence text, boolean button) {
            this.text = text;
            this.button = button;
        }
    }
}
