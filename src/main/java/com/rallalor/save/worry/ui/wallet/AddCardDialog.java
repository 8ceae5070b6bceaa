/*
 * Builds the confirmation dialog shown before a card is submitted. It paints rounded backgrounds
 * on the top and bottom areas, copies the values typed into ActivityAddCard into the summary
 * views, and wires the two buttons. Cancel only dismisses the dialog, while commit calls
 * submitCard on the activity through DialogConfirmListener. The constructor reads
 * activity.cardType and the input fields once, so later edits to those inputs are not shown in an
 * already created dialog.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;

class AddCardDialog extends Dialog {
    final ActivityAddCard activity;

    public AddCardDialog(ActivityAddCard activity, Context context) {
        super(context, R.style.transparent_tip_dialog);
        this.activity = activity;
        setContentView(R.layout.layout_dialog_card_info);

        // rounded top corners
        float[] radius = new float[8];
        int value = AppPrefs.dpToPx(activity.mContext, 8f);
        // RoundRectShape takes eight radii, an x/y pair per corner starting at top-left and going
        // clockwise. This loop fills indexes 0 to 3, so only the top-left and top-right corners
        // are rounded, by value pixels (8dp converted through AppPrefs.dpToPx).
        for (int i = 0; i < 2; i++) {
            radius[i * 2] = value;
            radius[i * 2 + 1] = value;
        }
        RoundRectShape rr = new RoundRectShape(radius, null, null);
        ShapeDrawable bg = new ShapeDrawable(rr);
        bg.getPaint().setColor(Color.parseColor("#ecf8fd"));
        bg.getPaint().setStyle(Paint.Style.FILL);
        View top = findViewById(R.id.top);
        ViewHelper.setBackground(top, bg);


        // rounded bottom corners
        radius = new float[8];
        // Indexes 4 to 7 are the bottom-right and bottom-left pairs, so this shape is rounded only
        // at the bottom and its top corners stay square.
        for (int i = 2; i < 4; i++) {
            radius[i * 2] = value;
            radius[i * 2 + 1] = value;
        }
        rr = new RoundRectShape(radius, null, null);
        bg = new ShapeDrawable(rr);
        bg.getPaint().setColor(DrawableUtils.getColor(getContext(), R.color.navi_select));
        bg.getPaint().setStyle(Paint.Style.FILL);
        // The bottom shape goes on text_3, the same view that is later filled as t3 with the name
        // or the phone text.
        View bottom = findViewById(R.id.text_3);
        ViewHelper.setBackground(bottom, bg);

        TextView titleView = (TextView) findViewById(R.id.title);
        ImageView iconView = (ImageView) findViewById(R.id.card_icon);
        TextView t1 = (TextView) findViewById(R.id.text);
        TextView t2 = (TextView) findViewById(R.id.text_2);
        TextView t3 = (TextView) findViewById(R.id.text_3);
        TextView cancelView = (TextView) findViewById(R.id.cancel);
        TextView commitView = (TextView) findViewById(R.id.commit);
        // cardType 1 shows only the name and hides text_2. Any other value is treated as a bank
        // card and shows the bank, an optional branch and the phone.
        if (activity.cardType == 1) {
            iconView.setImageResource(R.drawable.ic_card_zhifubao);
            titleView.setText(R.string.bind_zhifubao);
            t1.setText(R.string.zhifubao);
            t2.setVisibility(View.GONE);
            t3.setText(ViewUtils2.getTrimmedText(activity.nameInput));
        } else {
            iconView.setImageResource(R.drawable.ic_card_yinhangka);
            titleView.setText(R.string.bank_card);
            t1.setText(ViewUtils2.getTrimmedText(activity.bankInput));
            String t = ViewUtils2.getTrimmedText(activity.branchInput);
            // An empty branch hides text_2 instead of leaving a blank line.
            if (StringUtils2.isEmpty(t))
                t2.setVisibility(View.GONE);
            else
                t2.setText(t);
            t3.setText(ViewUtils2.getTrimmedText(activity.phoneInput));
        }

        cancelView.setOnClickListener(new DialogDismissListener(this, activity));
        commitView.setOnClickListener(new DialogConfirmListener(this, activity));
    }
}
