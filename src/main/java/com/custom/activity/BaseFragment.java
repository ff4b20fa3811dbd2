package com.custom.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.custom.adapter.CancellableHandler;

/**
 * context is the host activity from onAttach on; handler is cancelled when the fragment is destroyed.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    public Context context;
    public CancellableHandler handler = new CancellableHandler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        handler.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
