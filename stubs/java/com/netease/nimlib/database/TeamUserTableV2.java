// Stand-in for version 2 of the IM SDK's tuser table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class TeamUserTableV2 extends TableVersion {
    TeamUserTableV2() {
        super(2, "CREATE TABLE tuser(tid TEXT, account TEXT, type INTEGER, nick TEXT, valid INTEGER, join_time INTEGER, mute INTEGER, PRIMARY KEY(tid, account))", "ALTER TABLE tuser ADD COLUMN mute INTEGER");
    }
}
