// Stand-in for the IM SDK's friend observers; events carry the accounts that changed.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

public interface FriendServiceObserve {
    void observeFriendChangedNotify(Observer<List<String>> observer, boolean register);

    void observeBlackListChangedNotify(Observer<List<String>> observer, boolean register);
}
