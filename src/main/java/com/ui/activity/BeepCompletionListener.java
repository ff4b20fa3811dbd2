package com.ui.activity;

import android.media.MediaPlayer;

/**
 * Rewinds the media player to position zero whenever playback completes, leaving it ready to play
 * again from the beginning.
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final MipcaActivityCapture capture;

    BeepCompletionListener(MipcaActivityCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
