/*
 * Checks the points screen and the feedback screen, both opened from the member tab, against the
 * backend store. Opening the points screen signs in once and adds 5 points. The test then spends
 * 100 points on 30 days of membership and is refused a second time. The feedback test is refused a
 * text that is too short. It then attaches one photo through the album picker and sends a longer
 * text, which must reach the store with that image.
 */
package com.rallalor.save.worry.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.photoselector.c.b_2;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.Store;

public class PointsAndFeedbackTest extends AppTestBase {

    @Test
    public void signInOnceSeeThePointsHistoryAndSwapPointsForVipTime() {
        logIn("13500000021", "member2024");
        Store.Account account = backend.store().account("13500000021");
        account.score = 96;
        app().reLoadUserInfo();
        // The score is set in the store and reloaded so the points screen starts from 96.
        waitFor(() -> app().getUser_2().getScore() == 96);
        MemberFragment tab = MemberCentreTest.memberTab();

        IntegralActivity points = start(IntegralActivity.class, MemberCentreTest.open(tab, R.id.ll_score_btn));
        // Opening the screen signs in with no click: 96 + 5 = 101, with one history entry and the
        // button disabled as 已签到.
        waitFor(() -> points.scores.size() == 1 && "101".equals(points.scoreText.getText().toString()));
        assertEquals(101, account.score);
        assertEquals("已签到", points.signInButton.getText().toString());
        assertFalse(points.signInButton.isEnabled());
        assertEquals("每日签到 +5", points.scores.get(0).getDetails());

        BaseRoboActivity vip = start(BaseRoboActivity.class, MemberCentreTest.open(tab, R.id.ll_opern_vip_btn));
        waitFor(() -> "101".equals(((TextView) vip.findViewById(R.id.score)).getText().toString()));
        assertEquals("开通会员", ((TextView) vip.findViewById(R.id.action_text)).getText().toString());
        click(vip, R.id.action_text);
        assertEquals("确定使用100积分开通30天会员？", messageOf(messageDialog()));
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> "会员续期".equals(((TextView) vip.findViewById(R.id.action_text)).getText().toString()));
        assertEquals("您的会员过期时间还有30天", ((TextView) vip.findViewById(R.id.vip_status)).getText().toString());
        // Membership costs 100 of the 101 points, leaving 1, which is why the next press is
        // refused.
        assertEquals(1, account.score);
        assertTrue(account.vip);

        click(vip, R.id.action_text);
        assertEquals("您的积分不足以开通会员！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackRefusesTooShortATextAndSendsTextWithPhotos() throws IOException {
        logIn("13500000022", "member2024");
        MemberFragment tab = MemberCentreTest.memberTab();
        FeedbackActivity feedback = start(FeedbackActivity.class, MemberCentreTest.open(tab, R.id.feedback_item));

        // A short text padded with spaces is refused, and no feedback reaches the store.
        type(feedback, R.id.et_feedback, "  太短了  ");
        click(feedback, R.id.header_right);
        assertEquals(feedback.getString(R.string.msg_limit_feedback_count), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().feedbacks().isEmpty());

        GridView grid = feedback.findViewById(R.id.grid_image);
        // The add-photo cell is the grid's last item.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        // A two-byte file in the cache dir is enough to serve as a photo path. The picker's result
        // is passed back by hand with a photos extra that holds that path.
        File photo = new File(feedback.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{9, 9});
        }
        ArrayList<b_2> photos = new ArrayList<>();
        photos.add(new b_2(photo.getAbsolutePath()));
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));

        type(feedback, R.id.et_feedback, "希望寻车列表能按地区筛选，谢谢开发团队");
        click(feedback, R.id.header_right);
        waitFor(() -> messageDialog() != null);
        assertEquals("感谢您的反馈，我们会尽快处理", messageOf(messageDialog()));
        messageDialog().findViewById(R.id.one).performClick();
        // Closing the thanks dialog finishes the screen. The store then holds the sent text with
        // exactly one image.
        assertTrue(feedback.isFinishing());
        Store.Feedback sent = backend.store().feedbacks().get(0);
        assertEquals("希望寻车列表能按地区筛选，谢谢开发团队", sent.content);
        assertEquals(1, sent.images.size());
    }
}
