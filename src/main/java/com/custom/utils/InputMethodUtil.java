/*
 * Hides the soft keyboard, either for whatever view currently holds focus in an Activity or for a
 * given EditText's window.
 */
package com.custom.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入法工具类
 */
public class InputMethodUtil {
	/**
	 *隐藏软件盘
	 */
	public static void hideSoftKeyboard(Context context){
		// context must be an Activity or the cast throws. With no focused view, nothing happens.
		if(((Activity) context).getCurrentFocus() != null)// 当前有获得焦点的视图
		 {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		 }
	}
	/**
	 * 隐藏软件盘
	 */
	public static void hideSoftKeyboard(EditText editText, Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}
}
