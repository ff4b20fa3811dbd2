package com.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fuzzycontacts.model.SortModel;
import com.fuzzycontacts.util.FilledData;

import java.util.ArrayList;

/**
 * Filters the contact list as the search text changes.
 */
class ContactsSearchTextWatcher implements TextWatcher {
    final ContactsActivity activity;

    ContactsSearchTextWatcher(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from searchInput, not from the Editable argument.
        String ss = activity.searchInput.getText().toString();
        // The clear button is shown only while the box has text.
        if ("".equals(ss)) {
            activity.actionButton.setVisibility(View.INVISIBLE);
        } else {
            activity.actionButton.setVisibility(View.VISIBLE);
        }
        // 根据输入框输入值的改变来过滤搜索
        if (ss.length() > 0) {
            ArrayList<SortModel> filterDateList = (ArrayList) FilledData.filter(activity.sortModels, ss);
            activity.adapter.setList(filterDateList);
        } else {
            activity.adapter.setList(activity.sortModels);
        }
        // Every change scrolls back to the first row.
        activity.listView.setSelection(0);
    }
}
