/*
 * Runnable that finishes the capture activity it reaches through the copy callback that created
 * it.
 */
package com.ui.activity;

class CopyFinishTask implements Runnable {
    final CopyTextCallback owner;

    CopyFinishTask(CopyTextCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.capture.finish();
    }
}
