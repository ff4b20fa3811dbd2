// Stand-in for the IM UI kit's LoginSyncDataStatusObserver: follows the IM SDK's login data sync and tells one-shot observers when it completes.
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginSyncStatus;

import java.util.ArrayList;
import java.util.List;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();
    private LoginSyncStatus status = LoginSyncStatus.NO_BEGIN;
    private final List<Observer<Void>> observers = new ArrayList<>();

    public static LoginSyncDataStatusObserver getInstance() {
        return instance;
    }

    private final Observer<LoginSyncStatus> syncObserver = new Observer<LoginSyncStatus>() {
        @Override
        public void onEvent(LoginSyncStatus event) {
            status = event;
            if (event == LoginSyncStatus.SYNC_COMPLETED) {
                List<Observer<Void>> copy = new ArrayList<>(observers);
                observers.clear();
                for (Observer<Void> o : copy) {
                    o.onEvent(null);
                }
            }
        }
    };

    void registerLoginSyncDataStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(syncObserver, register);
    }

    public void reset() {
        status = LoginSyncStatus.NO_BEGIN;
        observers.clear();
    }

    /** True when the sync has already completed; else the observer is called once when it does. */
    public boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        if (status == LoginSyncStatus.SYNC_COMPLETED) {
            return true;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        return false;
    }
}
