/*
 * Checks the wallet's bill list and frozen-money list against records written straight into the
 * store. Bills load a first page of 20 and the rest on a pull-up, and a tapped row opens a detail
 * screen with its amounts. The frozen list shows both freezes, the released one included, newest
 * first. Bill types past 5 get their own labels. pullUp imitates the user's gesture with real
 * touch events, and home() waits for the wallet home to show loaded data before rows are opened.
 */
package com.rallalor.save.worry.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;

import backend.Store;

public class WalletHistoryTest extends WalletTestBase {

    /** Scrolls the list to its end and drags it up, as a user pulls to load the next page. */
    static void pullUp(PullToRefreshListView pull) {
        ListView list = pull.l();
        // Scrolls one list height at a time until the last row is visible, with a cap of 100 steps
        // so a list that stops scrolling cannot loop forever.
        for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        // The drag starts 10 pixels above the bottom edge, so the touch lands inside the list.
        float y = pull.getHeight() - 10f;
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 pixels each, 10 ms apart, drag the list up 600 pixels in all.
        for (int step = 1; step <= 10; step++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        // Lifting at the end of the drag releases the pull, so the list can ask for its next page.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    private static ActivityMyWallet home() {
        ActivityMyWallet home = start(ActivityMyWallet.class, new Intent());
        // Each caller funds the wallet first, so the total leaves 0.00 once the wallet data have
        // loaded.
        waitFor(() -> !text(home, R.id.total_text).equals("0.00"));
        return home;
    }

    @Test
    public void billsArePagedAndATappedBillShowsItsDetail() {
        Store.Wallet wallet = logInWithWallet("13900000011");
        // Twenty top-ups of 100 to 2000 plus one freeze make 21 bills, one more than the first
        // page holds.
        for (int i = 1; i <= 20; i++) {
            wallet.topUp(100 * i, "充值" + i);
        }
        wallet.freeze(500, "寻车保证金");

        ActivityMyWallet home = home();
        click(home, R.id.bind_layout);
        BaseRoboActivity bills = host(nextStarted(home));
        PullToRefreshListView pull = bills.findViewById(R.id.listview);
        ListView list = pull.l();
        waitFor(() -> rows(list) == 20);
        // Bills come newest first, so the freeze made last heads the list.
        EntityRecord newest = (EntityRecord) row(list, 0);
        assertEquals("寻车保证金", newest.getTitle());

        pullUp(pull);
        // The second page adds the one remaining bill, the oldest top-up.
        waitFor(() -> rows(list) == 21);
        assertEquals("充值1", ((EntityRecord) row(list, 20)).getTitle());

        tapRow(list, 0);
        BaseRoboActivity detail = host(nextStarted(bills));
        assertEquals("冻结", text(detail, R.id.TextView_RecordTitle));
        // The top-ups total 100 × (1 + … + 20) = 21000; freezing 500 leaves 20500 usable and 500
        // blocked.
        assertEquals("20500.00", text(detail, R.id.TextView_MoneyUsableAccount));
        assertEquals("500.00", text(detail, R.id.TextView_MoneyBlockedAccount));
        assertEquals("备注：寻车保证金", text(detail, R.id.TextView_Description));
    }

    @Test
    public void frozenMoneyIsListedAndATappedEntryShowsItsDetail() {
        Store.Wallet wallet = logInWithWallet("13900000012");
        wallet.topUp(3000, "充值");
        Store.Wallet.Freeze deposit = wallet.freeze(1000, "寻车保证金");
        Store.Wallet.Freeze bid = wallet.freeze(200, "报价保证金");
        // The released bid still appears, so the list has two rows; newest first puts the deposit
        // at index 1.
        wallet.release(bid.freezeNumber);

        ActivityMyWallet home = home();
        click(home, R.id.die_layout);
        ActivityWalletDie frozen = start(ActivityWalletDie.class, nextStarted(home));
        ListView list = ((PullToRefreshListView) frozen.findViewById(R.id.listView)).l();
        waitFor(() -> rows(list) == 2);

        tapRow(list, 1);
        BaseRoboActivity detail = host(nextStarted(frozen));
        assertEquals("+1000.00", text(detail, R.id.TextView_MoneyBlocked));
        assertEquals(deposit.freezeNumber, text(detail, R.id.TextView_RecordCode));
        assertEquals("寻车保证金", text(detail, R.id.TextView_Description));
    }

    @Test
    public void billTypesAfterTheUnusedTypeFiveShowTheirOwnLabels() {
        Store.Wallet wallet = logInWithWallet("13900000013");
        wallet.topUp(1000, "充值");
        wallet.pay(200, "物流费用");
        wallet.receive(Store.Wallet.REFUND, 50, "物流退款");

        ActivityMyWallet home = home();
        click(home, R.id.bind_layout);
        BaseRoboActivity bills = host(nextStarted(home));
        ListView list = ((PullToRefreshListView) bills.findViewById(R.id.listview)).l();
        waitFor(() -> rows(list) == 3);
        // Newest first gives the refund and then the payment; the top-up at index 2 is not
        // checked.
        String[] labels = {"退款", "支付"};
        for (int i = 0; i < labels.length; i++) {
            tapRow(list, i);
            BaseRoboActivity detail = host(nextStarted(bills));
            assertEquals(labels[i], text(detail, R.id.TextView_RecordTitle));
        }
    }
}
