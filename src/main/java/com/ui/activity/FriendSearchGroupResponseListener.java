package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.GroupSearchResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

/**
 * Shows group search results.
 */
class FriendSearchGroupResponseListener implements ResponseListener {
    final FriendSearchActivity activity;

    FriendSearchGroupResponseListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        // On error the toast is shown before the progress dialog is dismissed.
        ToastUtils.showToast(activity.mContext, response.getMessage());
        ProgressHelper.dismissSafely(activity.mHandler);
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        // The keyboard is hidden only after a successful search.
        InputMethodUtil.hideSoftKeyboard(activity.mContext);
        GroupSearchResult data = (GroupSearchResult) o;
        // A null reply still calls showResults, with null. Group results pass true.
        if (data == null) {
            activity.showResults(null, true);
        } else {
            activity.showResults(data.content, true);
        }
    }
}
