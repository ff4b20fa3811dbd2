// Stand-in for version 1 of the IM SDK's tuser table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class TeamUserTableV1 extends TableVersion {
    TeamUserTableV1() {
        super(1, "CREATE TABLE tuser(tid TEXT, account TEXT, type INTEGER, nick TEXT, valid INTEGER, join_time INTEGER, PRIMARY KEY(tid, account))");
    }
}
