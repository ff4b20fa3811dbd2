/*
 * Handles the profile request reply. A non-null result with non-empty content is saved in the
 * shared DataCache and then shown through the fragment's horizontal list. Errors, null results and
 * empty content leave everything unchanged.
 */
package com.ui.fragment;

import com.custom.cbean.ProfileResult;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class MineProfileCallback implements ResponseListener {
  final MineFragment owner;

  MineProfileCallback(MineFragment owner) {
    this.owner = owner;
  }

  @Override public void onErrorResponse(ApiResponse resp) {

  }

  @Override public void onSuccessResponse(Object obj) {
    ProfileResult resp = (ProfileResult) obj;
    if (resp != null) {
      if (!resp.content.isEmpty()) {
        DataCache.getInstance().saveProfile(owner.context, resp);
        owner.setHorizontalData(resp.content);
      }
    }
  }
}
