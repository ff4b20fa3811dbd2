/*
 * Performs blocking HTTP calls with the Apache DefaultHttpClient (multipart upload, GET and JSON
 * POST) and turns every outcome into an ApiResponse instead of throwing. Each method builds a new
 * client with its own timeouts and adds a Bearer Authorization header when the token is non-empty.
 * HTTP 200 becomes status 10000 with the body, and exceptions become local codes. Every call logs
 * the request and result through LogUtils before returning. SendTask and UploadTask call these
 * from background threads.
 */
package com.fennevo.qzl.net;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.custom.utils.ErrorLogUtils;
import com.custom.utils.LogUtils;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 网络请求类
 */
@SuppressLint("NewApi")
public class HttpUtils {
	/**
	 * 上传文件
	 * @param interfaceUrl
	 * @param file
	 * @param paramName
	 * @return
	 */
	public static ApiResponse upload(String interfaceUrl, File file, String paramName,String Cookie) {
		// Holds the URL and part name; it is attached to saved error logs and is extended with the
		// result for the final log line.
		String interfaceLog = "interface:" + interfaceUrl + "\n"+ "paramName:" + paramName ;
		ApiResponse apiResponse = new ApiResponse();
		// 请求post
		HttpPost post = null;
		DefaultHttpClient client = null;
		MultipartEntity multipartEntity = null;
		FileBody fileBody = null;
		HttpResponse res = null;
		try {
			//参数设置
			HttpParams httpParams = new BasicHttpParams();
			//超时设置
			HttpConnectionParams.setConnectionTimeout(httpParams, 60 * 1000);
			// Uploads get 60-second connect and read timeouts; get and post use 10 seconds.
			HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);

			client = new DefaultHttpClient(httpParams);
			post = new HttpPost(interfaceUrl);
			// A null or empty token sends the request with no Authorization header.
			if(!TextUtils.isEmpty(Cookie)){
				post.addHeader("Authorization", "Bearer " + Cookie);
			}
			multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			//文件参数
			fileBody = new FileBody(file);
			multipartEntity.addPart(paramName, fileBody);
			post.setEntity(multipartEntity);
			//post请求
			res = client.execute(post);
			int code = res.getStatusLine().getStatusCode();
			// Only exactly 200 counts as success; 201 or any other code goes to the else branch
			// and is reported with the raw code.
			if (code == HttpStatus.SC_OK) {
				// 有返回的校验
				String result = EntityUtils.toString(res.getEntity(), "UTF-8");
				// 10000 is the value RequestSender.handleResponse checks to take the success path.
				apiResponse.setStatusCode(10000);
				apiResponse.setMessage("返回成功! ");
				apiResponse.setBody(result);
			} else {
				//返回非解析转化为错误返回对象
				apiResponse.setStatusCode(code);
				// With an empty body, RequestSender.parseErrorMessage returns "" and the message
				// stays empty.
				apiResponse.setMessage("");
				apiResponse.setBody("");
			}
		} catch (Exception e) {
			//其他错误码
			apiResponse.setStatusCode(10003);
			apiResponse.setMessage("出错，请重试，错误码10003 ");
			// 转化为错误返回对象
			LogUtils.log(e.toString());
			ErrorLogUtils.save(e.toString()+"\n"+interfaceLog);
		}
		//任务log
		interfaceLog += "\n逻辑代码:" + apiResponse.getStatusCode() + "  状态描述:"
				+ apiResponse.getMessage() + "\n请求结果:" + apiResponse.getBody();
		LogUtils.log(interfaceLog);
		return apiResponse;
	}

	/**
	 * get请求
	 * @param interfaceUrl
	 * @param tokenString
	 * @return
	 */
	public static ApiResponse get(String interfaceUrl,String tokenString) {
		String interfaceLog = "interface:" + interfaceUrl;
		//获取 client 进行数据交换
		DefaultHttpClient client = null;
		HttpGet get = null;
		Object res = null;
		String result = null;
		// 响应对象，存储各种STATUS
		ApiResponse apiResponse = new ApiResponse();
		try {
			//参数设置
			HttpParams httpParams = new BasicHttpParams();
			//超时设置
			HttpConnectionParams.setConnectionTimeout(httpParams, 10 * 1000);
			// 10-second connect and read timeouts; a timeout lands in the 10002 catch blocks
			// below.
			HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);
			//获取 client 进行数据交换
			client = new DefaultHttpClient(httpParams);
			//创建请求
			get =new HttpGet(interfaceUrl);
			//添加token
			if(!TextUtils.isEmpty(tokenString)){
				get.addHeader("Authorization", "Bearer " + tokenString);
			}
			//0.获取返回
			res = client.execute(get);
			//1.网络正常(是否具有标准http响应状态)
			int code = ((HttpResponse) res).getStatusLine().getStatusCode();
			// The body read has its own try, so a read failure leaves result null and still falls
			// through to the status mapping below.
			try {
				//获取响应结果
				result = EntityUtils.toString(((HttpResponse) res).getEntity());
			}catch (Exception s) {
				//读取响应内容出错
				apiResponse.setStatusCode(code);
				apiResponse.setMessage("出错，请重试，错误码10005 ");
			}
			//服务器响应200
			if(code == HttpStatus.SC_OK) {
				apiResponse.setStatusCode(10000);
				apiResponse.setMessage("返回成功! ");
				apiResponse.setBody(result);
			} else {
				if (code == 401) {
					//通用 401未授权完成
					apiResponse.setStatusCode(401);
					apiResponse.setMessage("未授权请求 ");
				}else{
					//响应失败
					apiResponse.setStatusCode(code);
					// In get the error body goes only into the message; body stays null, so
					// RequestSender.parseErrorMessage has nothing to parse.
					apiResponse.setMessage(result);
				}
			}
		} catch (SocketTimeoutException e) {
			//网络波动/超时 自定义错误码
			apiResponse.setStatusCode(10002);
			// Timeouts map to 10002 and are only logged through LogUtils at the end; unlike the
			// generic branch, they are not saved through ErrorLogUtils.
			apiResponse.setMessage("网络连接超时,请重试! ");
		} catch (ConnectTimeoutException e) {
			//网络波动/超时 自定义错误码
			apiResponse.setStatusCode(10002);
			apiResponse.setMessage("网络连接超时,请重试! ");
		} catch (Exception e) {
			//其他错误码
			apiResponse.setStatusCode(10003);
			apiResponse.setMessage("出错，请重试，错误码10003 ");
			// 客户端请求失败 自定义错误码
			LogUtils.log(e.toString());
			ErrorLogUtils.save(e.toString()+"\n"+interfaceLog);
		}
		//任务log
		interfaceLog += "\n逻辑代码:" + apiResponse.getStatusCode() + "  状态描述:"
				+ apiResponse.getMessage() + "\n请求结果:" + apiResponse.getBody();
		LogUtils.log(interfaceLog);
		return apiResponse;
	}

	/**
	 * post请求
	 * @param interfaceUrl
	 * @param param
	 * @param tokenString
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static ApiResponse post(String interfaceUrl, String param, String tokenString) {
		String interfaceLog = "interface:" + interfaceUrl + "\n"+"Param:" + param ;
		DefaultHttpClient client = null;
		HttpPost post = null;
		Object response = null;
		String result = null;
		// 响应对象，存储各种STATUS
		ApiResponse apiResponse = new ApiResponse();
		// The body starts as "", so exception paths and the 401 branch log and return an empty
		// string instead of null.
		apiResponse.setBody("");
		try {
			// The URL is percent-decoded before use, so "%2F" becomes "/"; a malformed escape
			// throws and ends in the generic 10003 catch.
			String url = URLDecoder.decode(interfaceUrl, "UTF-8");
			//参数设置
			HttpParams httpParams = new BasicHttpParams();
			//超时设置
			HttpConnectionParams.setConnectionTimeout(httpParams, 10 * 1000);
			HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);
			//获取 client 进行数据交换
			client = new DefaultHttpClient(httpParams);
			//创建请求
			post = new HttpPost(url);
			//添加token
			if(!TextUtils.isEmpty(tokenString)){
				post.addHeader("Authorization", "Bearer " + tokenString);
			}
			//参数类型
			if(!TextUtils.isEmpty(param)){
				// The parameter string is sent as a UTF-8 JSON body with Content-Type
				// application/json.
				StringEntity s = new StringEntity(param, "utf-8");
				s.setContentEncoding("UTF-8");
				s.setContentType("application/json");
				//参数封装
				post.setEntity(s);
			}

			//0.获取返回
			response = client .execute(post);

			//1.网络正常(是否具有标准http响应状态)
			int code = ((HttpResponse) response).getStatusLine().getStatusCode();
			//有编码返回解析，需要有通用异常捕获
			try {
				//获取响应结果
				result = EntityUtils.toString(((HttpResponse) response).getEntity());
			}catch (Exception s) {
				//读取响应内容出错
				apiResponse.setStatusCode(code);
				apiResponse.setMessage("出错，请重试，错误码10005 ");
			}
			//服务器响应200
			if(code == HttpStatus.SC_OK) {
				apiResponse.setStatusCode(10000);
				apiResponse.setMessage("返回成功! ");
				apiResponse.setBody(result);
			} else {
				if (code == 401) {
					//通用 401未授权完成
					apiResponse.setStatusCode(401);
					apiResponse.setMessage("未授权请求 ");
				}else{
					//响应失败(中间码)
					apiResponse.setStatusCode(code);
					// Unlike get, post puts the error body in both body and message, so
					// RequestSender.handleResponse can replace the message with the JSON "message"
					// field when "error" is non-empty.
					apiResponse.setBody(result);
					//错误返回后转为私有错误json
					apiResponse.setMessage(result);
				}
			}
		} catch (SocketTimeoutException e) {
			//网络波动/超时 自定义错误码
			apiResponse.setStatusCode(10002);
			apiResponse.setMessage("网络连接超时,请重试! ");
		} catch (ConnectTimeoutException e) {
			//网络波动/超时 自定义错误码
			apiResponse.setStatusCode(10002);
			apiResponse.setMessage("网络连接超时,请重试! ");
		} catch (Exception e) {
			//其他错误码
			apiResponse.setStatusCode(10003);
			apiResponse.setMessage("出错，请重试，错误码10003 ");
			// 客户端请求失败 自定义错误码
			LogUtils.log(e.toString());
			ErrorLogUtils.save(e.toString()+"\n"+interfaceLog);
		}
		interfaceLog += "\n逻辑代码:" + apiResponse.getStatusCode() + "  状态描述:"
				+ apiResponse.getMessage() + "\n请求结果:" + apiResponse.getBody();
		LogUtils.log(interfaceLog);
		return apiResponse;
	}
}
