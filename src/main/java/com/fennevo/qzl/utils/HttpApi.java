package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.cbean.ErrorResult;
import com.fennevo.qzl.net.RequestSender;
import com.fennevo.qzl.net.ResponseListener;

import java.io.File;

/**
 * Team requests of the team screens.
 */
public class HttpApi {

    public static void getTeamCreateValid(Context context, Handler handler, ResponseListener listener) {
        ApiRequests.validateTeam(context, handler, listener);
    }

    public static void uploadFile(Context context, Handler handler, File file, ResponseListener listener) {
        ApiRequests.uploadFile(context, handler, file, listener);
    }

    /**
     * data holds the team id under "id" and the changed fields; like companys and chatRooms, the
     * create URL updates when an id is given.
     */
    public static void updateTeam(Context context, Handler handler, String data, ResponseListener listener) {
        final String API_UPDATE_TEAM = "http://api.sample-app.example/api/v1/protected/teams";
        RequestSender.sendRequest(context, handler, API_UPDATE_TEAM, data, ErrorResult.class, listener);
    }
}
