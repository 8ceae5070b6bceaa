package com.rallalor.save.worry.ui.member.mycontact;

import android.net.Uri;

/**
 * One row of the contact list: a phone-book contact, or, once the server has matched its number,
 * a user of the app (fromNet, with the user's avatar URL).
 */
public class SortModel {
    /** Section of the row: "已入住" for app users, else the name's initial A-Z, or "#". */
    String sortLetters;
    String phone;
    boolean fromNet;
    String userHead;
    /** The phone-book contact, for its photo; null if it has none. */
    Uri photoUri;
    private final String name;

    SortModel(String name, String phone, Uri photoUri) {
        this.name = name;
        this.phone = phone;
        this.photoUri = photoUri;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
