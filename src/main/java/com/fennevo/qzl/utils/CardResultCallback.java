/*
 * Confirm handler for the card share dialog: when invoked, it hands the card attachment back to
 * the calling activity as an OK result and closes that activity, ignoring any arguments passed to
 * callback.
 */
package com.fennevo.qzl.utils;

import android.app.Activity;
import android.content.Intent;

import com.custom.adapter.ClickCallback;
import com.netease.nim.irecent.extension.CardAttachment;

final class CardResultCallback implements ClickCallback {
    final CardAttachment cardAttachment;
    final Activity activity;

    CardResultCallback(CardAttachment cardAttachment, Activity activity) {
        this.cardAttachment = cardAttachment;
        this.activity = activity;
    }

    @Override
    public void callback(Object... flag) {
        Intent intent = new Intent();
        // The caller reads the attachment from the result intent under this key in its
        // onActivityResult.
        intent.putExtra("BCARD_ATTACHMENT", cardAttachment);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
