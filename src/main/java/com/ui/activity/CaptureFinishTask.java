/*
 * Runnable that finishes the capture activity when run, so closing it can be scheduled as a task.
 */
package com.ui.activity;

class CaptureFinishTask implements Runnable {
    final MipcaActivityCapture capture;

    CaptureFinishTask(MipcaActivityCapture capture) {
        this.capture = capture;
    }

    @Override
    public void run() {
        capture.finish();
    }
}
