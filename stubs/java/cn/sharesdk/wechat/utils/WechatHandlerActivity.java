// Stands in for ShareSDK's WechatHandlerActivity: the screen WeChat calls back; hands WeChat's request (intent extras: command type 3 = get message, 4 = show message with its media object) to the handler methods, then closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    private static final int GET_MESSAGE = 3, SHOW_MESSAGE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle req = getIntent().getExtras();
        if (req != null) {
            int command = req.getInt("_wxapi_command_type");
            WXMediaMessage msg = new WXMediaMessage();
            if (String.valueOf(req.getString("_wxobject_identifier_")).endsWith("WXAppExtendObject")) {
                WXAppExtendObject obj = new WXAppExtendObject();
                obj.extInfo = req.getString("_wxappextendobject_extInfo");
                msg.mediaObject = obj;
            }
            if (command == GET_MESSAGE) {
                onGetMessageFromWXReq(msg);
            } else if (command == SHOW_MESSAGE) {
                onShowMessageFromWXReq(msg);
            }
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
