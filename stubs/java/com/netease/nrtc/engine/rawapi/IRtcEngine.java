// Stand-in for the audio/video engine: this machine has no camera, microphone or engine, so create() fails.
package com.netease.nrtc.engine.rawapi;

import android.content.Context;
import android.view.SurfaceView;

public abstract class IRtcEngine {
    public static IRtcEngine create(Context context, String logDir) {
        throw new UnsupportedOperationException("no audio/video engine on this device");
    }

    public abstract void setCapturePreview(SurfaceView view);

    public abstract void setDeviceOrientation(int orientation);

    public abstract void switchToVideoMode();

    public abstract void switchToAudioMode();

    public abstract void setObserver(IRtcEventHandler handler);

    public abstract void setRtcConfig(RtcConfig config);

    public abstract boolean joinChannel();

    public abstract void leaveChannel();

    public abstract void dispose();

    public abstract SurfaceView getSurfaceRender(long uid);

    public abstract boolean hasMultipleCameras();

    public abstract boolean frontCameraIsSet();

    public abstract boolean audioMuteEnabled();

    public abstract boolean isRecording();

    public abstract boolean videoMuteEnabled();

    public abstract boolean isVideoRunning();

    public abstract boolean isSendingVideo();

    public abstract boolean isReceivingVideo();

    public abstract boolean setVideoMute(boolean mute);

    public abstract boolean setUserVideoMuted(long uid, boolean mute);

    public abstract void setAudioMute(boolean mute);

    public abstract void setSpeaker(boolean enable);

    public abstract boolean speakerEnabled();

    public abstract boolean startRecorder();

    public abstract void stopRecorder();

    public abstract void switchRender(long uid1, long uid2);

    public abstract void switchCamera();
}
