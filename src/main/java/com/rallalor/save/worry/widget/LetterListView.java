/*
 * Vertical index bar that draws a list of labels and reports the one under the finger. onDraw lays
 * out cell height and top offset from the view height. dispatchTouchEvent reuses those values to
 * map a touch y to an index, so hits follow the last drawn layout. The highlighted index and the
 * touching flag are shared between touch handling and drawing, and each change triggers
 * invalidate.
 */
package com.rallalor.save.worry.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solsarix.base.utils.BaseUtils;

public class LetterListView extends View {

    /**
     * Null means touches still highlight nothing and report nothing.
     */
    private StringCallback listener;
    /**
     * Default set of 27 labels: "#" followed by A to Z.
     */
    private String[] letters = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * -1 means no label is highlighted; it is reset to -1 when a touch ends.
     */
    private int selectedIndex = -1;

    private boolean touching = false;

    private Paint paint = new Paint();

    /**
     * Derived from 14dp in each constructor, so label size scales with screen density.
     */
    private int textSize = 0;
    public LetterListView(Context context) {
        super(context);
        textSize = BaseUtils.dip2px(getContext(), 14);
    }
    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = BaseUtils.dip2px(getContext(), 14);
    }
    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textSize = BaseUtils.dip2px(getContext(), 14);
    }
    /**
     * Type 1 prepends one extra label, giving 28 entries; any other type restores the default 27.
     * No redraw is requested, so the new set appears on the next draw.
     */
    public void setType(int type){
        switch (type){
            case 1: letters = new String[]{
                    "已入住","#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                    "S", "T", "U", "V", "W", "X", "Y", "Z"

            };
                break;
            default:
                letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                        "S", "T", "U", "V", "W", "X", "Y", "Z"

                };
                break;
        }

    }
    /**
     * Accepts any array. Null or empty makes touches a no-op and drawing stop early.
     */
    public void setShow(String[] strings){
        letters = strings;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true still consumes the touch even when there is nothing to pick.
        if(letters==null||letters.length<1){
            return true;
        }
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelected = selectedIndex;
        // This local shadows the field; the field changes only inside the switch.
        int selectedIndex;
        if(y<topOffset){
            selectedIndex = 0;
        }else{
            // Uses the layout from the last onDraw. For example, with offset 66 and cell height
            // 84, y = 200 gives (200-66)/84 = 1, the second label. Values past the end clamp to
            // the last label.
            selectedIndex = (int)((y-topOffset)/cellHeight);
            if(selectedIndex>letters.length-1){
                selectedIndex = letters.length-1;
            }

        }
        final StringCallback call = listener;
        switch (action) {
            // Clearing the index lets the next touch report a label again, even the same one.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                this.selectedIndex =  -1;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // After a reset the old index is -1, so a press reports its label at once. The
                // highlight is stored only when a listener exists.
                if (oldSelected != selectedIndex && call!=null&&selectedIndex>=0&&selectedIndex<=letters.length) {
                    call.accept(letters[selectedIndex]);
                    this.selectedIndex  = selectedIndex ;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelected != selectedIndex && call!=null&&selectedIndex>=0&&selectedIndex<letters.length) {
                    call.accept(letters[selectedIndex]);
                    this.selectedIndex  = selectedIndex ;
                    invalidate();
                }

                break;
        }
        return true;
    }
    /**
     * Written by onDraw and read by dispatchTouchEvent; all three are zero until the first draw.
     */
    int topOffset = 0;
    int cellHeight = 0;
    int cellPadding = 0;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(letters==null||letters.length<1){
            return;
        }
        if(touching){
            canvas.drawColor(Color.parseColor("#10000000"));
        }
        final int viewHeight = getHeight();
        final int viewWidth = getWidth();
        topOffset = 0;
        cellHeight = 0;
        cellPadding = 0;
        // Three layouts, shown here with 42px text and 27 labels (1134px). On a 1000px view, cells
        // are 42px and overflow the bottom. On a 2400px view, 2268 < 2400, so cells are 84px,
        // centred with offset 66. On a 1500px view, cells are 1500/27 = 55px.
        if(textSize*letters.length>viewHeight){
            cellHeight = textSize;
        }else if(textSize*letters.length*2<viewHeight){
            cellHeight = textSize*2;
            topOffset = (viewHeight-cellHeight*letters.length)/2;
        }else{
            cellHeight = viewHeight/letters.length;
        }
        // Used as the gap below each baseline, e.g. (55-42)/2 = 6.
        cellPadding = (cellHeight - textSize) / 2;
        for (int index=0;index<letters.length;index++) {
            paint.setColor(Color.parseColor("#23ade4"));
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            if(index == selectedIndex){
                paint.setColor(Color.parseColor("#c1372b"));
                paint.setFakeBoldText(true);
            }
            float xPosition = viewWidth/2- paint.measureText(letters[index])/2;
            // Baseline sits at the bottom of cell index+1, raised by the padding.
            float yPositon = topOffset+(index+1)*cellHeight -  cellPadding;
            canvas.drawText(letters[index], xPosition, yPositon, paint);
            // Reset clears the fake-bold flag set for the highlighted label, so the next label
            // starts plain.
            paint.reset();
        }

    }
    public void setOnTouchLetterChangeLister(StringCallback lister){
        listener = lister;
    }

}
