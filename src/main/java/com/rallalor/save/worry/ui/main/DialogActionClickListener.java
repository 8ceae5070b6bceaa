/*
 * Runs the promotional dialog's action when its cover image is tapped. Activity type 1 opens
 * SPSellActivity, and any other type opens the web view with the item's content URL and title.
 * Both branches start from the dialog's stored context and then dismiss the dialog.
 */
package com.rallalor.save.worry.ui.main;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.entities.ActivityerInfo;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.sp.SPSellActivity;

class DialogActionClickListener implements View.OnClickListener {

    final ActivityerDialog dialog;

    final ActivityerInfo info;

    DialogActionClickListener(ActivityerDialog dialog, ActivityerInfo info) {
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (info.getActivityType() == 1) {
            dialog.context.startActivity(new Intent(dialog.context, SPSellActivity.class));
        } else {
            Intent intent = new Intent(dialog.context,
                    WebViewActivity.class);
            intent.putExtra("url", info.getContentUrl());
            intent.putExtra("title", info.getTitle());
            dialog.context.startActivity(intent);
        }
        dialog.dismiss();
    }
}
