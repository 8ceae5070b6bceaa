/*
 * Covers the notices screen and the contacts screen against the backend store. The notices test
 * seeds two unread notices and opens one. It then checks that the read state reaches the store,
 * then the tab's unread count, then the title colour in a freshly loaded list. The contacts test
 * installs PhoneBook as the contacts provider and lets the screen match its numbers against
 * registered accounts. It then follows the invite of a non-member through to the SMS intent.
 */
package com.rallalor.save.worry.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.member.mycontact.ActivityMyContact;
import com.rallalor.save.worry.ui.message.MessageActivity;
import com.rallalor.save.worry.ui.message.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class NoticesAndContactsTest extends AppTestBase {

    /** The phone book: two contacts, each a row of the phone numbers table. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns the same two rows for every query, whatever the uri, selection or sort. Each row
         * has four values, so MatrixCursor.addRow throws unless the caller asks for exactly four
         * columns. The numbers carry spaces, dashes and a country prefix, so the app must
         * normalise them: the first matches account 13500000032, and the second becomes
         * smsto:13900000099.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "Zhang Friend", "+86 135 0000 0032", 0L});
            cursor.addRow(new Object[]{2L, "Bob", "139-0000-0099", 0L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void noticesListOpenOneAndItIsReadAndTheUnreadCountFalls() {
        logIn("13500000031", "member2024");
        Store.Account account = backend.store().account("13500000031");
        // One notice has empty content and one has text. The row without content is the one
        // expected below to hide its content view.
        backend.store().addNotice(account.userID, "资料审核通过", "");
        backend.store().addNotice(account.userID, "新的报价", "您的寻车收到一条报价");
        app().reLoadUserInfo();
        waitFor(() -> app().getUser_2().getUnreadAnnouCount() == 2);
        MemberFragment tab = MemberCentreTest.memberTab();

        MessageActivity notices = start(MessageActivity.class, MemberCentreTest.open(tab, R.id.ll_message_btn));
        ListView rows = ((PullToRefreshListView) notices.findViewById(R.id.carListView)).l();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() >= 2);
        // last is the second data row, counted after the header views, and it holds 新的报价, the
        // notice with content.
        int last = rows.getHeaderViewsCount() + 1;
        View row = rows.getAdapter().getView(last, null, rows);
        assertEquals("新的报价", MemberCentreTest.text(row, R.id.titleView));
        assertEquals(View.GONE, rows.getAdapter().getView(last - 1, null, rows).findViewById(R.id.contentView).getVisibility());

        rows.performItemClick(row, last, last);
        MessageDetailActivity detail = start(MessageDetailActivity.class, nextStarted(notices));
        assertEquals("您的寻车收到一条报价", MemberCentreTest.text(detail.getWindow().getDecorView(), R.id.contentView));
        // Opening the detail marks the notice read in the store, dropping the account's unread
        // count from 2 to 1.
        waitFor(() -> account.unreadAnnouCount == 1);

        // The tab's result handler is called directly, as a returning screen would call it. The
        // wait that follows shows it reloads the user, so the app's count also reaches 1.
        tab.onActivityResult(378, 0, null);
        waitFor(() -> app().getUser_2().getUnreadAnnouCount() == 1);
        // A new screen is started so the list loads again, and the read notice's title must now
        // use text_color2.
        notices = start(MessageActivity.class, new Intent());
        ListView again = ((PullToRefreshListView) notices.findViewById(R.id.carListView)).l();
        waitFor(() -> again.getAdapter().getCount() - again.getHeaderViewsCount() >= 2);
        TextView readTitle = again.getAdapter().getView(again.getHeaderViewsCount() + 1, null, again).findViewById(R.id.titleView);
        assertEquals(notices.getResources().getColor(R.color.text_color2), readTitle.getCurrentTextColor());
    }

    @Test
    public void contactsAreUploadedFriendsComeFirstAndOthersAreInvitedBySms() {
        // The friend's number is the first contact's number without its country code and
        // separators.
        backend.store().addAccount("13500000032", "friend2024", null).userHead = "";
        logIn("13500000033", "member2024");
        // Registering PhoneBook under the contacts authority sends the screen's contact queries to
        // it.
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        MemberFragment tab = MemberCentreTest.memberTab();

        ActivityMyContact contacts = start(ActivityMyContact.class, MemberCentreTest.open(tab, R.id.contact_item));
        ListView list = contacts.findViewById(R.id.contact_list);
        // Upload and matching finish asynchronously. The wait holds until row 0 shows 已入住, which
        // also puts the registered friend ahead of Bob.
        waitFor(() -> "已入住".equals(MemberCentreTest.text(list.getAdapter().getView(0, null, list), R.id.text_invite)));
        View friend = list.getAdapter().getView(0, null, list);
        assertEquals("Zhang Friend", MemberCentreTest.text(friend, R.id.text_user_name));
        assertEquals("已入住", MemberCentreTest.text(friend, R.id.sort_letter_tv));
        View other = list.getAdapter().getView(1, null, list);
        // Non-members are grouped under the first letter of their name, here B for Bob.
        assertEquals("B", MemberCentreTest.text(other, R.id.sort_letter_tv));

        other.findViewById(R.id.text_invite).performClick();
        assertEquals("是否邀请好友 Bob", messageOf(messageDialog()));
        messageDialog().findViewById(R.id.one).performClick();
        Intent sms = nextStarted(contacts);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000099", sms.getDataString());
        // The invite text must carry the inviting member's own phone number.
        assertTrue(sms.getStringExtra("sms_body").contains("13500000033"));
    }
}
