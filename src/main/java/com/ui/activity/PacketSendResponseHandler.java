/*
 * Turns the server reply to a packet send request into the activity's result. The progress dialog
 * is dismissed first in both outcomes. An error shows the server message and keeps the screen
 * open. Success hands the packet back to the caller and finishes.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.PacketResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.PacketUtils;

class PacketSendResponseHandler implements ResponseListener {
    final PacketSendActivity activity;

    PacketSendResponseHandler(PacketSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        PacketResult result = (PacketResult) o;

        Intent intent = new Intent();
        // The result is first converted by PacketUtils.toAttachment and stored under PACKET_EXTRA,
        // returned with RESULT_OK.
        intent.putExtra("PACKET_EXTRA", PacketUtils.toAttachment(result));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
