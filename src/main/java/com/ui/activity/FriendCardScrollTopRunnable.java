package com.ui.activity;

/**
 * Scrolls the card back to its top-left corner.
 */
class FriendCardScrollTopRunnable implements Runnable {
    final FriendCardActivity activity;

    FriendCardScrollTopRunnable(FriendCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
    }
}
