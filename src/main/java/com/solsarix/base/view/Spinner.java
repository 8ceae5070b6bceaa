/*
 * Provides a numeric stepper made of an inflated layout with plus and minus buttons around an
 * editable number field, kept inside a min/max range. Button clicks and setNumber go through one
 * range check. Typing is clamped by a text watcher that rewrites the field and then stores the
 * parsed value. Both paths report changes through OnNumberChangedListener with the old and new
 * value, and button clicks also reach OnButtonClickListener. Constructors load the child views and
 * settings first, then initView wires the listeners and applies the text style.
 */
package com.solsarix.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solsarix.base.R;
import com.solsarix.base.utils.BaseUtils;

/**
 * 加减组件
 * 
 */
public class Spinner extends LinearLayout {

    private Button plusBtn;

    private Button minusBtn;

    private EditText numberInput;

    /**
     * Amount added by plus and taken away by minus; setStep accepts any int, including zero or
     * negative values.
     */
    int step;

    /**
     * Current value; setNumber and the text watcher both change it and compare against it to
     * decide whether to notify.
     */
    int number;

    private int textColor;

    private float textSize;

    /**
     * Boxed bounds, both inclusive; they unbox in each comparison and in the int getters.
     */
    Integer minNumber;

    Integer maxNumber;

    /**
     * Stored and returned only; the getters give null until the matching setter runs.
     */
    private Integer minLength;

    private Integer maxLength;

    private boolean inputtable;

    private static final int DEFAULT_STEP = 1;

    private static final int DEFAULT_NUMBER = 0;

    private static final Integer DEFAULT_MINNUMBER = Integer.MIN_VALUE;

    private static final Integer DEFAULT_MAXNUMBER = Integer.MAX_VALUE;

    private static final float DEFAULT_TEXTSIZE = 14f;

    private static final int DEFAULT_TEXTCOLOR = Color.DKGRAY;

    private static final boolean DEFAULT_INPUTTABLE = true;

    OnButtonClickListener onButtonClickListener;

    OnNumberChangedListener onNumberChangedListener;

    public interface OnNumberChangedListener {

        /**
         * Receives the stored value before the change and the new one; from setNumber it fires
         * before the field is updated, so getNumber still returns the old value inside the
         * callback.
         */
        void onNumberChanged(int beforeNumber,int afterNumber);
    }

    public interface OnButtonClickListener {

        void onPlusButtonClick(View view,int number);

        void onMinusButtonClick(View view,int number);
    }

    public Spinner(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.spinner, this);
        plusBtn = (Button)findViewById(R.id.plus_btn);
        minusBtn = (Button)findViewById(R.id.minus_btn);
        numberInput = (EditText)findViewById(R.id.number_input);
        step = DEFAULT_STEP;
        number = DEFAULT_NUMBER;
        textColor = DEFAULT_TEXTCOLOR;
        textSize = DEFAULT_TEXTSIZE;
        minNumber = DEFAULT_MINNUMBER;
        maxNumber = DEFAULT_MAXNUMBER;
        inputtable = DEFAULT_INPUTTABLE;
        initView();
    }

    @SuppressLint("Recycle")
    public Spinner(Context context,AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.spinner, this);
        plusBtn = (Button)findViewById(R.id.plus_btn);
        minusBtn = (Button)findViewById(R.id.minus_btn);
        numberInput = (EditText)findViewById(R.id.number_input);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Spinner);
        step = typedArray.getInteger(R.styleable.Spinner_step,DEFAULT_STEP);
        number = typedArray.getInteger(R.styleable.Spinner_number,DEFAULT_NUMBER);
        textColor = typedArray.getColor(R.styleable.Spinner_textColor,DEFAULT_TEXTCOLOR);
        // getDimension yields pixels, so dividing by scaledDensity gives back the sp value that
        // setTextSize applies with COMPLEX_UNIT_SP; the default goes through BaseUtils.sp2px first
        // so it takes the same division.
        textSize = typedArray.getDimension(R.styleable.Spinner_textSize, BaseUtils.sp2px(context,DEFAULT_TEXTSIZE)) / context.getResources().getDisplayMetrics().scaledDensity;
        minNumber = typedArray.getInteger(R.styleable.Spinner_minNumber,DEFAULT_MINNUMBER);
        maxNumber = typedArray.getInteger(R.styleable.Spinner_maxNumber,DEFAULT_MAXNUMBER);
        inputtable = typedArray.getBoolean(R.styleable.Spinner_inputtable,DEFAULT_INPUTTABLE);
        typedArray.recycle();
        initView();
    }

    private void initView(){
        // Runs before the text watcher below is attached, so filling the field here skips the
        // clamping code; number already equals this value, so no change is reported.
        setNumber(number);
        plusBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // If the sum is out of range setNumber ignores it, yet the callback below still
                // fires: with max 10, number 9 and step 2, 11 is rejected and onPlusButtonClick
                // receives 9.
                setNumber(number + step);
                if(null != onButtonClickListener){
                    onButtonClickListener.onPlusButtonClick(view,number);
                }
            }
        });
        minusBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                setNumber(number - step);
                if(null != onButtonClickListener){
                    onButtonClickListener.onMinusButtonClick(view,number);
                }
            }
        });
        numberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0,int arg1,int arg2,int arg3) {}

            @Override
            public void beforeTextChanged(CharSequence arg0,int arg1,int arg2,int arg3) {}

            @Override
            public void afterTextChanged(Editable flag) {

                // An emptied field is rewritten to "0", so the parse below always has digits to
                // read. Replacing the text runs this callback again on the new text, which
                // clamps it and stores the value.
                if(null == flag.toString() || flag.toString().trim().isEmpty()){
                    flag.replace(0,flag.length(),"0");
                }
                // The text is pulled back to the nearest bound here; the value that remains is
                // stored below.
                if(Integer.valueOf(flag.toString()) > maxNumber){
                    flag.replace(0,flag.length(),String.valueOf(maxNumber));
                }
                else if(Integer.valueOf(flag.toString()) < minNumber){
                    flag.replace(0,flag.length(),String.valueOf(minNumber));
                }
                else{
                    // Drops one leading zero per pass; the delete re-enters this watcher, so "007"
                    // becomes "07" and then "7" before the outer call parses it.
                    if(flag.length() > 1 && flag.toString().indexOf("0") == 0){
                        flag.delete(0,1);
                    }
                }
                // After a rewrite the nested call has already stored the value, so here typed
                // equals number and no second notice is sent: typing 150 with max 100 stores and
                // reports 100 once.
                int typed = Integer.valueOf(flag.toString());
                if(typed != number){
                    if(null != onNumberChangedListener){
                        onNumberChangedListener.onNumberChanged(number,typed);
                    }
                    number = typed;
                }
            }
        });
        // Only the field follows inputtable; the buttons stay usable, and a later setEnabled(true)
        // enables the field as well.
        numberInput.setEnabled(inputtable);
        setTextColor(textColor);
        setTextSize(textSize);
    }

    @Override
    public void setEnabled(boolean enabled) {

        // The null checks let this run before the constructor has looked up the child views.
        if(null != plusBtn){
            plusBtn.setEnabled(enabled);
        }
        if(null != minusBtn){
            minusBtn.setEnabled(enabled);
        }
        if(null != numberInput){
            numberInput.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    public int getNumber() {

        return number;
    }

    public void setNumber(int number) {

        // Values outside [minNumber, maxNumber] are ignored
        if(null != numberInput && number >= minNumber && number <= maxNumber){
            if(this.number != number && null != onNumberChangedListener){
                onNumberChangedListener.onNumberChanged(this.number,number);
            }
            this.number = number;
            String numberStr = String.valueOf(number);
            // setText runs the text watcher, which finds the text already equal to number and so
            // neither rewrites nor reports it again.
            numberInput.setText(numberStr);
            // Moves the cursor to the end so further typing appends to the number.
            numberInput.setSelection(numberStr.length());
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onBtnClickEvent) {

        this.onButtonClickListener = onBtnClickEvent;
    }

    public int getStep() {

        return step;
    }

    public void setStep(int step) {

        this.step = step;
    }

    public int getTextColor() {

        return textColor;
    }

    public void setTextColor(int textColor) {

        this.textColor = textColor;
        if(null != numberInput){
            numberInput.setTextColor(textColor);
            invalidate();
        }
    }

    public float getTextSize() {

        return textSize;
    }

    public void setTextSize(float textSize) {

        this.textSize = textSize;
        if(null != numberInput){
            // The stored size is treated as sp, matching the conversion in the attribute
            // constructor.
            numberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP,this.textSize);
            invalidate();
        }
    }


    public int getMaxNumber() {
        return maxNumber;
    }

    public int getMinNumber() {
        return minNumber;
    }
    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    /**
     * Changing a bound does not recheck the current number; only later setNumber calls and edits
     * are checked against it.
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setOnNumberChangedListener(OnNumberChangedListener onNumberChangedListener) {
        this.onNumberChangedListener = onNumberChangedListener;
    }
}
