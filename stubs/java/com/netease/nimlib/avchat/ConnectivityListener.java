// Stand-in for the IM SDK's connectivity listener of a call.
package com.netease.nimlib.avchat;

import com.netease.nimlib.log.Logger;
import com.netease.nrtc.engine.rawapi.toolbox.ConnectivityMonitor;

final class ConnectivityListener implements ConnectivityMonitor.Callback {
    final AVChatManagerImpl manager;

    ConnectivityListener(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        Logger.info("AVChatManager", "connectivity changed, connected=" + connected + ", in chat=" + (manager.chatInfo != null));
    }
}
