// Stand-in for the IM SDK's login service: the login succeeds when the IM cloud knows the account's token.
package com.netease.nimlib.core.service;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.InvocationManager;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.LoginSyncStatus;

public class AuthServiceImpl extends TransactionContext implements AuthService {
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Transaction transaction = TransactionContext.get();
        if (tryLogin(info)) {
            transaction.setSuccessResult(info).complete();
        } else {
            transaction.setResultCode(ResponseCode.RES_EPASSWORD).complete();
        }
        return null;
    }

    /** Logs in when the IM cloud knows the account's token: status LOGINED, then the data sync events. */
    public static boolean tryLogin(LoginInfo info) {
        if (info == null || !info.valid() || !ImCloud.get().checkToken(info.getAccount(), info.getToken())) {
            return false;
        }
        SdkCore.setLoginInfo(info);
        SdkCore.setLoginAccount(info.getAccount());
        setStatus(StatusCode.LOGINED);
        InvocationManager.notifyObserver("AuthServiceObserver/observeLoginSyncDataStatus", LoginSyncStatus.BEGIN_SYNC);
        InvocationManager.notifyObserver("AuthServiceObserver/observeLoginSyncDataStatus", LoginSyncStatus.SYNC_COMPLETED);
        return true;
    }

    @Override
    public void logout() {
        SdkCore.setLoginInfo(null);
        SdkCore.setLoginAccount(null);
        setStatus(StatusCode.UNLOGIN);
    }

    private static void setStatus(StatusCode status) {
        ClientStatus.setStatus(status);
        InvocationManager.notifyObserver("AuthServiceObserver/observeOnlineStatus", status);
    }
}
