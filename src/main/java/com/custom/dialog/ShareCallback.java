/*
 * Grid click callback for ShareDialog. Unless the ArgUtils check on its arguments holds, it casts
 * the first argument to MyShareParams, starts that share, and then dismisses the dialog.
 */
package com.custom.dialog;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.MyShareParams;
import com.custom.utils.ArgUtils;

class ShareCallback implements ClickCallback {

	final ShareDialog dialog;

	ShareCallback(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callback(Object... objs) {
		if (!ArgUtils.isNullOrAtMost(0, objs)) {
			MyShareParams shareParams = (MyShareParams) objs[0];
			dialog.shareParams(shareParams);
			dialog.dismiss();
		}
	}

}
