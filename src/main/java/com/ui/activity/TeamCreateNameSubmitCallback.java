/*
 * Checks the group name typed on TeamCreateNameActivity before the avatar step. After hiding the
 * keyboard it trims the text. Names under 2 characters, or any containing a character
 * CommonUtils.containsInvalidChar flags, are rejected with a toast. Otherwise it starts
 * TeamCreateImgActivity with groupType and the trimmed name.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.CommonUtils;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.ToastUtils;

class TeamCreateNameSubmitCallback implements ClickCallback
{
    final TeamCreateNameActivity activity;

    TeamCreateNameSubmitCallback(TeamCreateNameActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        InputMethodUtil.hideSoftKeyboard(activity.mContext);
        String n = activity.nameEdit.getText().toString().trim();

        // Length is measured after trimming, so " a " counts as one character and is rejected.
        if (n.length() < 2) {
            ToastUtils.showToast(activity.mContext, "群名称至少2个字");
        } else if (CommonUtils.containsInvalidChar(n)) {
            ToastUtils.showToast(activity.mContext, "群名称不能包含表情!");
        } else {
            TeamCreateImgActivity.start(activity, activity.groupType, n);
        }
    }
}
