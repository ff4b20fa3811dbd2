/*
 * Updates TeamCreateNameActivity's character counter and clear button as the name changes; only
 * afterTextChanged does any work.
 */
package com.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TeamCreateNameTextWatcher implements TextWatcher
{
    final TeamCreateNameActivity activity;

    TeamCreateNameTextWatcher(TeamCreateNameActivity a)
    {
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Counts the trimmed text, so "ab " shows 2/10; the 10 is display text only and this
        // method does not cut longer input.
        int length = s.toString().trim().length();
        activity.titleText.setText(length + "/10");

        // Whitespace-only text trims to length 0, so the clear button is hidden for it too.
        if (length > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

}
