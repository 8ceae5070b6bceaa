/*
 * Drives the member plan screen end to end against the in-process backend store. It seeds an
 * account's check and auth statuses, its main brand and one verification record, then reloads the
 * user. It then checks the status labels, changes the main brand through the brand picker, and
 * opens the record list and one record's detail. Each screen is started on its own, so the
 * picker's result is handed back to the plan screen by hand with receiveResult.
 */
package com.rallalor.save.worry.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.member.info.MemberInfoPlanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

public class MemberProfileTest extends AppTestBase {

    @Test
    public void thePlanShowsTheStatusesChangesTheMainBrandsAndListsTheVerificationRecords() {
        // Store fields are set directly, so the app sees them only after reLoadUserInfo. Waiting
        // for the brand to read 奥迪 makes sure that reload has finished before the plan screen
        // reads the user.
        logIn("13500000011", "member2024");
        Store.Account account = backend.store().account("13500000011");
        account.checkStatus = 1;
        account.authStatus = 2;
        account.mainBrand = "奥迪";
        backend.store().addAuthRecord(account.userID, "李四", 2, "<b>照片不清晰</b>");
        app().reLoadUserInfo();
        waitFor(() -> "奥迪".equals(app().getUser_2().getMainBrand()));

        MemberFragment tab = MemberCentreTest.memberTab();
        MemberInfoPlanActivity plan = start(MemberInfoPlanActivity.class, MemberCentreTest.open(tab, R.id.ll_memberinfo_btn));
        // Indexes 1 and 2 into the status arrays match the checkStatus 1 and authStatus 2 set
        // above, and the screen wraps each label in parentheses.
        assertEquals("(" + plan.getResources().getStringArray(R.array.checkStatus)[1] + ")",
                MemberCentreTest.text(plan.getWindow().getDecorView(), R.id.statusView));
        assertEquals("(" + plan.getResources().getStringArray(R.array.authStatus)[2] + ")",
                MemberCentreTest.text(plan.getWindow().getDecorView(), R.id.authStatusView));

        click(plan, R.id.brandRow);
        ShadowActivity.IntentForResult pick = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(345, pick.requestCode);
        BaseRoboActivity picker = start(BaseRoboActivity.class, pick.intent);
        ListView brands = ((PullToRefreshListView) picker.findViewById(R.id.listview)).l();
        waitFor(() -> brands.getAdapter().getCount() > 3);
        brands.performItemClick(brands.getAdapter().getView(2, null, brands), 2, 2);
        click(picker, R.id.header_right);
        messageDialog().findViewById(R.id.one).performClick();
        shadowOf(plan).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The picked brand reaches the store through a request. The test first waits for the
        // stored value to move off 奥迪, then waits for the brand row to show that same value.
        waitFor(() -> !"奥迪".equals(account.mainBrand));
        String saved = account.mainBrand;
        assertNotEquals("", saved);
        waitFor(() -> saved.equals(MemberCentreTest.text(plan.getWindow().getDecorView(), R.id.brandText)));

        click(plan, R.id.verifiedRecordRow);
        ShadowActivity.IntentForResult records = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(124, records.requestCode);
        VerifiedRecordActivity list = start(VerifiedRecordActivity.class, records.intent);
        assertNotNull(list.findViewById(R.id.header_right));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.ui_lv_verification_record)).l();
        waitFor(() -> list.adapter.getCount() == 1);
        letRequestsEnd();
        // letRequestsEnd lets pending requests finish first, so the count of 1 shows that opening
        // the screen requested the record list exactly once.
        assertEquals(1, backend.calls("v2/wh/personalCenter/authRecordList.json"));
        assertEquals(1, list.adapter.getCount());
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, first);
        IdentityVerifiedDetailsActivity detail = start(IdentityVerifiedDetailsActivity.class, nextStarted(list));
        assertEquals("李四", detail.remarkText.getText().toString());
        // The record was stored with a bold tag around its text, and the detail shows that text
        // with the markup removed.
        assertEquals("照片不清晰", detail.feedbackText.getText().toString());
    }
}
