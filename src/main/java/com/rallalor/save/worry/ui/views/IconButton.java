/*
 * Centres a button's text together with its left and/or right compound icons as one group.
 * setCompoundDrawablesWithIntrinsicBounds records which sides carry icons and their combined
 * intrinsic width, and initAttrs reads the gap between icon and text. onLayout turns those values
 * plus the measured text width into horizontal padding and compound-drawable padding after each
 * layout pass. The setters call requestLayout so the padding is recomputed.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.rallalor.save.worry.R;

public class IconButton extends Button{
	/**
	 * Gap in pixels between an icon and the text; it stays 0 for buttons built with the
	 * one-argument constructor, which skips initAttrs.
	 */
	protected int iconPadding;
	protected int iconWidth;
    protected SideMode iconPosition;
    Rect textBounds = new Rect();

	public IconButton(Context context) {
		super(context);
	}

	public IconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	public IconButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(attrs);
	}
	
	protected void initAttrs(AttributeSet attrs) {
		if (textBounds == null) {
            textBounds = new Rect();
        }
		// Reads the first attribute of the IconButton styleable as a pixel size, defaulting to 0
		// when absent; the array is recycled right after.
		TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.IconButton);
		setIconPadding(a.getDimensionPixelSize(0, 0));
		a.recycle();
	}
	
	public void setIconPadding(int paddingPixels) {
        iconPadding = paddingPixels;
        requestLayout();
    }
	
	@Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint textPaint = getPaint();
        String text = getText().toString();
        int textWidth = 0;
        String textContent = "";
        // The widest line is picked by character count, keeping the first of equal-length lines;
        // empty text splits to one empty string and measures 0.
        String textC[] = text.split("\n");
        if(textC != null && textC.length > 0){
        	for(String str : textC){
        		if(str.length() > textContent.length()){
        			textContent = str;
        		}
        	}
        }
        textPaint.getTextBounds(textContent, 0, textContent.length(), textBounds);
        textWidth = textBounds.width();
        // iconWidth already holds the sum of both icons, only the padding is doubled
        int iconsWidth = iconWidth;
        int totalDrawablePadding = iconPadding;
        if (iconPosition == SideMode.LEFT_AND_RIGHT) {
            totalDrawablePadding *= 2;
        }
        int contentWidth = iconsWidth + totalDrawablePadding + textWidth;
        // sidePadding is half of the width not used by icons, padding and text; e.g. width 400
        // with one 48 px icon, 8 px padding and 120 px text gives content 176 and sidePadding 200
        // - 88 = 112.
        int sidePadding = (int) ((getWidth() / 2.0) - (contentWidth / 2.0));
        // With those numbers the drawable padding becomes 8 - 112 = -104.
        setCompoundDrawablePadding(-sidePadding + iconPadding);
        // Only the sides that hold an icon get sidePadding; the other horizontal padding is
        // zeroed, while top and bottom padding are kept.
        switch (iconPosition) {
            case LEFT:
                setPadding(sidePadding, getPaddingTop(), 0, getPaddingBottom());
                break;
            case RIGHT:
                setPadding(0, getPaddingTop(), sidePadding, getPaddingBottom());
                break;
            case LEFT_AND_RIGHT:
                setPadding(sidePadding, getPaddingTop(), sidePadding, getPaddingBottom());
                break;
            case NONE:
            default:
                setPadding(0, getPaddingTop(), 0, getPaddingBottom());
        }
    }
    
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Top and bottom drawables are passed to the superclass but play no part in iconWidth or
        // iconPosition; with no side icons, iconWidth is left unchanged.
        if (left != null && right != null) {
            iconWidth = left.getIntrinsicWidth() + right.getIntrinsicWidth();
            iconPosition = SideMode.LEFT_AND_RIGHT;
        } else if (left != null) {
            iconWidth = left.getIntrinsicWidth();
            iconPosition = SideMode.LEFT;
        } else if (right != null) {
            iconWidth = right.getIntrinsicWidth();
            iconPosition = SideMode.RIGHT;
        } else {
            iconPosition = SideMode.NONE;
        }
        requestLayout();
    }
}
