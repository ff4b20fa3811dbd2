// Stand-in for version 1 of the IM SDK's team table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class TeamTableV1 extends TableVersion {
    TeamTableV1() {
        super(1, "CREATE TABLE team(id TEXT PRIMARY KEY, name TEXT, creator TEXT, type INTEGER, level INTEGER, count INTEGER, valid INTEGER, member_flag INTEGER)");
    }
}
