// Stand-in for the IM SDK's unanswered mode switch timeout.
package com.netease.nimlib.avchat;

import com.netease.nimlib.log.Logger;

final class SwitchTimeoutTask implements Runnable {
    final AVChatManagerImpl manager;

    SwitchTimeoutTask(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.info("AVChatManager", "switch request timed out");
    }
}
