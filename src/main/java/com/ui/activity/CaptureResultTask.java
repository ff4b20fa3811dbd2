/*
 * Runnable that holds a content string and, when run, asks the capture activity to show that
 * string in its result dialog.
 */
package com.ui.activity;

class CaptureResultTask implements Runnable {
    final MipcaActivityCapture capture;
    final String content;

    CaptureResultTask(MipcaActivityCapture capture, String content) {
        this.capture = capture;
        this.content = content;
    }

    @Override
    public void run() {
        capture.showResultDialog(content);
    }
}
