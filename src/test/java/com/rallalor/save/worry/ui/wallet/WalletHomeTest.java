/*
 * Checks that the wallet row on the launcher's member tab opens the wallet home with the store's
 * figures. A 2500 top-up less a 300 freeze shows 2200.00 in total_text and 300.00 in usable_text.
 * WalletPasswordTest reuses tapWalletRow for its set-password flow.
 */
package com.rallalor.save.worry.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.Test;

import backend.Store;

public class WalletHomeTest extends WalletTestBase {

    /** Opens the member tab of the launcher and taps its wallet row. */
    static MainActivity2 tapWalletRow() {
        MainActivity2 main = start(MainActivity2.class, new Intent());
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // The member fragment appears after the tab switch, so the test waits for it before
        // reaching its views.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("member_fragment") != null);
        Fragment member = main.getSupportFragmentManager().findFragmentByTag("member_fragment");
        member.getView().findViewById(R.id.wallet_item).performClick();
        return main;
    }

    @Test
    public void theMemberTabOpensTheWalletWithItsBalanceAndFrozenMoney() {
        Store.Wallet wallet = logInWithWallet("13900000001");
        wallet.topUp(2500, "充值");
        wallet.freeze(300, "寻车保证金");

        MainActivity2 main = tapWalletRow();
        // The row starts the wallet for result from the launcher, so the test picks up that start
        // and hosts it.
        ActivityMyWallet home = start(ActivityMyWallet.class, startedForResult(main, ActivityMyWallet.class).intent);
        waitFor(() -> text(home, R.id.total_text).equals("2200.00"));
        assertEquals("300.00", text(home, R.id.usable_text));
    }
}
