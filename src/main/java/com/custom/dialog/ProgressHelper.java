/*
 * Manages one shared loading dialog held in a static field. showLoadingWithMessage closes any open
 * dialog, shows a new one and returns its message view; dismissProgress closes it and clears the
 * field. dismissSafely closes it directly on the main thread, or posts a hide task through the
 * given handler otherwise. showProgressThenHide posts a ShowProgressTask that shows the dialog in
 * a success state and schedules its own dismissal.
 */
package com.custom.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.custom.adapter.CancellableHandler;
import com.custom.lib.R;
import com.custom.utils.ListViewUtils;

public class ProgressHelper {

	public static ProgressDialog progressDialog = null;

	public static TextView showLoading(Context context, boolean cancelable) {
		return showLoadingWithMessage(context, cancelable, context.getString(R.string.requesting));
	}

	public static TextView showLoadingWithMessage(Context context, boolean cancelable,
			String message) {
		try {
			// Passing no handler means that off the main thread this closes nothing, and then the
			// null check below skips creating a dialog.
			dismissSafely(null);

			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context, R.style.DialogPrgressLoading);
				progressDialog.show();

				progressDialog.setContentView(R.layout.dialog_loading);
				progressDialog.setCancelable(cancelable);

				TextView tvMessage = (TextView)progressDialog.findViewById(R.id.processhint);
				tvMessage.setText(message);
				return tvMessage;
			}
		} catch (Exception e) {
			// Any failure while creating or filling the dialog closes it and clears the field, so
			// the method returns null.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
		return null;
	}

	public static void showProgressThenHide(Context context, CancellableHandler poster,
			String message, boolean cancelable) {
		// Hides after a fixed 2000 ms.
		showProgressThenHideWithDelay(context, poster, message, cancelable, 2000);
	}

	public static void showProgressThenHideWithDelay(Context context, CancellableHandler poster,
			String message, boolean cancelable, int delay) {
		poster.postIfNotCancelled(new ShowProgressTask(context, cancelable, message, poster,
				delay));
	}

	public static void dismissSafely(Handler poster) {
		if (ListViewUtils.isMainThread()) {
			dismissProgress();
		} else if (poster != null) {
			if (poster instanceof CancellableHandler) {
				CancellableHandler cp = (CancellableHandler)poster;
				cp.postIfNotCancelled(new HideProgressTask());
			} else {
				poster.post(new HideProgressFallbackTask());
			}
		}
	}

	static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}
}
