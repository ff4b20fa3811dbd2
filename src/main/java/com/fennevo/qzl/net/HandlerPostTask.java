/*
 * Runnable that RequestSender.dispatchResponse posts to a plain Handler, so
 * RequestSender.handleResponse runs with the stored response on that Handler's thread.
 */
package com.fennevo.qzl.net;

import android.os.Handler;

final class HandlerPostTask implements Runnable {
	final Handler handler;
	final Class tClass;
	final ResponseListener listener;
	final ApiResponse response;

	HandlerPostTask(Handler handler, Class tClass, ResponseListener listener, ApiResponse response) {
		this.handler = handler;
		this.tClass = tClass;
		this.listener = listener;
		this.response = response;
	}

	@Override
	public void run() {
		RequestSender.handleResponse(this.handler, this.tClass, this.listener, this.response);
	}
}
