/*
 * Robolectric tests for the shared text-input screen, opened both from the colour chooser and
 * directly through intent extras. The first test follows a hand-typed exterior colour from the
 * chooser's list through the input screen, then through the interior-colour step, to the chooser's
 * final result. The second test checks the numeric mode's range check and its cut to two decimals.
 * Results move between screens by handing one screen's result intent to the other's shadow with
 * receiveResult.
 */
package com.rallalor.save.worry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.ui.chooser.ActivityColor;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class InputScreenTest extends AppTestBase {

    @Test
    public void aColourTypedByHandIsRequiredAndBecomesThePickedColour() {
        ActivityColor outer = start(ActivityColor.class, new Intent(app(), ActivityColor.class));
        ListView colours = ((PullToRefreshListView) outer.findViewById(R.id.pull_listview)).getRefreshableView();
        // Row 1 is the entry that opens free-text input rather than a fixed colour, which is why
        // an input screen is the next activity started for result.
        colours.performItemClick(colours.getAdapter().getView(1, null, colours), 1, colours.getAdapter().getItemId(1));
        ShadowActivity.IntentForResult inputStart = shadowOf(outer).getNextStartedActivityForResult();
        ActivityInput input = start(ActivityInput.class, inputStart.intent);
        assertEquals("输入外观颜色", ((TextView) input.findViewById(R.id.header_title)).getText().toString());

        click(input, R.id.header_right);
        // Confirming an empty field only shows the toast, and the screen stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        type(input, R.id.editText, "珊瑚橙");
        click(input, R.id.header_right);
        assertTrue(input.isFinishing());

        // Returning the typed colour makes the chooser ask next for the inner colour, so the outer
        // result only exists after that second answer.
        shadowOf(outer).receiveResult(inputStart.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        ShadowActivity.IntentForResult innerStart = shadowOf(outer).getNextStartedActivityForResult();
        assertTrue(innerStart.intent.getBooleanExtra("isInnerSide", false));
        Intent inner = new Intent().putExtra("innerSideColor", new CarColor("黑色"));
        shadowOf(outer).receiveResult(innerStart.intent, Activity.RESULT_OK, inner);
        // The outer colour in the final result is the typed one, not the colour supplied for the
        // inner side.
        assertEquals("珊瑚橙", ((CarColor) shadowOf(outer).getResultIntent().getSerializableExtra("outSideColor")).getColorName());
    }

    @Test
    public void aNumberOutsideItsRangeIsRefusedAndOnlyTwoDecimalsAreKept() {
        Intent asked = new Intent(app(), ActivityInput.class);
        asked.putExtra("INPUT_TITLE", "期望买价");
        // With INPUT_TYPE 2, min 1 and max 999, the value 1000 is refused with a message that
        // names both bounds.
        asked.putExtra("INPUT_TYPE", 2);
        asked.putExtra("INPUT_MIN_VALUE", 1);
        asked.putExtra("INPUT_MAX_VALUE", 999);
        ActivityInput input = start(ActivityInput.class, asked);

        type(input, R.id.editText, "1000");
        click(input, R.id.header_right);
        assertEquals("请输入1到999之间的数值", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        type(input, R.id.editText, "12.345");
        click(input, R.id.header_right);
        assertTrue(input.isFinishing());
        // The input 12.345 comes back as 12.34, so the third decimal is dropped, not rounded up to
        // 12.35.
        assertEquals("12.34", shadowOf(input).getResultIntent().getStringExtra("INPUTINFO"));
    }
}
