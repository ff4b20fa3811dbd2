/*
 * Handles the server reply to the profile-completion submit. The progress dialog is dismissed in
 * both outcomes. An error shows a failure toast with the server message. Success stores the
 * returned profile on the saved user and marks the account as logged in. It then opens the role
 * guide with that profile and closes this screen.
 */
package com.ui.activity;

import com.custom.account.UserManager;
import com.custom.cbean.Profile;
import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.AccountUtils;

class PerfectInfoResponseHandler implements ResponseListener {
    final PerfectInfoActivity activity;

    PerfectInfoResponseHandler(PerfectInfoActivity activity) {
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
        Profile profile = (Profile) o;
        User user = UserManager.getInstance().getUser(activity.mContext);
        // With no stored user the profile is not saved, but the login flag, the guide launch and
        // the finish still happen.
        if (user != null) {
            user.profile = profile;
            UserManager.getInstance().saveUser(activity.mContext, user);
        }
        ToastUtils.showToast(activity.mContext, "完善成功！");
        AccountUtils.setLoggedIn(activity.mContext, true);
        RoleGuideActivity.launch(activity.mContext, profile);
        activity.finish();
    }
}
