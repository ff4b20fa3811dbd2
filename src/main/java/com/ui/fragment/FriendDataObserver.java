/*
 * Forwards every friend-cache change to the owner's reloadWhenDataChanged, passing the account
 * list, a source label for logging and needClear true. The changes covered are blacklist additions
 * and removals and friends added, updated or deleted. Whatever the change, the owner rebuilds its
 * whole friend list.
 */
package com.ui.fragment;

import com.netease.nim.uikit.cache.FriendDataCache;

import java.util.List;

class FriendDataObserver implements FriendDataCache.FriendDataChangedObserver {
  final SocialFragment owner;

  FriendDataObserver(SocialFragment owner) {
    this.owner = owner;
  }

  @Override public void onAddUserToBlackList(List<String> account) {
    owner.reloadWhenDataChanged(account, "onAddUserToBlackList", true);
  }

  @Override public void onAddedOrUpdatedFriends(List<String> accounts) {
    owner.reloadWhenDataChanged(accounts, "onAddedOrUpdatedFriends", true);
  }

  @Override public void onDeletedFriends(List<String> accounts) {
    owner.reloadWhenDataChanged(accounts, "onDeletedFriends", true);
  }

  @Override public void onRemoveUserFromBlackList(List<String> account) {
    owner.reloadWhenDataChanged(account, "onRemoveUserFromBlackList", true);
  }
}
