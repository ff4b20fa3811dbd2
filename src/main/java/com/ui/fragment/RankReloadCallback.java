/*
 * Error-page retry that reruns the rank fragment's lazy load and ignores the callback arguments.
 */
package com.ui.fragment;

import com.custom.adapter.ClickCallback;

class RankReloadCallback implements ClickCallback {
  final RankFragment owner;

  RankReloadCallback(RankFragment owner) {
    this.owner = owner;
  }

  @Override public void callback(Object... objects) {
    owner.onLazyLoad();
  }
}
