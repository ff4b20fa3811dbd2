package com.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.custom.account.UserManager;
import com.custom.activity.BaseFragmentActivity;
import com.custom.utils.DebugLog;
import com.custom.utils.ExitApplication;
import com.custom.utils.ToastUtils;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.main.helper.SystemMessageUnreadManager;
import com.netease.nim.demo.main.reminder.ReminderItem;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.contact.ContactsFragment;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.AccountUtils;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.FragmentCustomizer;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.fragment.IndustryFragment;
import com.ui.widget.TabBottom;

@SuppressLint("NewApi")
public class MainActivity extends BaseFragmentActivity implements ReminderManager.UnreadNumChangedCallback {

    TabBottom tabBottom;

    Fragment recentFragment;
    Fragment contactsFragment;
    Fragment friendsFragment;
    private Fragment industryFragment;
    Fragment mineFragment;

    private Fragment currentFragment;
    int selectedTabIcon;

    private Observer<Integer> unreadCountObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unreadCount);
            ReminderManager.getInstance().updateContactUnreadNum(unreadCount);
        }
    };

    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                handleKickout(code);
            } else {
                if (code == StatusCode.NET_BROKEN) {
                    DebugLog.logNim(getString(R.string.net_broken));
                } else if (code == StatusCode.UNLOGIN) {
                    DebugLog.logNim(getString(R.string.nim_status_unlogin));
                }
            }
        }
    };

    private BroadcastReceiver userUpdateReceiver = new MainBroadcastReceiver(this);

    final void showIndustryFragment() {
        if (industryFragment == null) {
            industryFragment = new IndustryFragment();
        }
        selectedTabIcon = R.id.ll_tab_3;
        switchFragment(industryFragment);
    }

    public static void start(Context context) {
        startWithIntent(context, null);
    }

    public static void startWithIntent(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1008:
                selectedTabIcon = R.id.ll_tab_0;
                switchFragment(recentFragment);
                break;
            case 1009:
                contactsFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    private void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mCurrentMain");
            recentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "m1Fragment");
            contactsFragment = getSupportFragmentManager().getFragment(savedInstanceState, "m2Fragment");
            friendsFragment = getSupportFragmentManager().getFragment(savedInstanceState, "m3Fragment");
            industryFragment = getSupportFragmentManager().getFragment(savedInstanceState, "m4Fragment");
            mineFragment = getSupportFragmentManager().getFragment(savedInstanceState, "m5Fragment");

            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (recentFragment != null) {
                transaction.hide(recentFragment);
            }
            if (contactsFragment != null) {
                transaction.hide(contactsFragment);
            }
            if (friendsFragment != null) {
                transaction.hide(friendsFragment);
            }
            if (industryFragment != null) {
                transaction.hide(industryFragment);
            }
            if (mineFragment != null) {
                transaction.hide(mineFragment);
            }
            if (currentFragment != null) {
                transaction.show(currentFragment);
            }
            transaction.commit();
            selectedTabIcon = savedInstanceState.getInt("lastSelIcon");
            tabBottom.selectTab(selectedTabIcon);
            updateTabBackground();

            FragmentCustomizer.setupRecent(mContext, (RecentContactsFragment) recentFragment);
            FragmentCustomizer.setupContacts(mContext, (ContactsFragment) friendsFragment);
        } else {
            // default start
            tabBottom.selectTab(R.id.ll_tab_0);
            recentFragment = new RecentContactsFragment();
            FragmentCustomizer.setupRecent(mContext, (RecentContactsFragment) recentFragment);
            currentFragment = recentFragment;
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_fragments, recentFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        initTabBar();
        restoreFragments(savedInstanceState);

        handleLaunchIntent();
        RequestHelper.checkAppVersion(mContext, mHandler, false);
        DataCache.getInstance().initCache(mContext, mHandler);
        DataCache.getInstance().refreshCache(mContext, mHandler);
        RequestHelper.refreshProfile(mContext, mHandler, null);
        RequestHelper.checkSign(mContext, mHandler, new MainActivityResponseListener(this));
        registerUpdateReceiver(true);
        observeOnlineStatus2(true);
        registerUnreadCallback(true);
        observeUnreadCount(true);
        refreshUnreadCount();
        registerAppListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerUpdateReceiver(false);
        observeOnlineStatus2(false);
        registerUnreadCallback(false);
        observeUnreadCount(false);
        UserManager.getInstance().release();
    }

    long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showToast(mContext, "再按一次退出程序");
            } else {// 关闭所有的Activity
                ExitApplication.getInstance().exit();
            }
            isHandle = true;
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }

        return isHandle;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        handleLaunchIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("lastSelIcon", selectedTabIcon);
        super.onSaveInstanceState(outState);
        if (currentFragment != null) {
            getSupportFragmentManager().putFragment(outState, "mCurrentMain", currentFragment);
        }
        if (recentFragment != null) {
            getSupportFragmentManager().putFragment(outState, "m1Fragment", recentFragment);
        }
        if (contactsFragment != null) {
            getSupportFragmentManager().putFragment(outState, "m2Fragment", contactsFragment);
        }
        if (friendsFragment != null) {
            getSupportFragmentManager().putFragment(outState, "m3Fragment", friendsFragment);
        }
        if (industryFragment != null) {
            getSupportFragmentManager().putFragment(outState, "m4Fragment", industryFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, "m5Fragment", mineFragment);
        }
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        switch (item.getId()) {
            case 0:
                tabBottom.setData(R.id.ll_tab_0, item.getUnread());
                break;
            case 1:
                tabBottom.setData(R.id.ll_tab_1, item.getUnread());
                break;
            default:
                break;
        }
    }

    private void handleKickout(StatusCode code) {
        Preferences.saveUserToken("");
        if (code == StatusCode.PWD_ERROR) {
            DebugLog.logNim("Auth, user password error");
            ToastUtils.showToast(mContext, getString(R.string.login_failed));
        } else {
            DebugLog.logNim("Auth, Kicked!");
        }
        logout();
    }

    private void initTabBar() {
        tabBottom = (TabBottom) findViewById(R.id.tab_bottom);
        tabBottom.setOnBottomClick(new MainTabSelectCallback(this));
        updateTabBackground();
    }


    private void observeUnreadCount(boolean observe) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCountObserver, observe);
    }

    private void updateTabBackground() {
        if (selectedTabIcon == R.id.ll_tab_4) {
            if (tabBottom.getBackground() != null) {
                tabBottom.setBackgroundDrawable(null);
                tabBottom.setDiverColor(true);
            }
        } else {
            if (tabBottom.getBackground() == null) {
                tabBottom.setBackgroundColor(getResources().getColor(R.color.tab_bottom_bg));
                tabBottom.setDiverColor(false);
            }
        }
    }

    private void observeOnlineStatus2(boolean observe) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, observe);
    }

    private void refreshUnreadCount() {
        int count = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(count);
        ReminderManager.getInstance().updateContactUnreadNum(count);
    }

    private void registerUnreadCallback(boolean register) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    private void logout() {
        AccountUtils.logout2(mContext, true);
    }

    private void handleLaunchIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        } else if (intent.hasExtra("APP_QUIT")) {
            logout();
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");
            if (!TextUtils.isEmpty(account)) {
                SessionHelper.startP2PSession(this, account);
            }
        }
    }

    private void registerAppListener() {
        ApiRequests.getTaskStatus(mContext, mHandler, new MainTaskStatusListener(this));
    }

    public void switchFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.main_fragments, fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
        updateTabBackground();
    }

    public void registerUpdateReceiver(boolean register) {
        if (register) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.fennevo.qzl.updateuser");
            filter.addAction("com.fennevo.qzl.updateconversation");
            registerReceiver(userUpdateReceiver, filter);
        } else {
            if (userUpdateReceiver != null) {
                unregisterReceiver(userUpdateReceiver);
            }
        }
    }

}
