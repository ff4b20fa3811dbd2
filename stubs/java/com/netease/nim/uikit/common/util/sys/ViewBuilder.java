// Helper of the UI kit stand-in: builds the plain views of its screens and rows in code.
package com.netease.nim.uikit.common.util.sys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewBuilder {
    public final Context context;

    public ViewBuilder(Context context) {
        this.context = context;
    }

    public int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView text(int sp) {
        TextView t = new TextView(context);
        t.setTextSize(sp);
        t.setTextColor(Color.parseColor("#222222"));
        return t;
    }

    /** A horizontal row: a 40dp square first view (if any), then the others; the last one takes the rest of the width. */
    public LinearLayout row(View first, View... rest) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(12), dp(8), dp(12), dp(8));
        if (first != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(40), dp(40));
            lp.rightMargin = dp(10);
            row.addView(first, lp);
        }
        for (int i = 0; i < rest.length; i++) {
            row.addView(rest[i], i == rest.length - 1
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return row;
    }

    public LinearLayout column(View... views) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (View v : views) {
            column.addView(v);
        }
        return column;
    }

    /** Sets a vertical content view with a title bar on the activity; content goes below the title. */
    public LinearLayout screen(Activity activity, CharSequence title) {
        LinearLayout root = column();
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = text(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(12), dp(12), dp(12), dp(12));
        titleView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        titleView.setText(title);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        return root;
    }

    /** An input filling the width, then its button. */
    public LinearLayout inputBar(View input, View button) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button);
        return bar;
    }

    /** Layout params that give a child of a vertical LinearLayout the remaining height. */
    public static LinearLayout.LayoutParams fill() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
    }
}
