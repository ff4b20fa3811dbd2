package com.custom.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context paramContext, String paramString) {
        displayToast(paramContext, paramString);
    }

    public static void displayToast(Context paramContext, String paramString) {
        if (paramContext != null) {
            if (toast == null) {
                toast = Toast.makeText(paramContext, paramString, Toast.LENGTH_SHORT);
            } else {
                toast.setText(paramString);
                toast.setDuration(0);
            }
            toast.show();
        }
    }
}
