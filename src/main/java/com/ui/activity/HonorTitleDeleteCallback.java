/*
 * Handles the reply to deleting a title. On success the entry at the position captured when the
 * request was made is removed and the adapter gets the shorter list. On error the server message
 * is shown.
 */
package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class HonorTitleDeleteCallback implements ResponseListener {

	final HonorTitleActivity activity;
	final int position;

	HonorTitleDeleteCallback(HonorTitleActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onErrorResponse(ApiResponse response) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		ToastUtils.showToast(this.activity.mContext,
				response.getMessage());
	}

	public void onSuccessResponse(Object result) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		this.activity.companies.remove(this.position);
		this.activity.adapter.setItems(this.activity.companies);
		ToastUtils.showToast(this.activity.mContext, "操作成功!");
	}
}
