/*
 * Gates app start. On the first launch in a process it shows a splash image, and onResume runs
 * MainLoadingRunnable after 1000 ms; later creations and new intents go straight to
 * dispatchIntent. dispatchIntent sends users without a session key to login, and otherwise
 * forwards notification or jump intents to MainActivity or opens it plainly. In every path except
 * one it then finishes this activity.
 */
package com.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.custom.account.AppGlobals;
import com.custom.activity.BaseActivity;
import com.custom.utils.DebugLog;
import com.netease.nim.demo.common.util.sys.SysInfoUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.AccountUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 载入页面. 判断是否已有账号，是的话直接进入主页面，否则进入登录页面。
 */
public class MainLoadingActivity extends BaseActivity {

    /**
     * Static, so it persists across instances within the process; the first onResume clears it.
     */
    private static boolean isFirstLaunch = true;
    private boolean splashImageShown = false;

    final void dispatchIntent() {
        DebugLog.logTest("onIntent...");
        // With no session key, login starts only when stackResumed is false, and this activity
        // finishes either way.
        if (TextUtils.isEmpty(AppGlobals.getSessionKey())) {
            if (!SysInfoUtil.stackResumed(this)) {
                LoginActivity.start(this);
            }
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    handleNotifyIntent(intent);
                    return;
                } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
                    handleJumpIntent(intent);
                    return;
                }
            }

            // A later start with no intent just finishes; otherwise MainActivity opens with no
            // extras.
            if (!isFirstLaunch && (intent == null)) {
                finish();
            } else {
                startMain();
            }
        }
    }


    @SuppressWarnings("unchecked")
    private void handleNotifyIntent(Intent intent) {
        ArrayList<IMMessage> imMessages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a single message is forwarded, taken out of the list as one serializable IMMessage,
        // which is the form MainActivity.handleLaunchIntent casts to. A null, empty or
        // multi-message list opens MainActivity without extras.
        if (imMessages != null && imMessages.size() == 1) {
            startMainAndFinish(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) imMessages.get(0)));
        } else {
            startMainAndFinish(null);
        }
    }

    private void handleJumpIntent(Intent intent) {
        startMainAndFinish(intent);
    }

    final boolean isSessionReady() {
        return AccountUtils.isLoggedIn(mContext);
    }

    private void showSplashImage() {
        splashImageShown = true;
        View view = findViewById(R.id.layout);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash_screen);
        view.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    private void startMainAndFinish(Intent intent) {
        MainActivity.startWithIntent(mContext, intent);
        finish();
    }

    private void startMain() {
        startMainAndFinish(null);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish drops the exit animation, so the hand-off to login or main shows no
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_loading_activity);
        if (savedInstanceState != null) {
            setIntent(new Intent());    // 从堆栈恢复时丢弃原有 Intent
        }

        if (!isFirstLaunch) {
            dispatchIntent();
        } else {
            showSplashImage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        View view = findViewById(R.id.layout);
        BitmapDrawable bmpDrawable = (BitmapDrawable) view.getBackground();
        // The drawable is detached from the view and its callback is cleared before its bitmap is
        // recycled, so the view no longer refers to the recycled bitmap.
        view.setBackgroundResource(0);

        if (bmpDrawable != null) {
            bmpDrawable.setCallback(null);
            bmpDrawable.getBitmap().recycle();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dispatchIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so later resumes and new instances skip the splash. With the
        // splash shown the runnable waits 1000 ms; otherwise it runs at once.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            Runnable runnable = new MainLoadingRunnable(this);
            if (splashImageShown) {
                mHandler.postDelayed(runnable, 1000L);
            } else {
                runnable.run();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Clearing the bundle without calling super stores nothing for this activity.
        outState.clear();
    }

}
