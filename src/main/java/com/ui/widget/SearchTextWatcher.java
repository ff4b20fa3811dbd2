package com.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the search text to the view's listener.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchViewEditText view;

    SearchTextWatcher(SearchViewEditText view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view.textChangedListener != null) {
            view.textChangedListener.callback(s.toString());
        }
    }
}
