/*
 * Runs on the thread started by RequestSender.uploadFile. It reads the session token, uploads the
 * file through HttpUtils.upload, and then shows the login dialog on 401 or otherwise passes the
 * response to RequestSender.dispatchResponse.
 */
package com.fennevo.qzl.net;

import android.content.Context;
import android.os.Handler;

import com.custom.session.SessionManager;
import com.fennevo.qzl.utils.LoginUtils;

import java.io.File;

/**
 * 上传任务
 */
final class UploadTask implements Runnable {
	final Context context;
	final String interfaceUrl;
	final File file;
	final String paramName;
	final ResponseListener listener;
	final Handler handler;
	final Class tClass;

	UploadTask(Context context, String interfaceUrl, File file, String paramName,
					ResponseListener listener, Handler handler, Class tClass) {
		this.context = context;
		this.interfaceUrl = interfaceUrl;
		this.file = file;
		this.paramName = paramName;
		this.listener = listener;
		this.handler = handler;
		this.tClass = tClass;
	}

	@Override
	public void run() {
		//获取token
		String cookie = SessionManager.getInstance().getToken(context);

		ApiResponse response = null;
		// Blocks this worker thread for up to the 60-second upload timeouts; failures come back as
		// codes and are never thrown.
		response = HttpUtils.upload(interfaceUrl, file, paramName,cookie);

		//判断是否401鉴权是否有误
		if (response.getStatusCode() == 401) {
			//弹框提醒登陆
			LoginUtils.showLoginDialog(context);
		} else {
			// A null listener drops the response; on 401 the listener gets no callback at all.
			if(listener != null){
				//具体执行回调
				RequestSender.dispatchResponse(handler,tClass,listener, response);
			}
		}
	}
}
