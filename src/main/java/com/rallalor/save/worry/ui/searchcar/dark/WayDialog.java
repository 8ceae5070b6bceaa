/*
 * Shows a full-screen, undimmed dialog offering two ways to search for a car plus a cancel button.
 * The two choice buttons shrink while pressed through a spring and click on release. Each choice
 * starts its screen with request code 567 from the helper's activity, or from its fragment when no
 * activity is set, and any click dismisses the dialog.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.searchcar.EntrustSearchcarActivity;

class WayDialog extends Dialog implements View.OnClickListener {
    private final WayDialogHelper owner;
    private View entrustView;
    private View searchView;
    private View cancelView;

    public WayDialog(final WayDialogHelper helper, Activity activity) {
        super(activity, R.style.Theme_Dialog_Translucent);
        this.owner = helper;
        setContentView(R.layout.dialog_way);
        // The window fills the screen with full opacity, and dimAmount 0 leaves the content behind
        // undimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0f; // 去背景遮盖
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);

        cancelView = findViewById(R.id.btnCancel);
        entrustView = findViewById(R.id.btnSellEntrust);
        searchView = findViewById(R.id.btnSearchPrice);

        // Cancel gets no spring, so it reacts only as a plain click that dismisses.
        cancelView.setOnClickListener(this);
        entrustView.setOnClickListener(this);
        searchView.setOnClickListener(this);

        attachSpring(entrustView);
        attachSpring(searchView);
    }

    // Shrinks the view while pressed and clicks it when released inside its bounds
    @SuppressLint("NewApi")
    private void attachSpring(View targetView) {
        // Each button gets its own spring, so pressing one does not scale the other.
        Spring spring = SpringSystem.create().createSpring();
        spring.addListener(new SpringScaleListener(this, targetView));
        targetView.setOnTouchListener(new SpringTouchListener(this, spring));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSellEntrust:
                Intent intent = new Intent(getContext(), EntrustSearchcarActivity.class);
                intent.putExtra("isEdit", false);
                // With no activity the launch goes through the fragment, so the result returns to
                // the fragment's onActivityResult.
                if (owner.activity == null) {
                    owner.fragment.startActivityForResult(intent, 567);
                } else {
                    owner.activity.startActivityForResult(intent, 567);
                }
                break;
            case R.id.btnSearchPrice:
                if (owner.activity == null) {
                    new SearchCarPriceActivity().startActivityForResult(owner.fragment, 567);
                } else {
                    new SearchCarPriceActivity().startActivityForResult(owner.activity, 567);
                }
                break;
        }
        // Runs for every click, including cancel, which matches no case.
        dismiss();
    }
}
