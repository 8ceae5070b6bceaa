// Stand-in for the GridPasswordView library: a row of six PIN cells filled from the number keyboard.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The digits go into a hidden number field; each cell shows a dot for a digit entered. A tap on the
 * row opens the number keyboard. The listener hears every change (a) and a full row (b), also when
 * the digits are set with setPassword.
 */
public class GridPasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    private final EditText input;
    private final TextView[] cells = new TextView[LENGTH];
    private h listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        addView(input, new LayoutParams(1, LayoutParams.MATCH_PARENT));

        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(0xFF333333);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, 0xFFCCCCCC);
            cell.setBackground(border);
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s.length());
                String password = s.toString();
                if (listener != null) {
                    listener.a(password);
                    if (password.length() == LENGTH) {
                        listener.b(password);
                    }
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void showDigits(int count) {
        for (int i = 0; i < LENGTH; i++) {
            cells[i].setText(i < count ? "●" : "");
        }
    }

    public void setOnPasswordChangedListener(h listener) {
        this.listener = listener;
    }

    /** Fills the cells with password, at most six characters ("" clears them). */
    public void setPassword(String password) {
        input.setText(password);
    }

    /** The digits entered. */
    public String c() {
        return input.getText().toString();
    }

    /** Clears the cells. */
    public void d() {
        setPassword("");
    }

    /** Closes the number keyboard. */
    public void b() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
}
