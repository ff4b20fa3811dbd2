package com.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mirrors the typed announcement into the preview text.
 */
class ChatroomAnnouncementTextWatcher implements TextWatcher {
    final ChatroomCreateActivity activity;

    ChatroomAnnouncementTextWatcher(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.extraView.setText(s.toString());
    }
}
