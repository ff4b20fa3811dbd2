/*
 * Declares the user database's tables to BaseDatabase (team, team users, user info, friends and
 * user tags). The private constructor leaves INSTANCE as the only instance.
 */
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.BaseDatabase;
import com.netease.nimlib.database.base.TableDefinition;

public final class UserDatabase extends BaseDatabase {
    public static final UserDatabase INSTANCE = new UserDatabase();

    private UserDatabase() {
        // As in the message database, versioned tables list their newest version first, for
        // example TeamTableV3 before V2 and V1.
        super(new TableDefinition[]{new TableDefinition("team").addVersion(new TeamTableV3()).addVersion(new TeamTableV2()).addVersion(new TeamTableV1()), new TableDefinition("tuser").addVersion(new TeamUserTableV2()).addVersion(new TeamUserTableV1()), new TableDefinition("uinfo").addVersion(new UserInfoTable()), new TableDefinition("friend").addVersion(new FriendTable()), new TableDefinition("user_tag").addVersion(new UserTagTable())});
    }
}
