/*
 * Runs on the thread started by RequestSender.sendRequest. It reads the session token, performs a
 * GET or POST through HttpUtils, and, unless the status is 401, hands the response to
 * RequestSender.dispatchResponse, which delivers it through the handler.
 */
package com.fennevo.qzl.net;

import android.content.Context;
import android.os.Handler;

import com.custom.session.SessionManager;
import com.fennevo.qzl.utils.LoginUtils;

final class SendTask implements Runnable {
	final Context context;
	final int[] flags;
	final String interfaceUrl;
	final String jsonString;
	final ResponseListener listener;
	final Handler handler;
	final Class tClass;

	SendTask(Context context, int[] flags, String interfaceUrl, String jsonString,
						ResponseListener listener, Handler handler, Class tClass) {
		this.context = context;
		this.flags = flags;
		this.interfaceUrl = interfaceUrl;
		this.jsonString = jsonString;
		this.listener = listener;
		this.handler = handler;
		this.tClass = tClass;
	}

	@Override
	public void run() {
		//获取token
		String cookie = SessionManager.getInstance().getToken(context);

		ApiResponse response = null;
		// An empty flags array or any first value but 2 sends a POST; sendRequest(..., 2) sends a GET.
		if (flags.length > 0 && flags[0] == 2) {
			// The jsonString is ignored for GET; any query must already be in interfaceUrl.
			response = HttpUtils.get(interfaceUrl,cookie);
		} else {
			response = HttpUtils.post(interfaceUrl,jsonString,cookie);
		}
		//判断是否401鉴权是否有误
		if (response.getStatusCode() == 401) {
			//弹框提醒登陆
			LoginUtils.showLoginDialog(context);
		} else {
			// With a null listener the response is dropped; on 401 the listener is never called
			// and only the login dialog is shown.
			if(listener != null){
				//具体执行回调
				RequestSender.dispatchResponse(handler,tClass,listener, response);
			}
		}
	}
}
