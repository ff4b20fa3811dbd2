package com.fennevo.qzl.utils;

import android.content.Context;
import android.content.Intent;

import com.custom.utils.PrefsUtils;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.activity.FriendAddActivity;
import com.ui.activity.MipcaActivityCapture;
import com.ui.activity.NoviceTaskActivity;
import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuSelectListener;

/**
 * Handles the entries that FragmentCustomizer.showAddMenu puts in the popup.
 */
final class MenuItemClickListener implements IMMenuSelectListener {
    final Context context;
    final RecentContactsFragment recentFragment;

    MenuItemClickListener(Context context, RecentContactsFragment recentFragment) {
        this.context = context;
        this.recentFragment = recentFragment;
    }

    @Override
    public void onSelected(IMMenuEnum imMenuEnum) {
        switch (imMenuEnum) {
            case QR_CODE:
                Intent intent = new Intent(context, MipcaActivityCapture.class);
                context.startActivity(intent);
                break;
            case ADD_FRIEND:
                FriendAddActivity.start(context);
                break;
            // Besides opening the task screen, hides the fragment's tips view and stores
            // isFinishTask, so later menu builds skip the red dot.
            case NOVICE_TASK:
                NoviceTaskActivity.start(context);
                recentFragment.getMyView().setTipsViewVisible(false);
                PrefsUtils.putBoolean(context, "isFinishTask", true);
                break;
            case SIGN:
                // The fragment's handler receives the result. The cast fixes the type of the null
                // argument for overload resolution.
                RequestHelper.checkSign(context, recentFragment.getHandler(), (ResponseListener) null);
                break;
        }
    }
}
