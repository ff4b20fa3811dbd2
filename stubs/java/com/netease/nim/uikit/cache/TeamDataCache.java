// Stand-in for the IM UI kit's TeamDataCache: my teams and their members, read from the IM store, with change observers.
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamDataCache {
    public interface TeamDataChangedObserver {
        void onUpdateTeams(List<Team> teams);

        void onRemoveTeam(Team team);
    }

    public interface TeamMemberDataChangedObserver {
        void onUpdateTeamMember(List<TeamMember> members);

        void onRemoveTeamMember(TeamMember member);
    }

    private static final TeamDataCache instance = new TeamDataCache();
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();
    /** Member lists fetched so far, by team id. */
    private final Map<String, List<TeamMember>> members = new HashMap<>();

    public static TeamDataCache getInstance() {
        return instance;
    }

    /** Only my teams are cached; others are found with TeamService.searchTeam. */
    public Team getTeamById(String tid) {
        return TextUtils.isEmpty(tid) || getTeamMember(tid, NimUIKit.getAccount()) == null ? null : ImCloud.get().getTeam(tid);
    }

    public String getTeamName(String tid) {
        Team team = getTeamById(tid);
        return team == null || TextUtils.isEmpty(team.getName()) ? tid : team.getName();
    }

    /** A new list each call (callers sort it). */
    public List<Team> getAllAdvancedTeams() {
        return ImCloud.get().getTeams(NimUIKit.getAccount());
    }

    public TeamMember getTeamMember(String tid, String account) {
        return ImCloud.get().getTeamMember(tid, account);
    }

    /** The member's team nickname, else the user's display name. */
    public String getTeamMemberDisplayName(String tid, String account) {
        TeamMember member = getTeamMember(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return NimUserInfoCache.getInstance().getUserDisplayName(account);
    }

    public synchronized List<TeamMember> getTeamMemberList(String tid) {
        return members.get(tid);
    }

    /** Loads the team's members, keeps them, and reports them on the main thread; the callback may be null. */
    public void fetchTeamMemberList(final String tid, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> result) {
                synchronized (TeamDataCache.this) {
                    members.put(tid, new ArrayList<>(result));
                }
                if (callback != null) {
                    callback.onResult(true, result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(0);
            }
        });
    }

    public void fetchMyTeamMemberList(String tid, SimpleCallback<List<TeamMember>> callback) {
        fetchTeamMemberList(tid, callback);
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver o) {
        if (o != null && !teamObservers.contains(o)) {
            teamObservers.add(o);
        }
    }

    public void unregisterTeamDataChangedObserver(TeamDataChangedObserver o) {
        teamObservers.remove(o);
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o) {
        if (o != null && !memberObservers.contains(o)) {
            memberObservers.add(o);
        }
    }

    public void unregisterTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o) {
        memberObservers.remove(o);
    }

    synchronized void clear() {
        members.clear();
    }

    private final Observer<List<Team>> teamUpdateObserver = new Observer<List<Team>>() {
        @Override
        public void onEvent(List<Team> teams) {
            for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
                o.onUpdateTeams(teams);
            }
        }
    };

    private final Observer<Team> teamRemoveObserver = new Observer<Team>() {
        @Override
        public void onEvent(Team team) {
            synchronized (TeamDataCache.this) {
                members.remove(team.getId());
            }
            for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
                o.onRemoveTeam(team);
            }
        }
    };

    private final Observer<List<TeamMember>> memberUpdateObserver = new Observer<List<TeamMember>>() {
        @Override
        public void onEvent(List<TeamMember> updated) {
            synchronized (TeamDataCache.this) {
                for (TeamMember m : updated) {
                    List<TeamMember> list = members.get(m.getTid());
                    if (list != null) {
                        removeAccount(list, m.getAccount());
                        list.add(m);
                    }
                }
            }
            for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
                o.onUpdateTeamMember(updated);
            }
        }
    };

    private final Observer<TeamMember> memberRemoveObserver = new Observer<TeamMember>() {
        @Override
        public void onEvent(TeamMember member) {
            synchronized (TeamDataCache.this) {
                List<TeamMember> list = members.get(member.getTid());
                if (list != null) {
                    removeAccount(list, member.getAccount());
                }
            }
            for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
                o.onRemoveTeamMember(member);
            }
        }
    };

    private static void removeAccount(List<TeamMember> list, String account) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAccount().equals(account)) {
                list.remove(i);
            }
        }
    }

    void registerObservers(boolean register) {
        TeamServiceObserver observe = NIMClient.getService(TeamServiceObserver.class);
        observe.observeTeamUpdate(teamUpdateObserver, register);
        observe.observeTeamRemove(teamRemoveObserver, register);
        observe.observeMemberUpdate(memberUpdateObserver, register);
        observe.observeMemberRemove(memberRemoveObserver, register);
    }
}
