package com.custom.session;

import android.content.Context;

import com.custom.account.UserManager;

/**
 * Supplies the bearer token for requests; null means no Authorization header.
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public String getToken(Context context) {
        return UserManager.getInstance().getAccessToken(context);
    }
}
