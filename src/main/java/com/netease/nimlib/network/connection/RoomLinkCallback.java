/*
 * Handles the result code of a room link token request for one token: code 200 opens the link
 * through the LinkController, and any other code is logged and reported to the listener.
 */
package com.netease.nimlib.network.connection;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.network.connection.address.TokenRequestCallback;

final class RoomLinkCallback implements TokenRequestCallback {
    final LinkController owner;
    final String token;

    RoomLinkCallback(LinkController owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void onResult(int code) {
        if (code == 200) {
            this.owner.openLink(this.token);
        } else {
            Logger.info("LM", "Request room link token failed: " + code);
            if (this.owner.listener != null) {
                // Code 404 is reported as a room link failure; other codes report the token's
                // state as 0.
                if (code == 404) {
                    this.owner.listener.onRoomLinkFailed(this.token, code);
                } else {
                    this.owner.listener.onStateChanged(this.token, 0);
                }
            }
        }

    }
}
