/*
 * Receives the outcome of a do-not-disturb change from the chat detail screen. The mute flag
 * records which way the change went and only chooses the success toast. A failure shows an error
 * toast and passes the switch view to toggleSwitch.
 */
package com.ui.activity;

import android.widget.ImageView;

import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.fennevo.qzl.R;

class ChatDetailMuteCallback implements RequestCallback<Void> {
    final ChatDetailActivity activity;
    final boolean mute;
    final ImageView imageView;
    ChatDetailMuteCallback(ChatDetailActivity activity,boolean mute,ImageView imageView){
        this.activity = activity;
        this.mute = mute;
        this.imageView = imageView;
    }
    @Override
    public void onSuccess(Void aVoid) {
        onMuteSuccess(aVoid);
    }

    @Override
    public void onFailed(int code) {
        if (code == 408) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.network_is_not_available));//R.string.network_is_not_available
        } else {
            ToastUtils.showToast(activity.mContext, "on failed:" + code);
        }
        activity.toggleSwitch(imageView);
    }

    @Override
    public void onException(Throwable exception) {

    }

    public void onMuteSuccess(Void aVoid) {
        // For example, a callback built with mute true shows the turned-on message on success, and
        // one built with false shows the turned-off message.
        if (mute) {
            ToastUtils.showToast(activity.mContext, "打开免打扰成功");
        } else {
            ToastUtils.showToast(activity.mContext, "关闭免打扰成功");
        }
    }
}
