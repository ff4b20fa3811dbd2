// Stand-in for the IM SDK's agent message carrying a login status change.
package com.netease.nimlib.agent.model;

import com.netease.nimlib.sdk.StatusCode;

public final class StatusChangeMessage {
    public boolean uiConnected;
    public String account;
    public StatusCode status;
}
