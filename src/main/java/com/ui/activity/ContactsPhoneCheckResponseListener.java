package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.fuzzycontacts.model.SortModel;
import com.fennevo.qzl.bean.PhoneNumResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

import java.util.Collections;

/**
 * Applies the server's isFriend flags to the loaded contacts.
 */
class ContactsPhoneCheckResponseListener implements ResponseListener {
    final ContactsActivity activity;

    ContactsPhoneCheckResponseListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        PhoneNumResult results = (PhoneNumResult) o;
        // A null or empty reply leaves the list unchanged.
        if (results != null && results.content != null && !results.content.isEmpty()) {
            int idx = 0;
            // Results are matched by position. The content must follow sortModels order and hold
            // at least as many entries. Example: entry 2 sets contact 2.
            for (SortModel model : activity.sortModels) {
                model.isFriend = results.content.get(idx).isFriend;
                idx = idx + 1;
            }
            // The list is sorted again with the same comparator after the flags change.
            Collections.sort(activity.sortModels, activity.characterParser);
            activity.adapter.setList(activity.sortModels);
        }
    }
}
