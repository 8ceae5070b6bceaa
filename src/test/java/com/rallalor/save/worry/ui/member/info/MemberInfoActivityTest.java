/*
 * Fills the member info form for a shop account through its text fields, the business-nature
 * dialog, the area picker and the brand picker. It then submits the form and checks both the
 * stored account and a reopened form. The brand picker's result is copied back by hand with
 * receiveResult, and the reopened form reads the saved values after reLoadUserInfo.
 */
package com.rallalor.save.worry.ui.member.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class MemberInfoActivityTest extends AppTestBase {

    @Test
    public void fillTheProfileWithBrandAndAreaPickersSaveItAndSeeItComeBack() {
        logIn("13400000001", "shop2024pw");
        MemberInfoActivity form = start(MemberInfoActivity.class, new Intent());
        type(form, R.id.name, "李经理");
        type(form, R.id.officePhone, "010-88886666");
        type(form, R.id.businessName, "安心汽车贸易");
        type(form, R.id.address, "建国路1号");

        click(form, R.id.businessNature);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "4S店");
        assertEquals("4S店", text(form, R.id.businessNature));

        click(form, R.id.area);
        Dialog areaPicker = ShadowDialog.getLatestDialog();
        // The area picker is confirmed only after AreaDao has province data. No area is chosen, so
        // the test only requires some area text to appear.
        waitFor(() -> AreaDao.ForProvinces() != null);
        areaPicker.findViewById(R.id.action_layout_confirm).performClick();
        waitFor(() -> text(form, R.id.area).length() > 0);

        click(form, R.id.main_brands);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(345, pick.requestCode);
        BaseRoboActivity picker = start(BaseRoboActivity.class, pick.intent);
        ListView brands = ((PullToRefreshListView) picker.findViewById(R.id.listview)).l();
        waitFor(() -> brands.getAdapter().getCount() > 2);
        brands.performItemClick(brands.getAdapter().getView(1, null, brands), 1, 1);
        click(picker, R.id.header_right);
        Dialog confirmBrand = messageDialog();
        assertTrue(messageOf(confirmBrand).startsWith("请确定您的主营品牌是:"));
        confirmBrand.findViewById(R.id.one).performClick();
        // Confirming the brand finishes the picker. Each activity here is started on its own, so
        // its result intent is then delivered to the form by hand.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        String brand = text(form, R.id.main_brands);
        assertFalse(brand.isEmpty());

        click(form, R.id.viewSubmitButton);
        messageDialog().findViewById(R.id.one).performClick();
        // Submitting first asks for confirmation, then reports success in a second dialog once the
        // request returns.
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).startsWith("信息提交成功"));

        Store.Account saved = backend.store().account("13400000001");
        assertEquals("李经理", saved.userName);
        assertEquals("4S店", saved.businessNature);
        assertEquals(brand, saved.mainBrand);
        assertEquals(text(form, R.id.area), saved.area);
        assertEquals(2, saved.checkStatus);

        app().reLoadUserInfo();
        waitFor(() -> "李经理".equals(app().getUser_2().getUserName()));
        MemberInfoActivity again = start(MemberInfoActivity.class, new Intent());
        assertEquals("安心汽车贸易", text(again, R.id.businessName));
        assertEquals(brand, text(again, R.id.main_brands));
        // The reopened form is filled from the reloaded user, and the name field is locked after
        // submission.
        assertFalse(again.findViewById(R.id.name).isEnabled());
    }
}
