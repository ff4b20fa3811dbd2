/*
 * One countdown tick, re-posted each second through SmsCountdown's handler, reading and changing
 * its secondsLeft and button.
 */
package com.custom.utils;

import com.custom.adapter.CancellableHandler;

class CountdownTask implements Runnable {
    final SmsCountdown owner;

    CountdownTask(SmsCountdown owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A count below 1 resets to 60 and re-enables the button without re-posting, ending the
        // chain one second after 0 is shown.
        if (this.owner.secondsLeft < 1) {
            this.owner.secondsLeft = 60;
            this.owner.enableButton();
            return;
        }
        this.owner.disableButton();
        this.owner.secondsLeft--;
        this.owner.codeButton.setText(this.owner.secondsLeft + "秒后重发");
        if (this.owner.handler instanceof CancellableHandler) {
            ((CancellableHandler) this.owner.handler).postDelayedTracked(this.owner.countdownTask, 1000);
        } else {
            this.owner.handler.postDelayed(this.owner.countdownTask, 1000);
        }
    }
}
