// Stand-in for version 2 of the IM SDK's team table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class TeamTableV2 extends TableVersion {
    TeamTableV2() {
        super(2, "CREATE TABLE team(id TEXT PRIMARY KEY, name TEXT, creator TEXT, type INTEGER, level INTEGER, count INTEGER, valid INTEGER, member_flag INTEGER, announcement TEXT, introduce TEXT)", "ALTER TABLE team ADD COLUMN announcement TEXT", "ALTER TABLE team ADD COLUMN introduce TEXT");
    }
}
