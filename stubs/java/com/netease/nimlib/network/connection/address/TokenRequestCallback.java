// Stand-in for the IM link's room token request callback.
package com.netease.nimlib.network.connection.address;

public interface TokenRequestCallback {
    void onResult(int code);
}
