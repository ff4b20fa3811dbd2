// Stand-in for the IM UI kit's entry point: the current account, the kit's screens, the message holders and session customizations.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nim.uikit.contact_selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKit {
    private static Context context;
    private static String account;
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> msgViewHolders = new HashMap<>();
    private static final Map<SessionTypeEnum, SessionCustomization> customizations = new HashMap<>();

    /** Call once from the Application, after the IM SDK is set up. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        DataCacheManager.clearDataCache(); // a new process starts with empty, unhooked caches
        LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(true);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static void clearCache() {
        DataCacheManager.clearDataCache();
    }

    public static void startContactSelect(Context context, ContactSelectActivity.Option option, int requestCode) {
        Intent intent = new Intent(context, ContactSelectActivity.class);
        intent.putExtra(ContactSelectActivity.EXTRA_DATA, option);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startP2PSession(Context context, String account) {
        MessageActivity.start(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String tid) {
        MessageActivity.start(context, tid, SessionTypeEnum.Team);
    }

    /** Messages whose attachment is an instance of attachmentClass are drawn by holderClass. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachmentClass, Class<? extends MsgViewHolderBase> holderClass) {
        msgViewHolders.put(attachmentClass, holderClass);
    }

    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(MsgAttachment attachment) {
        for (Class<?> c = attachment.getClass(); c != null; c = c.getSuperclass()) {
            if (msgViewHolders.containsKey(c)) {
                return msgViewHolders.get(c);
            }
        }
        return null;
    }

    public static int getMsgItemViewHolderCount() {
        return msgViewHolders.size();
    }

    public static void setSessionCustomization(SessionTypeEnum sessionType, SessionCustomization customization) {
        customizations.put(sessionType, customization);
    }

    public static SessionCustomization getSessionCustomization(SessionTypeEnum sessionType) {
        return customizations.get(sessionType);
    }
}
