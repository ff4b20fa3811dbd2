/*
 * Looks up teams and users and parses their JSON extension fields into TeamExtra and UserExtra.
 * Each lookup reads local caches first. On a miss it returns null at once and starts an
 * asynchronous server fetch, so callers must handle null and look again later. A successful user
 * fetch sends a broadcast so the conversation list can redraw. The getters chain into one another
 * and pass a null along instead of throwing.
 */
package com.netease.nim.irecent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.custom.cbean.TeamExtra;
import com.custom.cbean.UserExtra;
import com.custom.utils.GsonUtils;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩展帮助类
 */
public class ExtraUtils {

    public static String getIntroByNimUserInfo(NimUserInfo user) {
        UserExtra extra = getUserExtraByUser(user);
        return getIntroStrByUserExtra(extra);
    }

    /**
     * For example, ("", "B") gives the not-set placeholder, ("A", "") gives "A", and ("A", "B")
     * gives "A B".
     */
    public static String getIntroStr(String companyName, String companyPostName) {
        if (TextUtils.isEmpty(companyName))
            return "未设置";
        else if (TextUtils.isEmpty(companyPostName))
            return companyName;
        else
            return companyName + " " + companyPostName;
    }

    public static String getIntroStrByUserExtra(UserExtra extra) {
        // A null extra yields an empty string, unlike the placeholder getIntroStr returns for a
        // missing company name, so the two cases display differently.
        if (extra == null)
            return "";
        else
            return getIntroStr(extra.companyName, extra.companyPostName);
    }

    public static Team getTeamById(String teamId) {
        if (TextUtils.isEmpty(teamId))
            return null;
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
        // On a cache miss this returns null right away. The query below runs asynchronously, and
        // its callback does nothing with the result.
        if (team == null) {
            getTeamByIdFromServer(teamId);
        }
        return team;
    }

    /**
     * 从服务器获取群信息
     */
    public static void getTeamByIdFromServer(String teamId) {
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
            }
        });
    }

    public static TeamExtra getTeamExtra(Team team){
        if (team == null)
            return null;
        // Parses the team's server-side extension string as JSON; what comes back for an empty or
        // malformed string depends on GsonUtils.
        return GsonUtils.fromJson(TeamExtra.class, team.getExtServer());
    }

    public static TeamExtra getTeamExtraById(String teamId){
        return getTeamExtra(getTeamById(teamId));
    }

    public static TeamExtra getTeamExtraByRecent(RecentContact recent) {
        if (recent == null)
            return null;
        // Uses the contact id as a team id without checking the session type.
        return getTeamExtraById(recent.getContactId());
    }

    public static String getTeamImgUrlByTeam(Team team) {
        if (team == null)
            return "";
        TeamExtra extra = getTeamExtra(team);
        // Returns avatarHd as parsed, which may itself be null; only a null team or a null extra
        // turns into "".
        if (extra != null)
            return extra.avatarHd;
        return "";
    }

    /**
     * 获取用户信息
     */
    public static NimUserInfo getUserByAccount(final Context context, String account){
        if(TextUtils.isEmpty(account)){
            return null;
        }
        // Tries the app's user cache, then the SDK's local store, and asks the server only if both
        // miss. The current call still returns null in that case.
        NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
        if (user == null) {
            user = NIMClient.getService(UserService.class).getUserInfo(account);
        }
        if (user == null) {
            List<String> accounts = new ArrayList<>();
            accounts.add(account);

            // fetchUserInfo takes a list, so the single account is wrapped in a one-element list.
            getUserInfoByIdFromServer(context, accounts);
        }
        return user;
    }

    public static UserExtra getUserExtraByAccount(final Context context, String account){
        NimUserInfo user = getUserByAccount(context, account);
        return getUserExtraByUser(user);
    }

    public static UserExtra getUserExtraByRecent(final Context context, RecentContact recent){
        if (recent == null)
            return null;
        return getUserExtraByAccount(context, recent.getContactId());
    }

    /**
     * 获取扩展信息
     */
    public static UserExtra getUserExtraByUser(NimUserInfo u) {
        if (u == null)
            return null;
        // Parses the user's extension string as JSON through GsonUtils; a null user short-circuits
        // to null before parsing.
        return GsonUtils.fromJson(UserExtra.class, u.getExtension());
    }

    /**
     * 从服务器获取用户信息
     */
    private static void getUserInfoByIdFromServer(final Context context, List<String> accountList) {
        // The callback keeps the context and uses it when the fetch completes, so the context must
        // still be usable then. Failures and exceptions are ignored: no broadcast is sent and
        // callers get no signal.
        NIMClient.getService(UserService.class).fetchUserInfo(accountList).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> users) {
                // 会话列表更新
                Intent intent = new Intent("com.fennevo.qzl.updateconversation");
                // The broadcast carries no extras; it only signals that fresh user info has
                // arrived.
                context.sendBroadcast(intent);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
