/*
 * Drives the search-car detail screen end to end against the backend store. A second checked
 * dealer quotes, calls and shares an owner's valid search, and is refused a quote on an expired
 * one. The owner then edits and deletes the search. Accounts and cars are written into the store
 * before logInAs and open, so each screen loads them on its first fetch. open starts the screen
 * from a minimal list row and waits for the stored brand and series to show. checkedAccount
 * supplies accounts whose checkStatus allows quoting and contact.
 */
package com.rallalor.save.worry.ui.searchcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.quoted.QuotedPriceSubmitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import backend.Store;

public class SearchcarDetailActivityTest extends AppTestBase {
    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000. It puts one car's deadline seven
     * days ahead and the other's one day behind.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void anotherDealerQuotesReportsAndSharesItAndTheOwnerEditsAndDeletesIt() {
        Store.Account owner = checkedAccount("13500000082");
        String carNumber = backend.store().addSearchCar(owner.userID, "奥迪", "奥迪A6L", "2024款 45 TFSI", "星辰蓝", "棕色",
                System.currentTimeMillis() + 7 * DAY);
        // Its deadline one day in the past makes this the expired car, used below to check that
        // quoting is refused.
        String expired = backend.store().addSearchCar(owner.userID, "宝马", "宝马3系", "2024款 325Li", "矿石白", "黑色",
                System.currentTimeMillis() - DAY);
        // Until logInAs(owner), the viewer is a different checked account, so the screen shows the
        // non-owner quote, call and share actions.
        logInAs(checkedAccount("13500000081"));

        SearchcarDetailActivity detail = open(carNumber);
        click(detail, R.id.quote_btn);
        ShadowActivity.IntentForResult quote = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(291, quote.requestCode);
        // The quote screen is driven by a helper. The intent carries a key under
        // "BaseActivityHelper" that ActivityHelper.getObject resolves to a
        // QuotedPriceSubmitActivity instance.
        assertTrue(ActivityHelper.getObject(quote.intent.getStringExtra("BaseActivityHelper")) instanceof QuotedPriceSubmitActivity);

        click(detail, R.id.btn_call);
        // Confirms the call dialog. The store must then hold a "verify" contact for this car by
        // the logged-in user before the dial intent is checked.
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> backend.store().contactRecords().stream().anyMatch(record -> record.kind.equals("verify")
                && record.carNumber.equals(carNumber) && record.userID == app().getUser_2().getUserID()));
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivityForResult().intent.getAction());

        click(detail, R.id.header_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        assertEquals("寻 奥迪 奥迪A6L", OnekeyShare.lastParams.toMap().get("title"));

        SearchcarDetailActivity old = open(expired);
        click(old, R.id.quote_btn);
        assertEquals(old.getString(R.string.must_exceeded), messageOf(messageDialog()));
        // A null next activity shows that the refusal dialog came instead of the quote screen, not
        // before it.
        assertEquals(null, shadowOf(old).getNextStartedActivityForResult());

        logInAs(owner);
        SearchcarDetailActivity own = open(carNumber);
        // For the owner the switcher shows child 1, the view that holds the edit and delete
        // buttons clicked next.
        assertEquals(1, ((ViewSwitcher) own.findViewById(R.id.search_progress)).getDisplayedChild());
        click(own, R.id.edit_btn);
        ShadowActivity.IntentForResult edit = shadowOf(own).getNextStartedActivityForResult();
        assertEquals(324, edit.requestCode);
        assertEquals(EntrustSearchcarActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertTrue(edit.intent.getBooleanExtra("isEdit", false));

        click(own, R.id.delete_btn);
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(own::isFinishing);
        // Deleting finishes the screen with result code -12 and the car number under
        // "SearchNumber". The store marks the car deleted instead of dropping it.
        assertEquals(-12, shadowOf(own).getResultCode());
        assertEquals(carNumber, shadowOf(own).getResultIntent().getStringExtra("SearchNumber"));
        assertTrue(backend.store().searchCar(carNumber).deleted);
    }

    /** The detail as a list row opens it, once the stand-in's copy has filled it. */
    public static SearchcarDetailActivity open(String carNumber) {
        // Only the car number and carID go into the row, so everything else the screen shows must
        // come from its own fetch.
        Store.SearchCar stored = backend.store().searchCar(carNumber);
        SearchCarBo row = new SearchCarBo();
        row.setCarNumber(carNumber);
        row.setCarID(stored.carID);
        SearchcarDetailActivity detail = start(SearchcarDetailActivity.class,
                new Intent().putExtra("car", row).putExtra("isPersonIn", false));
        String shown = stored.carBrand + " " + stored.carSeries;
        // Waiting for the brand and series text, e.g. "奥迪 奥迪A6L", is what makes the returned
        // screen loaded.
        waitFor(() -> shown.equals(((TextView) detail.findViewById(R.id.sc_brand_series)).getText().toString()));
        return detail;
    }

    /** An account whose profile the backend has checked, so it may quote and contact. */
    public static Store.Account checkedAccount(String phone) {
        // The password is derived from the phone, e.g. "pass13500000081". checkStatus 1 marks the
        // profile checked.
        Store.Account account = backend.store().addAccount(phone, "pass" + phone, null);
        account.checkStatus = 1;
        return account;
    }
}
