// Stand-in for the IM UI kit's TActionBarActivity: base activity with a typed findView.
package com.netease.nim.uikit.common.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class TActionBarActivity extends FragmentActivity {
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
