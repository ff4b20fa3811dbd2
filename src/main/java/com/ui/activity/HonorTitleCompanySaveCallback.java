/*
 * Handles the reply to moving a title to the top of the list. On success the company moves to
 * index 0 of the activity's list and the adapter is refreshed. The cached user's companies and
 * shown company are then updated from the new top entry.
 */
package com.ui.activity;

import com.custom.account.UserManager;
import com.custom.cbean.Company;
import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class HonorTitleCompanySaveCallback implements ResponseListener {

	final HonorTitleActivity activity;
	/**
	 * The company that was at position when the request was made; it is put back in at the front.
	 */
	final Company company;
	final int position;

	HonorTitleCompanySaveCallback(HonorTitleActivity activity,
			int position, Company company) {
		this.activity = activity;
		this.position = position;
		this.company = company;
	}

	public void onErrorResponse(ApiResponse response) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		ToastUtils.showToast(this.activity.mContext,
				response.getMessage());
	}

	public void onSuccessResponse(Object result) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		// Remove, then insert at 0. For example, with [A, B, C] and position 2 holding C, the list
		// becomes [C, A, B].
		this.activity.companies.remove(this.position);
		this.activity.companies.add(0, this.company);
		this.activity.adapter.setItems(this.activity.companies);
		User user = UserManager.getInstance().getUser(
				this.activity.mContext);
		if ((user != null) && (user.profile != null)) {
			// The profile gets a reference to the activity's list itself, so later changes to that
			// list show up in the profile.
			user.profile.companys = this.activity.companies;
			Company topCompany = (Company) this.activity.companies.get(0);
			user.profile.companyName = topCompany.companyName;
			user.profile.companyPostName = topCompany.companyPostName;
			UserManager.getInstance()
					.saveUser(this.activity.mContext, user);
		}
		ToastUtils.showToast(this.activity.mContext, "操作成功!");
	}
}
