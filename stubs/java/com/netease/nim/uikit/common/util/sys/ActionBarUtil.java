// Stand-in for the IM UI kit's ActionBarUtil: a clickable text at the right of the action bar.
package com.netease.nim.uikit.common.util.sys;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ActionBarUtil {
    /** On the action bar when the window has one, else over the top right corner of the content. */
    public static TextView addRightClickableBlueTextViewOnActionBar(Activity activity, int stringRes) {
        TextView textView = new TextView(activity);
        textView.setText(stringRes);
        textView.setTextColor(Color.parseColor("#2A7BDB"));
        textView.setTextSize(16);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setClickable(true);
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(textView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        } else {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(textView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        return textView;
    }
}
