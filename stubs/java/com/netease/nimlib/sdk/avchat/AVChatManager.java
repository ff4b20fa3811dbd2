// Stand-in for the IM SDK's audio/video chat manager (the API the project's AVChatManagerImpl implements).
package com.netease.nimlib.sdk.avchat;

import android.view.SurfaceView;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatRingerConfig;
import com.netease.nimlib.sdk.avchat.model.VideoChatParam;

public abstract class AVChatManager {
    public abstract void accept(VideoChatParam param, AVChatCallback<Void> callback);

    public abstract void ackSwitchToVideo(boolean agree, VideoChatParam param, AVChatCallback<Void> callback);

    public abstract void call(String account, AVChatType type, VideoChatParam param, AVChatNotifyOption option, AVChatCallback<AVChatData> callback);

    public abstract SurfaceView getSurfaceRender(String account);

    public abstract void hangUp(AVChatCallback<Void> callback);

    public abstract boolean hasMultipleCameras();

    public abstract boolean isFrontCamera();

    public abstract boolean isMute();

    public abstract boolean isRecording();

    public abstract boolean isVideoSend();

    public abstract void observeAVChatState(AVChatStateObserver observer, boolean register);

    public abstract void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register);

    public abstract void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register);

    public abstract void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register);

    public abstract void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register);

    public abstract void observeIncomingCall(Observer<AVChatData> observer, boolean register);

    public abstract void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register);

    public abstract void observeTimeoutNotification(Observer<AVChatTimeOutEvent> observer, boolean register);

    public abstract void pauseVideo();

    public abstract void requestSwitchToAudio(AVChatCallback<Void> callback);

    public abstract void requestSwitchToVideo(VideoChatParam param, AVChatCallback<Void> callback);

    public abstract void resumeVideo(boolean myself);

    public abstract void setMute(boolean mute);

    public abstract void setRingerConfig(AVChatRingerConfig config);

    public abstract void setSpeaker(boolean enable);

    public abstract boolean speakerEnabled();

    public abstract boolean startRecord(AVChatCallback<Void> callback);

    public abstract boolean stopRecord(AVChatCallback<Void> callback);

    public abstract void switchRender(String selfAccount, String otherAccount);

    public abstract void toggleCamera();

    public abstract void toggleLocalAudio(boolean enable, AVChatCallback<Void> callback);

    public abstract void toggleLocalVideo(boolean enable, AVChatCallback<Void> callback);
}
