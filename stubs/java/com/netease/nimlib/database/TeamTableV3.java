// Stand-in for version 3 of the IM SDK's team table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class TeamTableV3 extends TableVersion {
    TeamTableV3() {
        super(3, "CREATE TABLE team(id TEXT PRIMARY KEY, name TEXT, creator TEXT, type INTEGER, level INTEGER, count INTEGER, valid INTEGER, member_flag INTEGER, announcement TEXT, introduce TEXT, icon TEXT, ext_server TEXT)", "ALTER TABLE team ADD COLUMN icon TEXT", "ALTER TABLE team ADD COLUMN ext_server TEXT");
    }
}
