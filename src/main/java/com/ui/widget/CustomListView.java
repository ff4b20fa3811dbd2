/*
 * ListView that turns off the over-scroll effect on API level 9 and above when built from XML; the
 * code-only constructor keeps the default.
 */
package com.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {
	
	public CustomListView(Context context) {
		super(context);
	}
	
	public CustomListView(Context context, AttributeSet attr) {
		super(context, attr);
		if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
			this.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		}
	}
	
}
