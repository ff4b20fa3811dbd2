// Stand-in for the IM SDK's video chat parameters.
package com.netease.nimlib.sdk.avchat.model;

import android.view.SurfaceView;

public class VideoChatParam {
    private final SurfaceView captureView;
    private final int orientation;
    private final int quality;

    public VideoChatParam(SurfaceView captureView, int orientation, int quality) {
        this.captureView = captureView;
        this.orientation = orientation;
        this.quality = quality;
    }

    public SurfaceView getCaptureView() {
        return captureView;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getQuality() {
        return quality;
    }
}
