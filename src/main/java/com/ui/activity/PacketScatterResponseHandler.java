/*
 * Turns the server reply to a packet scatter request into the activity's result. An error shows
 * the message and leaves the screen open. Success returns the packet result to the caller under
 * PACKET_EXTRA with RESULT_OK and finishes the activity.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.PacketResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class PacketScatterResponseHandler implements ResponseListener {
    final PacketScatterActivity activity;

    PacketScatterResponseHandler(PacketScatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object data) {
        PacketResult result = (PacketResult) data;

        Intent intent = new Intent();
        intent.putExtra("PACKET_EXTRA", result);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
