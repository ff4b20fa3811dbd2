/*
 * Handles the server reply to saving a title from the add/edit screen. Both outcomes first dismiss
 * the progress dialog. An error shows the server message and keeps the screen open. A success
 * stores the returned companies in the cached user, shows a toast and closes the screen.
 */
package com.ui.activity;

import android.app.Activity;

import com.custom.account.UserManager;
import com.custom.cbean.Company;
import com.custom.cbean.CompanyResult;
import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class HonorTitleAddResponseListener implements ResponseListener {

	final HonorTitleAddOrEditActivity activity;

	HonorTitleAddResponseListener(HonorTitleAddOrEditActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(ApiResponse response) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		ToastUtils.showToast(this.activity.mContext,
				response.getMessage());
	}

	public void onSuccessResponse(Object result) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		CompanyResult companyResult = (CompanyResult) result;
		User user = UserManager.getInstance().getUser(
				this.activity.mContext);
		if ((user != null) && (user.profile != null)) {
			user.profile.companys = companyResult.content;
			// The first returned company becomes the profile's shown company and post, so content
			// must not be empty.
			Company company = (Company) companyResult.content.get(0);
			user.profile.companyName = company.companyName;
			user.profile.companyPostName = company.companyPostName;
			UserManager.getInstance()
					.saveUser(this.activity.mContext, user);
		}
		ToastUtils.showToast(this.activity.mContext, "操作成功!");
		// Page types 1001 and 1002 report RESULT_OK to the caller; any other type closes with no
		// result set.
		switch (this.activity.pageType) {
		case 1001:
			this.activity.setResult(Activity.RESULT_OK);
			break;
		case 1002:
			this.activity.setResult(Activity.RESULT_OK);
			break;
		default:
			break;
		}
		this.activity.finish();
	}
}
