/*
 * Runs the deferred post-sync reload with no account list, needClear false and its own source
 * label.
 */
package com.ui.fragment;

class LoginSyncRunnable implements Runnable {
  final LoginSyncObserver owner;

  LoginSyncRunnable(LoginSyncObserver owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.owner.reloadWhenDataChanged(null, "onLoginSyncCompleted", false);
  }
}
