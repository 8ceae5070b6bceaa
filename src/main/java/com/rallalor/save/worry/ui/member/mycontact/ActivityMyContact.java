/*
 * Reads the phone book in initData, shows it, then sends every number to the server in one
 * request; ContactFriendsCallback answers with the matching users and calls markJoined, which
 * flags those rows and redraws. The contacts list is the state all steps share: the adapter gets
 * this same instance, and showContacts reorders it in place and refreshes the adapter and letter
 * index after each change.
 */
package com.rallalor.save.worry.ui.member.mycontact;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LetterListView;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 我的联系人: the phone book's contacts, indexed by letter. Their numbers go to the server, and the
 * ones that belong to app users move to the "已入住" section at the top with the user's avatar; the
 * others can be invited by SMS.
 */
@ContentView(R.layout.activity_my_contact)
public class ActivityMyContact extends UmenAnalyticsActivity {
    /**
     * Section key given to matched contacts in place of their initial, so they form a group of
     * their own.
     */
    static final String JOINED = "已入住";

    @InjectFragment(R.id.header)
    private SimpleHeader header;
    @InjectView(R.id.contact_list)
    ListView listView;
    @InjectView(R.id.letter_index)
    private LetterListView letterView;
    @InjectView(R.id.empty_text)
    private TextView emptyText;

    /**
     * Package-private, like listView, because ContactLetterListener reads it to scroll to a
     * letter's first row.
     */
    ContactListAdapter adapter;
    /**
     * The adapter is handed this same instance in initViews, and showContacts reorders it in
     * place, so the field is never replaced.
     */
    final List<SortModel> contacts = new ArrayList<SortModel>();

    @Override
    protected void initViews() {
        super.initViews();
        header.setTitle("我的联系人");
        adapter = new ContactListAdapter(this, contacts);
        listView.setAdapter(adapter);
        letterView.setOnTouchLetterChangeLister(new ContactLetterListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // readPhoneBook returns an empty list without the contacts permission, and then nothing is
        // uploaded.
        contacts.addAll(readPhoneBook());
        showContacts();
        if (!contacts.isEmpty()) {
            // The numbers are already normalized and are joined by commas, e.g.
            // "13800138000,13900139000".
            StringBuilder phones = new StringBuilder();
            for (SortModel contact : contacts) {
                if (phones.length() > 0) {
                    phones.append(',');
                }
                phones.append(contact.phone);
            }
            CarWebApi.uploadMyContacts(phones.toString(),
                    new ContactFriendsCallback(this, new LoadingController(mContext)));
        }
    }

    /**
     * Marks the contacts whose numbers are keys of userHeads as app users, with those avatars.
     */
    final void markJoined(Map<String, String> userHeads) {
        for (SortModel contact : contacts) {
            // ContactFriendsCallback normalizes the keys the same way as contact.phone, so a
            // server account "+8613800138000" matches the contact "13800138000".
            if (userHeads.containsKey(contact.phone)) {
                contact.fromNet = true;
                contact.sortLetters = JOINED;
                contact.userHead = userHeads.get(contact.phone);
            }
        }
        showContacts();
    }

    /**
     * App users first, then the rest by letter ("#" first), each group sorted by
     * SortModelComparator.
     */
    @SuppressWarnings("unchecked")
    final void showContacts() {
        List<SortModel> joined = new ArrayList<SortModel>();
        List<SortModel> others = new ArrayList<SortModel>();
        // Only others goes through the comparator; joined rows keep the order they already had in
        // contacts.
        for (SortModel contact : contacts) {
            (contact.fromNet ? joined : others).add(contact);
        }
        SortModelComparator comparator = new SortModelComparator();
        Collections.sort(others, comparator);
        contacts.clear();
        contacts.addAll(joined);
        contacts.addAll(others);
        adapter.setContacts(contacts);
        String[] letters = adapter.getSectionLetters();
        letterView.setShow(letters == null ? new String[0] : letters);
        // The empty text shows when the phone book gave no numbers, e.g. without the contacts
        // permission.
        emptyText.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every contact with a phone number once (the first name found for a number wins).
     */
    private List<SortModel> readPhoneBook() {
        List<SortModel> list = new ArrayList<SortModel>();
        List<String> seen = new ArrayList<String>();
        // The cursor is read by position below, so indexes 0 to 3 follow this array's order.
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    columns, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String phone = normalizePhone(cursor.getString(2));
                // Numbers that normalize to the same digits count once, so "+86 138 0013 8000" and
                // "13800138000" give one row; numbers with no digits are skipped.
                if (phone.length() == 0 || seen.contains(phone)) {
                    continue;
                }
                seen.add(phone);
                String name = cursor.getString(1);
                if (name == null || name.trim().length() == 0) {
                    name = phone;
                }
                // A photo URI is built from the contact's id only when PHOTO_ID is positive.
                SortModel contact = new SortModel(name, phone, cursor.getLong(3) > 0
                        ? ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0))
                        : null);
                // name is not blank here, because a blank one was replaced by the non-empty phone,
                // so initialOf can take its first character.
                contact.sortLetters = initialOf(name);
                list.add(contact);
            }
        } catch (SecurityException e) {
            // Without the contacts permission the list stays empty.
            Logger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /** Digits only, without a leading +86 / 86 country code. */
    static String normalizePhone(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        // Only a 13-digit number starting with 86 loses the prefix: "+86 138-0013-8000" gives
        // "8613800138000" and then "13800138000"; a shorter number starting with 86 is kept whole.
        if (digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /** The name's first letter in upper case when it is A-Z, else "#". */
    static String initialOf(String name) {
        // "alice" gives "A"; "张三" or a name that is a phone number gives "#".
        String first = name.trim().substring(0, 1).toUpperCase(Locale.ENGLISH);
        return first.matches("[A-Z]") ? first : "#";
    }
}
