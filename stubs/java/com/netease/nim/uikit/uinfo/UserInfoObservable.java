// Stand-in for the IM UI kit's UserInfoObservable: observers of user info changes.
package com.netease.nim.uikit.uinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    private final List<UserInfoObserver> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registerObserver(UserInfoObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }

    public synchronized void notifyObservers(final List<String> accounts) {
        final List<UserInfoObserver> copy = new ArrayList<>(observers);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UserInfoObserver o : copy) {
                    o.onUserInfoChanged(accounts);
                }
            }
        });
    }
}
