// Stand-in for the IM SDK's audio/video chat signalling service.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.constant.ControlCommand;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

public interface BitmapLoader {
    AbortableFuture<UpdateActivity> call(String account, AVChatType type, AVChatNotifyOption option);

    InvocationFuture<Void> accept(UpdateActivity info);

    InvocationFuture<Void> reject(UpdateActivity info);

    InvocationFuture<Void> hangUp(long chatId);

    InvocationFuture<Void> sendControlCommand(long chatId, ControlCommand command);

    InvocationFuture<KeepCallingResponse> sendKeepCallingNotifyToIOS(UpdateActivity info);
}
