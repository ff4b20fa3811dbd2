// Stand-in for the IM SDK's user info service, on the IM cloud's store.
package com.netease.nimlib.core.service;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class UserServiceImpl extends TransactionContext implements UserService {
    /** As the SDK's local cache: only users this client has (see ImCloud.getKnownUser); fetchUserInfo adds them. */
    @Override
    public NimUserInfo getUserInfo(String account) {
        return ImCloud.get().getKnownUser(SdkCore.getAccount(), account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        TransactionContext.get().setSuccessResult(ImCloud.get().fetchUsers(SdkCore.getAccount(), accounts)).complete();
        return null;
    }
}
