/*
 * Handles the server reply to a personal-data change. The progress dialog is dismissed in both
 * outcomes, and an error shows a failure toast with the server message. Success shows a
 * confirmation, stores the returned profile on the user and saves it. It then broadcasts an
 * update, refreshes the screen and clears the image picker cache.
 */
package com.ui.activity;

import android.content.Intent;

import com.custom.account.UserManager;
import com.custom.cbean.Profile;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ImagePicker;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class PersonalDataSaveResponseHandler implements ResponseListener {
    final PersonalDataActivity activity;

    PersonalDataSaveResponseHandler(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "完善失败," + response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "修改成功！");
        Profile profile = (Profile) o;
        // The returned profile replaces the held user's profile and is saved before the broadcast
        // and the refresh run.
        activity.user.profile = profile;
        UserManager.getInstance().saveUser(activity.mContext, activity.user);
        activity.sendBroadcast(new Intent("com.fennevo.qzl.updateuser"));
        activity.refreshUserInfo();
        ImagePicker.clearCache(activity.mContext);
    }
}
