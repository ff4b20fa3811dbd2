/*
 * Drives the get-code button's resend countdown. startCountdown creates one CountdownTask lazily
 * and posts it at once; the task then re-posts itself every second, reading and changing
 * secondsLeft, codeButton and handler through these package-private fields.
 */
package com.custom.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.custom.adapter.CancellableHandler;

public class SmsCountdown {
    Runnable countdownTask;
    Handler handler;
    TextView codeButton;
    /**
     * Starts at 60 and is set back to 60 by CountdownTask when the count runs out.
     */
    int secondsLeft = 60;
    private Context context;

    public SmsCountdown(Context context, Handler handler, TextView btnGetCode) {
        this.context = context;
        this.handler = handler;
        this.codeButton = btnGetCode;
    }

    public void disableButton() {
        this.codeButton.setClickable(false);
    }

    public void enableButton() {
        this.codeButton.setText("获取验证码");
        this.codeButton.setClickable(true);
    }

    public void startCountdown() {
        if (this.countdownTask == null) {
            this.countdownTask = new CountdownTask(this);
        }
        if (this.handler instanceof CancellableHandler) {
            ((CancellableHandler) this.handler).postIfNotCancelled(this.countdownTask);
        } else {
            this.handler.post(this.countdownTask);
        }
    }
}
