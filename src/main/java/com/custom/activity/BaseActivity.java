package com.custom.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.custom.account.AppGlobals;
import com.custom.adapter.CancellableHandler;
import com.custom.utils.ExitApplication;

/**
 * Base of the app's screens: mContext and mHandler are ready before a subclass's onCreate body
 * runs, and the activity is kept in ExitApplication's list while it lives.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

    public Context mContext = this;
    public CancellableHandler mHandler = new CancellableHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppGlobals.init(this);
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        mHandler.cancelAll();
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Subclasses call this first; no shared id is handled here.
     */
    @Override
    public void onClick(View v) {
    }
}
