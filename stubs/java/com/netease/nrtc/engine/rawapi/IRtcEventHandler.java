// Stand-in for the audio/video engine's event handler.
package com.netease.nrtc.engine.rawapi;

public interface IRtcEventHandler {
}
