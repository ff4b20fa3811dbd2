/*
 * Shows short toasts through one shared Toast, so a new message replaces the shown text.
 */
package com.custom.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String message) {
        displayToast(context, message);
    }

    public static void displayToast(Context context, String message) {
        if (context != null) {
            // The toast is made with the first non-null context given and reused after that; 0 is
            // Toast.LENGTH_SHORT.
            if (toast == null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
                toast.setDuration(0);
            }
            toast.show();
        }
    }
}
