// Stand-in for version 1 of the IM SDK's friend table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class FriendTable extends TableVersion {
    FriendTable() {
        super(1, "CREATE TABLE friend(account TEXT PRIMARY KEY, alias TEXT, flag INTEGER, ex TEXT)");
    }
}
