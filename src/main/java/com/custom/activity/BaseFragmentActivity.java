package com.custom.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.custom.account.AppGlobals;
import com.custom.adapter.CancellableHandler;
import com.custom.utils.ExitApplication;

/**
 * BaseActivity for screens that hold support fragments; mContext and context are the same.
 */
public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    public Context mContext = this;
    public Context context = this;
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

    @Override
    public void onClick(View v) {
    }
}
