package com.fennevo.qzl.net;

/**
 * 请求回调接口
 */
public interface ResponseListener
{

	/**
	 * 请求失败的回调
	 * @param response 响应对象，包含错误码、错误提示及错误类型字段
	 */
	void onErrorResponse(ApiResponse response);

	/**
	 * 请求成功的回调
	 * @param res
	 */
	void onSuccessResponse (Object res);
	
}
