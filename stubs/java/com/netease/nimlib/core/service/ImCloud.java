// Stand-in for the IM SDK's cloud: one in-memory store of accounts, friends, teams, messages and chat rooms.
package com.netease.nimlib.core.service;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.core.model.MessageImpl;
import com.netease.nimlib.core.model.RecentContactImpl;
import com.netease.nimlib.core.model.TeamImpl;
import com.netease.nimlib.core.model.TeamMemberImpl;
import com.netease.nimlib.core.model.UserInfoImpl;
import com.netease.nimlib.invocation.InvocationManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Observer events go out through InvocationManager (delivered on the main thread) when they concern the logged-in
 * account (SdkCore.getAccount()): AuthServiceObserver, MsgServiceObserve, SystemMessageObserver, FriendServiceObserve,
 * TeamServiceObserver, UserServiceObserve.
 */
public final class ImCloud {
    private static final ImCloud INSTANCE = new ImCloud();

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, UserInfoImpl> users = new LinkedHashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final Map<String, Set<String>> muted = new HashMap<>();
    private final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private final Map<String, Map<String, TeamMemberImpl>> members = new HashMap<>();
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final Map<String, Map<String, RecentContactImpl>> recents = new HashMap<>();
    private final Map<String, List<SystemMessage>> systemMessages = new HashMap<>();
    private final Map<String, ChatRoomInfo> rooms = new LinkedHashMap<>();
    private final Map<String, Map<String, ChatRoomMember>> roomMembers = new HashMap<>();
    private final Map<String, Set<String>> fetched = new HashMap<>();
    private MsgAttachmentParser parser;
    private long systemMessageId;

    public static ImCloud get() {
        return INSTANCE;
    }

    public synchronized void reset() {
        tokens.clear();
        users.clear();
        friends.clear();
        blackLists.clear();
        muted.clear();
        teams.clear();
        members.clear();
        messages.clear();
        recents.clear();
        systemMessages.clear();
        rooms.clear();
        roomMembers.clear();
        fetched.clear();
    }

    private static boolean isMe(String account) {
        return account != null && account.equals(SdkCore.getAccount());
    }

    private static void fire(String key, Object event) {
        InvocationManager.notifyObserver(key, event);
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return set;
    }

    // ---- accounts

    /** Creates or updates an account; a null argument keeps the old value. */
    public synchronized void putUser(String account, String token, String name, String avatar, String extensionJson) {
        UserInfoImpl user = users.get(account);
        if (user == null) {
            user = new UserInfoImpl(account);
            users.put(account, user);
        }
        if (token != null) {
            tokens.put(account, token);
        }
        if (name != null) {
            user.name = name;
        }
        if (avatar != null) {
            user.avatar = avatar;
        }
        if (extensionJson != null) {
            user.extension = extensionJson;
        }
        fire("UserServiceObserve/observeUserInfoUpdate", Collections.singletonList((NimUserInfo) user));
    }

    public synchronized List<NimUserInfo> getUsers(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            if (users.containsKey(account)) {
                list.add(users.get(account));
            }
        }
        return list;
    }

    /** The user as {@code owner}'s client has it: itself, its friends, members of its teams and users it fetched. */
    public synchronized NimUserInfo getKnownUser(String owner, String account) {
        boolean known = account.equals(owner) || isFriend(owner, account) || set(fetched, owner).contains(account);
        for (Team team : getTeams(owner)) {
            known |= getTeamMember(team.getId(), account) != null;
        }
        return known ? users.get(account) : null;
    }

    /** The users fetched from the cloud, which {@code owner}'s client then has. */
    public synchronized List<NimUserInfo> fetchUsers(String owner, List<String> accounts) {
        set(fetched, owner).addAll(accounts);
        return getUsers(accounts);
    }

    public synchronized boolean checkToken(String account, String token) {
        return token != null && token.equals(tokens.get(account));
    }

    // ---- friends, black list, mute flags

    /** A friend request: a system message for {@code to}, unread +1. */
    public synchronized void addFriendRequest(String from, String to, String message) {
        SystemMessage msg = new SystemMessage(++systemMessageId, from, to, message, System.currentTimeMillis());
        List<SystemMessage> list = systemMessages.get(to);
        if (list == null) {
            list = new ArrayList<>();
            systemMessages.put(to, list);
        }
        list.add(0, msg);
        if (isMe(to)) {
            fire("SystemMessageObserver/observeReceiveSystemMsg", msg);
            fire("SystemMessageObserver/observeUnreadCountChange", getSystemUnreadCount(to));
        }
    }

    public synchronized void makeFriends(String a, String b) {
        set(friends, a).add(b);
        set(friends, b).add(a);
        friendsChanged(a, b);
    }

    public synchronized void removeFriends(String a, String b) {
        set(friends, a).remove(b);
        set(friends, b).remove(a);
        friendsChanged(a, b);
    }

    private void friendsChanged(String a, String b) {
        if (isMe(a) || isMe(b)) {
            fire("FriendServiceObserve/observeFriendChangedNotify", Collections.singletonList(isMe(a) ? b : a));
        }
    }

    public synchronized boolean isFriend(String a, String b) {
        return set(friends, a).contains(b);
    }

    public synchronized List<String> getFriends(String account) {
        return new ArrayList<>(set(friends, account));
    }

    public synchronized List<String> getBlackList(String owner) {
        return new ArrayList<>(set(blackLists, owner));
    }

    public synchronized boolean isInBlackList(String owner, String account) {
        return set(blackLists, owner).contains(account);
    }

    public synchronized void setInBlackList(String owner, String account, boolean black) {
        if (black ? set(blackLists, owner).add(account) : set(blackLists, owner).remove(account)) {
            if (isMe(owner)) {
                fire("FriendServiceObserve/observeBlackListChangedNotify", Collections.singletonList(account));
            }
        }
    }

    public synchronized boolean isNeedMessageNotify(String owner, String account) {
        return !set(muted, owner).contains(account);
    }

    public synchronized void setMessageNotify(String owner, String account, boolean notify) {
        if (notify) {
            set(muted, owner).remove(account);
        } else {
            set(muted, owner).add(account);
        }
    }

    // ---- system messages

    public synchronized List<SystemMessage> getSystemMessages(String account) {
        List<SystemMessage> list = systemMessages.get(account);
        return list == null ? new ArrayList<SystemMessage>() : new ArrayList<>(list);
    }

    public synchronized int getSystemUnreadCount(String account) {
        int count = 0;
        for (SystemMessage msg : getSystemMessages(account)) {
            if (msg.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void resetSystemUnreadCount(String account) {
        for (SystemMessage msg : getSystemMessages(account)) {
            msg.setUnread(false);
        }
        if (isMe(account)) {
            fire("SystemMessageObserver/observeUnreadCountChange", 0);
        }
    }

    // ---- teams

    public synchronized Team createTeam(String tid, String name, String owner, List<String> accounts, String extServer) {
        TeamImpl team = new TeamImpl(tid, owner, System.currentTimeMillis());
        team.name = name;
        team.extServer = extServer;
        teams.put(tid, team);
        members.put(tid, new LinkedHashMap<String, TeamMemberImpl>());
        List<String> all = new ArrayList<>();
        all.add(owner);
        if (accounts != null) {
            all.addAll(accounts);
        }
        addTeamMembers(tid, all);
        return team;
    }

    /** A null argument keeps the old value. */
    public synchronized void updateTeam(String tid, String name, String icon, String extServer) {
        TeamImpl team = teams.get(tid);
        if (team == null) {
            return;
        }
        if (name != null) {
            team.name = name;
        }
        if (icon != null) {
            team.icon = icon;
        }
        if (extServer != null) {
            team.extServer = extServer;
        }
        if (getTeamMember(tid, SdkCore.getAccount()) != null) {
            fire("TeamServiceObserver/observeTeamUpdate", Collections.singletonList((Team) team));
        }
    }

    /** The team's creator joins as owner, everybody else as a normal member. */
    public synchronized void addTeamMembers(String tid, List<String> accounts) {
        TeamImpl team = teams.get(tid);
        if (team == null) {
            return;
        }
        Map<String, TeamMemberImpl> map = members.get(tid);
        List<TeamMember> added = new ArrayList<>();
        for (String account : accounts) {
            if (!map.containsKey(account)) {
                TeamMemberType type = account.equals(team.getCreator()) ? TeamMemberType.Owner : TeamMemberType.Normal;
                TeamMemberImpl member = new TeamMemberImpl(tid, account, type, System.currentTimeMillis());
                map.put(account, member);
                added.add(member);
            }
        }
        if (!added.isEmpty() && map.containsKey(SdkCore.getAccount())) {
            fire("TeamServiceObserver/observeTeamUpdate", Collections.singletonList((Team) team));
            fire("TeamServiceObserver/observeMemberUpdate", added);
        }
    }

    public synchronized void removeTeamMember(String tid, String account) {
        Map<String, TeamMemberImpl> map = members.get(tid);
        TeamMemberImpl member = map == null ? null : map.remove(account);
        if (member == null) {
            return;
        }
        if (isMe(account)) {
            fire("TeamServiceObserver/observeTeamRemove", teams.get(tid));
        } else if (map.containsKey(SdkCore.getAccount())) {
            fire("TeamServiceObserver/observeMemberRemove", member);
        }
    }

    public synchronized void dismissTeam(String tid) {
        TeamImpl team = teams.remove(tid);
        Map<String, TeamMemberImpl> map = members.remove(tid);
        if (team != null && map.containsKey(SdkCore.getAccount())) {
            fire("TeamServiceObserver/observeTeamRemove", team);
        }
    }

    public synchronized Team getTeam(String tid) {
        return teams.get(tid);
    }

    /** The teams {@code account} belongs to. */
    public synchronized List<Team> getTeams(String account) {
        List<Team> list = new ArrayList<>();
        for (TeamImpl team : teams.values()) {
            if (members.get(team.getId()).containsKey(account)) {
                list.add(team);
            }
        }
        return list;
    }

    public synchronized List<TeamMember> getTeamMembers(String tid) {
        Map<String, TeamMemberImpl> map = members.get(tid);
        return map == null ? new ArrayList<TeamMember>() : new ArrayList<TeamMember>(map.values());
    }

    public synchronized TeamMember getTeamMember(String tid, String account) {
        Map<String, TeamMemberImpl> map = members.get(tid);
        return map == null ? null : map.get(account);
    }

    public synchronized int getTeamMemberCount(String tid) {
        Map<String, TeamMemberImpl> map = members.get(tid);
        return map == null ? 0 : map.size();
    }

    public synchronized boolean setTeamNick(String tid, String account, String nick) {
        TeamMemberImpl member = (TeamMemberImpl) getTeamMember(tid, account);
        if (member == null) {
            return false;
        }
        member.teamNick = nick;
        if (members.get(tid).containsKey(SdkCore.getAccount())) {
            fire("TeamServiceObserver/observeMemberUpdate", Collections.singletonList((TeamMember) member));
        }
        return true;
    }

    // ---- chat rooms

    public synchronized void createChatRoom(String roomId, String name, String creator) {
        ChatRoomInfo info = new ChatRoomInfo();
        info.setRoomId(roomId);
        info.setName(name);
        info.setCreator(creator);
        rooms.put(roomId, info);
        roomMembers.put(roomId, new LinkedHashMap<String, ChatRoomMember>());
        roomMember(roomId, creator);
    }

    private ChatRoomMember roomMember(String roomId, String account) {
        Map<String, ChatRoomMember> map = roomMembers.get(roomId);
        ChatRoomMember member = map.get(account);
        if (member == null) {
            member = new ChatRoomMember();
            member.setRoomId(roomId);
            member.setAccount(account);
            map.put(account, member);
        }
        UserInfoImpl user = users.get(account);
        if (user != null) {
            member.setNick(user.name);
            member.setAvatar(user.avatar);
        }
        return member;
    }

    public synchronized ChatRoomInfo getChatRoom(String roomId) {
        return rooms.get(roomId);
    }

    /** Marks {@code account} online in the room; null if the room is unknown. */
    public synchronized ChatRoomMember enterChatRoom(String roomId, String account) {
        if (!rooms.containsKey(roomId)) {
            return null;
        }
        ChatRoomMember member = roomMember(roomId, account);
        member.setOnline(true);
        return member;
    }

    public synchronized void exitChatRoom(String roomId, String account) {
        Map<String, ChatRoomMember> map = roomMembers.get(roomId);
        if (map != null && map.containsKey(account)) {
            map.get(account).setOnline(false);
        }
    }

    /** The given accounts that have been in the room. */
    public synchronized List<ChatRoomMember> getChatRoomMembers(String roomId, List<String> accounts) {
        List<ChatRoomMember> list = new ArrayList<>();
        Map<String, ChatRoomMember> map = roomMembers.get(roomId);
        for (String account : accounts) {
            if (map != null && map.containsKey(account)) {
                list.add(roomMember(roomId, account));
            }
        }
        return list;
    }

    // ---- messages

    public synchronized void setAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** A new message (status draft) from {@code from}; for P2P the session id is the other account. */
    public synchronized IMMessage createMessage(String from, String sessionId, SessionTypeEnum type, String text, MsgAttachment attachment) {
        return new MessageImpl(from, sessionId, type, text, attachment);
    }

    private static String sessionKey(String a, String b, SessionTypeEnum type) {
        if (type == SessionTypeEnum.P2P) {
            return a.compareTo(b) < 0 ? "p/" + a + "/" + b : "p/" + b + "/" + a;
        }
        return type.getValue() + "/" + b;
    }

    /** Stores a message and updates the recent contact of every account in its session (a chat room's makes none). */
    private List<RecentContact> store(MessageImpl msg, String from, String to) {
        SessionTypeEnum type = msg.getSessionType();
        String key = sessionKey(from, to, type);
        List<IMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.remove(msg);
        list.add(msg);
        if (type == SessionTypeEnum.ChatRoom) {
            return new ArrayList<>();
        }
        List<String> accounts = new ArrayList<>();
        if (type == SessionTypeEnum.Team) {
            accounts.addAll(members.containsKey(to) ? members.get(to).keySet() : Collections.<String>emptySet());
        } else {
            accounts.add(to);
        }
        accounts.remove(from);
        accounts.add(0, from);
        List<RecentContact> mine = new ArrayList<>();
        for (String owner : accounts) {
            String contact = type == SessionTypeEnum.P2P ? (owner.equals(from) ? to : from) : to;
            RecentContactImpl recent = moveToFront(owner, contact, type);
            recent.setLastMessage(msg);
            if (!owner.equals(from)) {
                recent.unreadCount++;
            }
            if (isMe(owner)) {
                mine.add(recent);
            }
        }
        return mine;
    }

    private RecentContactImpl moveToFront(String owner, String contact, SessionTypeEnum type) {
        Map<String, RecentContactImpl> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        String key = type.getValue() + "/" + contact;
        RecentContactImpl recent = map.remove(key);
        if (recent == null) {
            recent = new RecentContactImpl(contact, type);
        }
        map.put(key, recent);
        return recent;
    }

    /** A message the logged-in account sends: stored, its status set to success, one status event. */
    public synchronized void send(IMMessage message) {
        MessageImpl msg = (MessageImpl) message;
        msg.status = MsgStatusEnum.success;
        msg.time = System.currentTimeMillis();
        List<RecentContact> mine = store(msg, msg.getFromAccount(), msg.getSessionId());
        fire("MsgServiceObserve/observeMsgStatus", msg);
        if (!mine.isEmpty()) {
            fire("MsgServiceObserve/observeRecentContact", mine);
        }
    }

    /**
     * A message another account sends, delivered to the logged-in account. For P2P the session id may name the
     * receiver (as MessageBuilder makes it) or be the sender; the stored message's session id is the sender.
     * A chat room's message reaches the logged-in account only while it is in that room.
     */
    public synchronized void deliverIncoming(IMMessage message) {
        MessageImpl msg = (MessageImpl) message;
        String from = msg.getFromAccount();
        String to = msg.getSessionId();
        if (msg.getSessionType() == SessionTypeEnum.P2P) {
            if (to == null || to.equals(from)) {
                to = SdkCore.getAccount();
            }
            msg.sessionId = from;
        }
        msg.status = MsgStatusEnum.success;
        msg.time = System.currentTimeMillis();
        List<RecentContact> mine = store(msg, from, to);
        ChatRoomMember me = roomMembers.containsKey(to) ? roomMembers.get(to).get(SdkCore.getAccount()) : null;
        if (msg.getSessionType() == SessionTypeEnum.ChatRoom && me != null && me.isOnline()) {
            fire("MsgServiceObserve/observeReceiveMessage", Collections.singletonList((IMMessage) msg));
        }
        if (!mine.isEmpty()) {
            fire("MsgServiceObserve/observeReceiveMessage", Collections.singletonList((IMMessage) msg));
            fire("MsgServiceObserve/observeRecentContact", mine);
            UserInfoImpl sender = users.get(from);
            NIMClient.notifyIncoming(msg, sender == null || sender.name == null ? from : sender.name);
        }
    }

    /** The messages of a session seen by {@code owner}, oldest first. */
    public synchronized List<IMMessage> getMessages(String owner, String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = messages.get(sessionKey(owner, sessionId, type));
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
    }

    public synchronized void clearMessages(String owner, String sessionId, SessionTypeEnum type) {
        messages.remove(sessionKey(owner, sessionId, type));
    }

    /** The conversations of {@code owner}, newest first. */
    public synchronized List<RecentContact> getRecentContacts(String owner) {
        List<RecentContact> list = new ArrayList<>();
        if (recents.containsKey(owner)) {
            list.addAll(recents.get(owner).values());
        }
        Collections.reverse(list);
        return list;
    }

    public synchronized void clearUnreadCount(String owner, String contactId, SessionTypeEnum type) {
        Map<String, RecentContactImpl> map = recents.get(owner);
        RecentContactImpl recent = map == null ? null : map.get(type.getValue() + "/" + contactId);
        if (recent != null && recent.unreadCount != 0) {
            recent.unreadCount = 0;
            if (isMe(owner)) {
                fire("MsgServiceObserve/observeRecentContact", Collections.singletonList((RecentContact) recent));
            }
        }
    }
}
