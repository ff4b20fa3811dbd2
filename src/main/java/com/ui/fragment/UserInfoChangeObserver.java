/*
 * Reloads the social fragment's friend list whenever user info changes for any accounts, and
 * labels the reload with its source for the log.
 */
package com.ui.fragment;

import com.netease.nim.uikit.uinfo.UserInfoObservable;

import java.util.List;

class UserInfoChangeObserver implements UserInfoObservable.UserInfoObserver {
  final SocialFragment owner;

  UserInfoChangeObserver(SocialFragment owner) {
    this.owner = owner;
  }

  @Override public void onUserInfoChanged(List<String> accounts) {
    owner.reloadWhenDataChanged(accounts, "onUserInfoChanged", true);
  }
}
