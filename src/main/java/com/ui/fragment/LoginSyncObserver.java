/*
 * When the login data sync completes, this schedules a friend list reload on the owner fragment's
 * handler 50 ms later, instead of reloading within the event callback.
 */
package com.ui.fragment;

import com.netease.nimlib.sdk.Observer;

class LoginSyncObserver implements Observer<Void> {
  final SocialFragment owner;

  LoginSyncObserver(SocialFragment owner) {
    this.owner = owner;
  }

  @Override public void onEvent(Void arg) {
    owner.handler.postDelayedTracked(new LoginSyncRunnable(this), 50L);
  }
}
