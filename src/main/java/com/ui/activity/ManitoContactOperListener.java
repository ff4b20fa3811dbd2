/*
 * Carries out a contact action chosen on a profile. Calling and chatting are allowed only for
 * friends; other profiles get a string-resource toast. Sending flowers goes to the activity for
 * any profile.
 */
package com.ui.activity;

import com.custom.cbean.Profile;
import com.custom.utils.ToastUtils;
import com.netease.nim.demo.session.SessionHelper;
import com.fennevo.qzl.callback.OperContactCallback;
import com.fennevo.qzl.enums.OperContactEnum;
import com.fennevo.qzl.utils.RequestHelper;

class ManitoContactOperListener implements OperContactCallback {

	final ManitoActivity activity;

	ManitoContactOperListener(ManitoActivity activity) {
		this.activity = activity;
	}

	public void onOperation(OperContactEnum operation,
			Object target) {
		Profile profile = (Profile) target;
		switch (operation) {
		case CALL:
			if (profile.isFriend)
				RequestHelper.fetchPhoneNumber(this.activity.mContext, ""
						+ profile.userId);
			else
				ToastUtils.showToast(this.activity.mContext,
						this.activity.getString(2131099677));
			break;
		case CHAT:
			if (profile.isFriend)
				SessionHelper.startP2PSession(this.activity.mContext, ""
						+ profile.userId);
			else
				ToastUtils.showToast(this.activity.mContext,
						this.activity.getString(2131099686));
			break;
		case SEND_FLOWERS:
			this.activity.sendPacket(profile);
			break;
		default:
			break;
		}
	}
}
