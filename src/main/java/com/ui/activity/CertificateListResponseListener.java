/*
 * Handles the certificate list request. An error goes to the page-loading view with its message.
 * Success passes a null error to that view and, when the result carries content, stores it as the
 * activity's profiles and shows them.
 */
package com.ui.activity;

import com.custom.cbean.ProfileResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class CertificateListResponseListener implements ResponseListener {
    final CertificateListActivity activity;
    CertificateListResponseListener(CertificateListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        // The third argument is true only when the status code equals 10001.
        activity.pageLoading.setErrorByType(activity.mHandler, apiResponse.getMessage(), apiResponse.getStatusCode() == 10001);
    }

    @Override
    public void onSuccessResponse(Object entity) {
        activity.pageLoading.setError(activity.mHandler, null);
        ProfileResult profileResult = (ProfileResult) entity;
        if (profileResult != null && profileResult.content != null) {
            activity.profiles = profileResult.content;
            activity.showProfiles();
        }
    }
}
