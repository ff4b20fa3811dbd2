package com.ui.activity;

import android.util.Log;

import com.custom.utils.GsonUtils;
import com.fuzzycontacts.model.SortModel;
import com.fuzzycontacts.util.FilledData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the device contacts and starts the phone check. It posts UI work through runOnUiThread.
 */
class ContactsLoadRunnable implements Runnable {
    final ContactsActivity activity;

    ContactsLoadRunnable(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.sortModels = FilledData.getContacts(activity.mContext);
            // The list is sorted before it is shown and before the phone list is built. The reply
            // is matched to contacts by this order.
            Collections.sort(activity.sortModels, activity.characterParser);
            // Adapter updates must run on the UI thread.
            activity.runOnUiThread(new ContactsUpdateRunnable(this));

            List<String> phoneList = new ArrayList<>();
            for (SortModel model : activity.sortModels) {
                phoneList.add(model.mobile);
            }
            String json = GsonUtils.toJson(phoneList, new ContactsPhoneListToken(this).getType());
            activity.sendInviteByCode(json);

        } catch (Exception e) {
            // Any failure is only logged, so the list may stay empty.
            Log.e("xbc", e.getLocalizedMessage());
        }
    }
}
