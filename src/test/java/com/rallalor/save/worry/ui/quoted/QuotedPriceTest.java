/*
 * Runs a dealer's quote from submission through edit, then the owner's view of it, against the
 * in-memory backend store. The dealer opens the wanted car, enters a discount and a take time, and
 * saves. On reopening, the dealer gets a prefilled form and changes the take time. The owner then
 * sees the quote count, opens the quote list, calls the dealer, which leaves a contact record, and
 * opens the quote's detail screen.
 */
package com.rallalor.save.worry.ui.quoted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

public class QuotedPriceTest extends AppTestBase {
    /**
     * One day in milliseconds, computed in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void aDealerQuotesAndEditsItAndTheOwnerSeesTheQuoteAndItsDetail() {
        Store.Account owner = SearchcarDetailActivityTest.checkedAccount("13600000001");
        String carNumber = backend.store().addSearchCar(owner.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI", "冰川白", "黑色",
                System.currentTimeMillis() + 7 * DAY);
        // The official price is what the quote price is derived from.
        backend.store().searchCar(carNumber).officialPrice = 321800;
        Store.Account dealer = SearchcarDetailActivityTest.checkedAccount("13600000002");
        logInAs(dealer);

        SearchcarDetailActivity detail = SearchcarDetailActivityTest.open(carNumber);
        click(detail, R.id.quote_btn);
        BaseRoboActivity form = start(BaseRoboActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        type(form, R.id.input_hangqi_value, "8000");
        click(form, R.id.header_right);
        // A discount alone is not enough: saving without a take time shows this validation toast.
        assertEquals(form.getString(R.string.validate_can_take_time), ShadowToast.getTextOfLatestToast());
        type(form, R.id.takeTimeInput, "7");
        click(form, R.id.header_right);
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).equals("报价提交成功"));
        List<Store.Quote> quotes = backend.store().quotes(carNumber);
        assertEquals(1, quotes.size());
        // The price is the official price less the discount, in units of ten thousand: 321800 −
        // 8000 = 313800, shown as 31.38万.
        assertEquals("31.38万", quotes.get(0).quotePrice);
        assertEquals(7, quotes.get(0).takeTime);

        form.finish();
        detail.finish();
        SearchcarDetailActivity reopened = SearchcarDetailActivityTest.open(carNumber);
        // Once the dealer has quoted, the action button reads as resubmit.
        assertEquals(reopened.getString(R.string.btn_resubmit_quote), text(reopened, R.id.sc_action_btn));
        click(reopened, R.id.quote_btn);
        BaseRoboActivity again = start(BaseRoboActivity.class, shadowOf(reopened).getNextStartedActivityForResult().intent);
        // The edit form is filled from the stored quote, so both earlier values come back.
        waitFor(() -> "7".equals(text(again, R.id.takeTimeInput)));
        assertEquals("8000", text(again, R.id.input_hangqi_value));
        type(again, R.id.takeTimeInput, "5");
        click(again, R.id.header_right);
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).equals("报价修改成功"));
        // Saving the edit updates the existing quote rather than adding a second one.
        assertEquals(5, backend.store().quotes(carNumber).get(0).takeTime);

        logInAs(owner);
        SearchcarDetailActivity own = SearchcarDetailActivityTest.open(carNumber);
        // The owner's quotes button shows the count of quotes, here 1.
        assertEquals(own.getString(R.string.wrap_number, 1), text(own, R.id.sc_quoted));
        click(own, R.id.sc_quoted);
        QuotedPriceActivity list = start(QuotedPriceActivity.class, nextStarted(own));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.priceList)).l();
        waitFor(() -> list.quotes.size() == 1);
        // Position header count is the first data row, since pull-to-refresh adds header views.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("31.38万", ((TextView) row.findViewById(R.id.price_view)).getText().toString());
        row.findViewById(R.id.call_button).performClick();
        // Confirming the call dialog writes a phone contact record, whose `carNumber` holds the
        // quote number, for the owner.
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> backend.store().contactRecords().stream().anyMatch(record -> record.kind.equals("phone")
                && record.carNumber.equals(backend.store().quotes(carNumber).get(0).quoteNumber) && record.userID == owner.userID));
        row.findViewById(R.id.root_quoted).performClick();
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        // Tapping the row starts the quote detail for result with code 783.
        assertEquals(783, open.requestCode);
        QuotedDetailsActivity details = start(QuotedDetailsActivity.class, open.intent);
        waitFor(() -> "31.38万".equals(text(details, R.id.quotePriceView)));
    }
}
