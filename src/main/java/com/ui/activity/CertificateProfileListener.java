/*
 * Handles the single-certificate profile request. An error shows its message as a toast and closes
 * the activity. A success closes the activity when the entity is null, or stores the Profile and
 * calls showProfile.
 */
package com.ui.activity;

import com.custom.cbean.Profile;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class CertificateProfileListener implements ResponseListener {
    final CertificateActivity activity;
    CertificateProfileListener(CertificateActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        ToastUtils.showToast(activity.mContext, apiResponse.getMessage());
        activity.finish();
    }

    @Override
    public void onSuccessResponse(Object entity) {
        activity.pageLoading.setError(activity.mHandler, null);
        Profile profileResult = (Profile) entity;
        // A null entity closes the screen without any message.
        if (profileResult == null) {
            activity.finish();
        } else {
            activity.profile = profileResult;
            activity.showProfile();
        }
    }
}
