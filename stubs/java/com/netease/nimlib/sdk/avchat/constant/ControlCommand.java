// Stand-in for the IM SDK's audio/video chat control commands.
package com.netease.nimlib.sdk.avchat.constant;

public enum ControlCommand {
    SWITCH_AUDIO_TO_VIDEO, SWITCH_AUDIO_TO_VIDEO_AGREE, SWITCH_AUDIO_TO_VIDEO_REJECT, SWITCH_VIDEO_TO_AUDIO,
    NOTIFY_RECORD_START, NOTIFY_RECORD_STOP, NOTIFY_AUDIO_ON, NOTIFY_AUDIO_OFF, NOTIFY_VIDEO_ON, NOTIFY_VIDEO_OFF
}
