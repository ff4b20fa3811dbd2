// Stand-in for the IM SDK's friend service, on the IM cloud's store.
package com.netease.nimlib.core.service;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

public class FriendServiceImpl extends TransactionContext implements FriendService {
    @Override
    public List<String> getFriendAccounts() {
        return ImCloud.get().getFriends(SdkCore.getAccount());
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        ImCloud.get().setInBlackList(SdkCore.getAccount(), account, true);
        TransactionContext.get().setSuccessResult(null).complete();
        return null;
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        ImCloud.get().setInBlackList(SdkCore.getAccount(), account, false);
        TransactionContext.get().setSuccessResult(null).complete();
        return null;
    }

    @Override
    public boolean isInBlackList(String account) {
        return ImCloud.get().isInBlackList(SdkCore.getAccount(), account);
    }

    @Override
    public List<String> getBlackList() {
        return ImCloud.get().getBlackList(SdkCore.getAccount());
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        ImCloud.get().setMessageNotify(SdkCore.getAccount(), account, notify);
        TransactionContext.get().setSuccessResult(null).complete();
        return null;
    }

    @Override
    public boolean isNeedMessageNotify(String account) {
        return ImCloud.get().isNeedMessageNotify(SdkCore.getAccount(), account);
    }
}
