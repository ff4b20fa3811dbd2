/*
 * Receives the outcome of an add-to-blacklist request made from the chat detail screen. Success
 * only shows a toast, while failure shows an error message and then passes the switch view to the
 * activity's toggleSwitch.
 */
package com.ui.activity;

import android.widget.ImageView;

import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.fennevo.qzl.R;

class ChatDetailBlacklistAddCallback implements RequestCallback<Void> {
    final ChatDetailActivity activity;
    final ImageView imageView;
    ChatDetailBlacklistAddCallback(ChatDetailActivity activity,ImageView imageView){
        this.activity = activity;
        this.imageView = imageView;
    }
    @Override
    public void onSuccess(Void aVoid) {
        onBlacklistAddSuccess(aVoid);
    }

    @Override
    public void onFailed(int code) {
        // Code 408 is reported with the network_is_not_available string, and any other code is
        // shown with its number.
        if (code == 408) {
            ToastUtils.showToast(activity.mContext, activity.getString(R
                    .string.network_is_not_available));// R.string.network_is_not_available
        } else {
            ToastUtils.showToast(activity.mContext, "on failed\uff1a" + code);
        }
        activity.toggleSwitch(imageView);
    }

    @Override
    public void onException(Throwable exception) {

    }

    public void onBlacklistAddSuccess(Void aVoid) {
        ToastUtils.showToast(activity.mContext, "加入黑名单成功");
    }
}
