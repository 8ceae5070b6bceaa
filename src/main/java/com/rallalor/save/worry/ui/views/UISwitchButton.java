/*
 * Draws an on/off switch from scaled bitmaps instead of the CheckBox's own rendering, keeping its
 * own checked flag, thumb position and listeners. Touches drag the thumb between minThumbX and
 * maxThumbX; a short tap posts SwitchClickRunnable, or calls performClick directly if posting
 * fails, while a drag release starts an animation toward pendingChecked. startAnimation runs
 * SwitchAnimRunnable, animationStep moves the thumb by one 16 ms frame, and reaching either end
 * commits the state through setCheckedDelayed 10 ms later. postRunnable queues work on
 * UpdateHandler as message 1000 after 16 ms.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.rallalor.save.worry.R;

public class UISwitchButton extends CheckBox {
	private Bitmap bitmapOn;
	private Bitmap bitmapOff;
	private Bitmap thumbBitmap;
	private Bitmap thumbPressedBitmap;
	private Bitmap thumbImage;
	private Bitmap backgroundImage;
	private float switchWidth;
	private float switchHeight;
	private float thumbWidth;
	private float minThumbX;
	private float maxThumbX;
	private float thumbX;
	/**
	 * Thumb position when the current touch began: the end that matches the checked state.
	 */
	private float dragStartX;
	private Paint paint;
	private RectF clipRect;
	private float downX;
	private float downY;
	/**
	 * A release counts as a tap only when it moved less than touchSlop on both axes and lasted
	 * under pressDuration.
	 */
	private int touchSlop;
	private int pressDuration;
	/**
	 * State a drag release animates toward, updated on each move.
	 */
	private boolean pendingChecked;
	/**
	 * Guards against nested listener calls when a listener changes the state from inside its
	 * callback.
	 */
	private boolean notifying;
	private OnCheckedChangeListener checkedListener;
	private OnCheckedChangeListener secondCheckedListener;

	public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public UISwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public UISwitchButton(Context context) {
		this(context, null);
	}

	private void initView(Context context, AttributeSet attrs) {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		Resources res = context.getResources();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SwitchButton);
		int bitmapOnId = R.drawable.ic_onoff_on;
		int bitmapOffId = R.drawable.ic_onoff_off;
		int thumbId = R.drawable.ic_onoff_thumb;
		int thumbPressedId = R.drawable.ic_onoff_thumb_on;
		int width = a.getDimensionPixelSize(0, 0);
		int height = a.getDimensionPixelSize(1, 0);
		a.recycle();
		// Missing or non-positive sizes fall back to 82 by 50 pixels.
		if (width <= 0 || height <= 0) {
			width = 82;
			height = 50;
		} else {
			// keep the 82:50 aspect ratio of the images
			float ratio = (float) width / (float) height;
			// E.g. 100 by 50 has ratio 2, above 1.64, so width becomes (int)(50 * 1.64) = 82; 100
			// by 100 has ratio 1, so height becomes (int)(100 / 1.64) = 60.
			float originRatio = 82F / 50F;
			if (ratio > originRatio) {
				width = (int) (height * originRatio);
			} else if (ratio < originRatio) {
				height = (int) (width / originRatio);
			}
		}
		this.pressDuration = (ViewConfiguration.getPressedStateDuration() + ViewConfiguration
				.getTapTimeout());
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		bitmapOn = BitmapFactory.decodeResource(res, bitmapOnId);
        bitmapOff = BitmapFactory.decodeResource(res, bitmapOffId);
        thumbBitmap = BitmapFactory.decodeResource(res, thumbId);
        thumbPressedBitmap = BitmapFactory.decodeResource(res,
                thumbPressedId);
		
        bitmapOn = Bitmap.createScaledBitmap(bitmapOn, width, height, true);
        bitmapOff = Bitmap.createScaledBitmap(bitmapOff, width, height, true);
        // The thumbs are scaled to a square of the switch height, so maxThumbX is width minus
        // height, 32 for 82 by 50.
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, height, height, true);
        thumbPressedBitmap = Bitmap.createScaledBitmap(thumbPressedBitmap, height, height, true);
        
        this.thumbImage = this.thumbBitmap;
        // checked already holds its initial true here, so the switch starts drawn on with the
        // thumb at maxThumbX.
        this.backgroundImage = this.checked ? this.bitmapOn
                : this.bitmapOff;
        this.switchWidth = this.bitmapOn.getWidth();
        this.switchHeight = this.bitmapOn.getHeight();
        this.thumbWidth = this.thumbBitmap.getWidth();
        this.minThumbX = 0.0F;
        this.maxThumbX = (this.switchWidth - this.thumbWidth);
        this.thumbX = (this.checked ? this.maxThumbX : this.minThumbX);
        // Converts the 350 per-second distance to pixels with rounding; at density 2 it is 700 px
        // per second.
        this.animSpeed = (int) (this.animDistance
                * res.getDisplayMetrics().density + 0.5F);
        this.clipRect = new RectF(0.0F, 0.0F, this.switchWidth,
                this.switchHeight);
	}

	private final int enabledAlpha = 255;
	private boolean checked = true;
	private Handler handler = new UpdateHandler(this);
	
	@Override
	public void setEnabled(boolean enabled) {
		// Disabled switches draw at 85 of 255 alpha (256 / 3), applied through onDraw's layer.
		this.alpha = (enabled ? enabledAlpha : 256 / 3);
		super.setEnabled(enabled);
	}

	public boolean isChecked() {
		return this.checked;
	}

	public void toggle() {
		setChecked(!this.checked);
	}

	private void setCheckedDelayed(final boolean checked) {
		postDelayed(new SwitchCheckRunnable(this, checked), 10L);
	}

	public void setChecked(boolean checked) {
		// Setting the current value again does nothing, including no listener calls; thumbX and
		// the background are snapped to the new state so drawing matches the flag.
		if (this.checked != checked) {
			this.checked = checked;
			this.thumbX = (this.checked ? this.maxThumbX : this.minThumbX);
			this.backgroundImage = (this.checked ? this.bitmapOn
					: this.bitmapOff);
			invalidate();
			// While notifying is true, a nested setChecked from a listener still changes state but
			// its own listener calls are skipped.
			if (!this.notifying) {
				this.notifying = true;
				if (this.checkedListener != null) {
					this.checkedListener.onCheckedChanged(this, this.checked);
				}
				if (this.secondCheckedListener != null) {
					this.secondCheckedListener.onCheckedChanged(this,
							this.checked);
				}
				this.notifying = false;
			}
		}
	}

	public void setChecked(boolean checked, boolean withAnimation) {
		if (this.checked != checked) {
			this.checked = checked;
			this.thumbX = (this.checked ? this.maxThumbX : this.minThumbX);
			this.backgroundImage = (this.checked ? this.bitmapOn
					: this.bitmapOff);
			invalidate();
			// Here listeners are called only when the second argument is true; with false the
			// change is silent.
			if ((withAnimation) && (!this.notifying)) {
				this.notifying = true;
				if (this.checkedListener != null) {
					this.checkedListener.onCheckedChanged(this, this.checked);
				}
				if (this.secondCheckedListener != null) {
					this.secondCheckedListener.onCheckedChanged(this,
							this.checked);
				}
				this.notifying = false;
			}
		}
	}

	/**
	 * Stored here rather than passed to CheckBox, so only this class's setChecked methods call it.
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean flag1 = true;
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		float xx = Math.abs(x - this.downX);
		float yy = Math.abs(y - this.downY);
		float time;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			ViewParent parent = getParent();
			if (parent != null) {
				// Stops scrolling parents from intercepting the horizontal drag.
				parent.requestDisallowInterceptTouchEvent(true);
			}
			this.downX = x;
			this.downY = y;
			this.thumbImage = this.thumbPressedBitmap;
			this.dragStartX = (this.checked ? this.maxThumbX : this.minThumbX);
			break;
		case MotionEvent.ACTION_MOVE:
			time = (float) (event.getEventTime() - event.getDownTime());

			// The thumb follows the finger's offset from the down position and is clamped to the
			// track.
			this.thumbX = (this.dragStartX + event.getX() - this.downX);
			if (this.thumbX >= this.maxThumbX) {
				this.thumbX = this.maxThumbX;
			}
			if (this.thumbX <= this.minThumbX) {
				this.thumbX = this.minThumbX;
			}
			boolean flag7;
			// pendingChecked turns true once the thumb passes the middle of the track: for 82 by
			// 50 that is thumbX above 41 - 25 = 16, half of maxThumbX.
			if (this.thumbX > this.switchWidth / 2.0F - this.thumbWidth / 2.0F) {
				flag7 = true;
			} else {
				flag7 = false;
			}
			this.pendingChecked = flag7;
			break;
		case MotionEvent.ACTION_UP:
			this.thumbImage = this.thumbBitmap;
			time = (float) (event.getEventTime() - event.getDownTime());
			if ((yy < this.touchSlop) && (xx < this.touchSlop)
					&& (time < this.pressDuration)) {
				if (this.clickRunnable == null) {
					this.clickRunnable = new SwitchClickRunnable(this);
				}
				// If the runnable cannot be queued, the click runs at once.
				if (!post(this.clickRunnable)) {
					performClick();
				}
			} else {
				startAnimation(this.pendingChecked);
			}
			break;
		}

		invalidate();
		// Events are consumed only while the switch is enabled.
		return isEnabled();
	}

	private SwitchClickRunnable clickRunnable;

	public boolean performClick() {
		// Animates toward the opposite state; the superclass click handling is not called, so the
		// CheckBox's own toggle does not run.
		startAnimation(!this.checked);
		return true;
	}

	private int alpha = 255;

	protected void onDraw(Canvas canvas) {
		// The layer spans clipRect with the current alpha, so the disabled fade applies to
		// background and thumb alike; the CheckBox's own drawing is skipped.
		canvas.saveLayerAlpha(this.clipRect, this.alpha, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawBitmap(this.backgroundImage, 0.0F, 0.0F, this.paint);
        canvas.drawBitmap(this.thumbImage, this.thumbX, 0.0F, this.paint);
        canvas.restore();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Size is fixed by the scaled bitmaps whatever the measure specs ask for.
		setMeasuredDimension((int) this.switchWidth, (int) this.switchHeight);
	}

	boolean animating;
	private float animSpeed;
	private float animPosition;
	private float animVelocity;
	private final float animDistance = 350.0F;

	private void startAnimation(boolean checked) {
		this.animating = true;
		// The sign picks the direction: positive moves toward maxThumbX.
		this.animVelocity = (checked ? this.animSpeed : -this.animSpeed);
		this.animPosition = this.thumbX;
		new SwitchAnimRunnable(this).run();
	}

	private void stopAnimation() {
		this.animating = false;
	}

	final void animationStep() {
		// Each step assumes a 16 ms frame: at 700 px per second the thumb moves 11.2 px, so a full
		// 32 px travel takes 3 steps.
		float f = 16.0F;
		this.animPosition += this.animVelocity * f / 1000.0F;

		// At either end animating is cleared, the thumb is clamped, and the matching state is
		// committed 10 ms later.
		if (this.animPosition <= this.minThumbX) {
			stopAnimation();
			this.animPosition = this.minThumbX;
			setCheckedDelayed(false);
		} else if (this.animPosition >= this.maxThumbX) {
			stopAnimation();
			this.animPosition = this.maxThumbX;
			setCheckedDelayed(true);
		}
		this.thumbX = this.animPosition;
		invalidate();
	}
	
	public void postRunnable(Runnable runnable) {
		Message msg = new Message();
		msg.what = 1000;
		msg.obj = runnable;
		this.handler.sendMessageDelayed(msg, 16L);
	}
}
