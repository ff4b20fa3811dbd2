package com.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken subclass giving Gson the List<String> type for the phone list.
 */
class ContactsPhoneListToken extends TypeToken<List<String>> {
    final ContactsLoadRunnable parent;

    ContactsPhoneListToken(ContactsLoadRunnable parent) {
        this.parent = parent;
    }
}
