package com.solsarix.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that sits at the bottom of the screen across its full width, slides in from below and
 * closes on a touch outside it. The content is one root view; its own background shows, since the
 * window's is transparent.
 */
public class BottomSheet extends Dialog {

    private View rootLayout;

    /**
     * Sheet whose root is set later with setRootLayout.
     */
    protected BottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
    }

    /**
     * Sheet showing the given layout, inflated at once so subclasses can find its views in their
     * constructor.
     */
    public BottomSheet(Context context, int layoutResId) {
        this(context);
        setRootLayout(getLayoutInflater().inflate(layoutResId, null));
    }

    /**
     * Makes root the content. The width is set after setContentView, because installing the
     * content resets a floating window to wrap its content.
     */
    protected void setRootLayout(View root) {
        rootLayout = root;
        setContentView(root);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getRootLayout() {
        return rootLayout;
    }
}
