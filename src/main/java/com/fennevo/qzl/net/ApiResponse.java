/*
 * Mutable result holder that HttpUtils fills on a worker thread and RequestSender.handleResponse
 * later reads and may rewrite before a listener receives it.
 */
package com.fennevo.qzl.net;

/**
 * 网络请求的回调实体
 */
public class ApiResponse
{
	/**
	 * 10000 means success, 10001 to 10004 are local error codes, and any other value is the raw
	 * HTTP status.
	 */
	private int statusCode;
	private String message;
	private String body;
	private String error;

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public String getBody()
	{
		return body;
	}
	
	public void setError(String error)
	{
		this.error = error;
	}

}
