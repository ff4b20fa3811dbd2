// Stand-in for version 1 of the IM SDK's user_tag table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class UserTagTable extends TableVersion {
    UserTagTable() {
        super(1, "CREATE TABLE user_tag(account TEXT PRIMARY KEY, black INTEGER, mute INTEGER)");
    }
}
