package com.fennevo.qzl.net;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.custom.async.QueueHandler;
import com.custom.common.HandlerUtils;
import com.custom.utils.JsonUtils;
import com.custom.utils.LogUtils;
import com.custom.utils.NetworkUtils;
import com.custom.utils.ToastUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动请求线程
 */
public class RequestSender {
	
	/**
	 * 错误时候默认返回"error"字段对应的"message"字段的值
	 * @param objData
	 * @return
	 */
	private static String parseErrorMessage(String objData){
		// Gives "message" only when "error" is present and non-empty; empty input, bad JSON or a
		// missing "message" give "".
		String errMsg = "";
		if(TextUtils.isEmpty(objData)){
			return errMsg;
		}
		try {
			JSONObject dataJson = new JSONObject(objData);
			if(dataJson.has("error")){
				String errorKey = dataJson.getString("error");
				if(!TextUtils.isEmpty(errorKey)){
					return dataJson.getString("message");
				}
			}
		} catch (Exception e) {
			// 解析失败时返回空字符串
		}
		return errMsg;
	}

	/**
	 * 向服务器上传文件,paramName为文件参数名
	 * @param context
	 * @param hander 主线程handler
	 * @param interfaceUrl
	 * @param file
	 * @param paramName
	 * @param tClass
	 * @param listener
	 */
	public static void uploadFile(Context context,Handler hander,String interfaceUrl,File file,String paramName,Class<?> tClass,ResponseListener listener){
		//检测网络 有网走网络请求，无网toast
		if (NetworkUtils.isConnected(context)) {
			//启动任务
			Thread thread = new Thread(new UploadTask(context,interfaceUrl,file,paramName,listener,hander,tClass));
			thread.start();
		}else{
			// Only the toast and the handler are notified here; unlike sendRequest, the listener gets no
			// callback.
			ToastUtils.showToast(context,"没有网络,请联网后重试! ");
			HandlerUtils.notifyNoNetwork(hander);
		}
	}

	/**
	 * 向服务器发送请求.
	 * @param context
	 * @param hander
	 * @param interfaceUrl
	 * @param jsonString
	 * @param tClass
	 * @param listener
	 * @param flag 第一个值为2时走get请求,否则走post请求
	 */
	public static void sendRequest(Context context,Handler hander,String interfaceUrl,String jsonString,Class<?> tClass,ResponseListener listener,int... flag) {
		//检测网络
		if (NetworkUtils.isConnected(context)) {
			//启动任务
			Thread thread = new Thread(new SendTask(context,flag,interfaceUrl,jsonString,listener,hander,tClass));
			thread.start();
		}else{
			//系统提示
			ToastUtils.showToast(context,"没有网络,请联网后重试! ");
			HandlerUtils.notifyNoNetwork(hander);
			if (listener != null) {
				//反馈自定义错误类型
				ApiResponse apiError = new ApiResponse();
				// 10001 marks no network; this callback runs on the caller's thread.
				apiError.setStatusCode(10001);
				apiError.setMessage("没有网络,请联网后重试! ");
				listener.onErrorResponse(apiError);
			}
		}
	}

	/**
	 * 解析响应结果并走成功的调用，或者failure的调用
	 * @param hander
	 * @param tClass
	 * @param listener
	 * @param res
	 */
	static void handleResponse(Handler hander,Class<?> tClass,ResponseListener listener,ApiResponse res) {
		//1.错误信息封装进通用类进行响应
		if (res.getStatusCode() != 10000) {
			//解析错误类型
			String message = parseErrorMessage(res.getBody());;
			// Any code but 10000 is a failure; a JSON error body replaces the message HttpUtils
			// set, otherwise that message stays.
			if(!TextUtils.isEmpty(message)){
				res.setMessage(message);
			}
			listener.onErrorResponse(res);
			return;
		}
		//2.成功响应转化为实体,封装进通用类进行响应
		if(TextUtils.isEmpty(res.getBody())){
			// A 200 with an empty or null body succeeds with a null result.
			listener.onSuccessResponse(null);
		}else{
			//3.接口拦截
			JSONObject dataJson;
			try {
				dataJson = new JSONObject(res.getBody());
				// A 200 whose body has a non-empty "error" is still reported as a failure.
				if(dataJson.has("error")){
					String errorKey = dataJson.getString("error");
					if(!TextUtils.isEmpty(errorKey)){
						res.setMessage(dataJson.getString("message"));
						res.setError(errorKey);
						listener.onErrorResponse(res);
						return;
					}
				}

			} catch (JSONException e) {
				// Also reached when the body is not a JSON object, e.g. a JSON array, or when
				// "message" is missing beside "error".
				LogUtils.log("公用的请求类结果json转化出错 " + e.toString());
				res.setStatusCode(10004);
				res.setMessage("出错，请重试，错误码10004 ");
				listener.onErrorResponse(res);
				return;
			}
			//数据回调
			Object object = JsonUtils.parse(tClass,res.getBody());
			if(object == null){
				res.setStatusCode(10004);
				res.setMessage("出错，请重试，错误码10004 ");
				listener.onErrorResponse(res);
			}else{
				listener.onSuccessResponse(object);
			}
		}
	}

	/**
	 * 将响应处理交给主线程消息队列
	 * @param hander
	 * @param tClass
	 * @param listener
	 * @param res
	 */
	static void dispatchResponse(Handler hander,Class<?> tClass,ResponseListener listener,ApiResponse res) {
		// With a null handler the response is dropped and the listener is never called.
		if (hander != null) {
			if(hander instanceof QueueHandler){
				QueueHandler abHander = (QueueHandler) hander;
				abHander.enqueue(new CustomHandlerTask(hander,tClass,listener,res));
			}else{
				//执行task
				hander.post(new HandlerPostTask(hander,tClass,listener,res));
			}
		}
	}
}
