// Stand-in for the IM UI kit's FriendDataCache: friend and black list change events from the IM SDK.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;

import java.util.ArrayList;
import java.util.List;

public class FriendDataCache {
    public interface FriendDataChangedObserver {
        void onAddedOrUpdatedFriends(List<String> accounts);

        void onDeletedFriends(List<String> accounts);

        void onAddUserToBlackList(List<String> accounts);

        void onRemoveUserFromBlackList(List<String> accounts);
    }

    private static final FriendDataCache instance = new FriendDataCache();
    private final List<FriendDataChangedObserver> observers = new ArrayList<>();

    public static FriendDataCache getInstance() {
        return instance;
    }

    public void registerFriendDataChangedObserver(FriendDataChangedObserver observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private final Observer<List<String>> friendObserver = new Observer<List<String>>() {
        @Override
        public void onEvent(List<String> accounts) {
            List<String> friends = NIMClient.getService(FriendService.class).getFriendAccounts();
            List<String> added = new ArrayList<>();
            List<String> deleted = new ArrayList<>();
            for (String account : accounts) {
                (friends.contains(account) ? added : deleted).add(account);
            }
            for (FriendDataChangedObserver o : new ArrayList<>(observers)) {
                if (!added.isEmpty()) {
                    o.onAddedOrUpdatedFriends(added);
                }
                if (!deleted.isEmpty()) {
                    o.onDeletedFriends(deleted);
                }
            }
        }
    };

    private final Observer<List<String>> blackListObserver = new Observer<List<String>>() {
        @Override
        public void onEvent(List<String> accounts) {
            FriendService service = NIMClient.getService(FriendService.class);
            List<String> added = new ArrayList<>();
            List<String> removed = new ArrayList<>();
            for (String account : accounts) {
                (service.isInBlackList(account) ? added : removed).add(account);
            }
            for (FriendDataChangedObserver o : new ArrayList<>(observers)) {
                if (!added.isEmpty()) {
                    o.onAddUserToBlackList(added);
                }
                if (!removed.isEmpty()) {
                    o.onRemoveUserFromBlackList(removed);
                }
            }
        }
    };

    void registerObservers(boolean register) {
        FriendServiceObserve observe = NIMClient.getService(FriendServiceObserve.class);
        observe.observeFriendChangedNotify(friendObserver, register);
        observe.observeBlackListChangedNotify(blackListObserver, register);
    }
}
