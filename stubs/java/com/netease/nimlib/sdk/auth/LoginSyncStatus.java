// Stand-in for the IM SDK's login data sync state.
package com.netease.nimlib.sdk.auth;

public enum LoginSyncStatus {
    NO_BEGIN, BEGIN_SYNC, SYNC_COMPLETED
}
