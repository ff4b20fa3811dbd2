/*
 * Runnable that RequestSender.dispatchResponse enqueues on a QueueHandler; when the queue runs it,
 * it passes the stored response, class and listener to RequestSender.handleResponse.
 */
package com.fennevo.qzl.net;

import android.os.Handler;

final class CustomHandlerTask implements Runnable {
	final Handler handler;
	final Class tClass;
	final ResponseListener listener;
	final ApiResponse response;

	CustomHandlerTask(Handler abHandler, Class tClass, ResponseListener listener, ApiResponse response) {
		this.handler = abHandler;
		this.tClass = tClass;
		this.listener = listener;
		this.response = response;
	}

	@Override
	public void run() {
		RequestSender.handleResponse(this.handler, this.tClass, this.listener, this.response);
	}
}
