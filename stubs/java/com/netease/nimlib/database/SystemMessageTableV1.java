// Stand-in for version 1 of the IM SDK's system_msg table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class SystemMessageTableV1 extends TableVersion {
    SystemMessageTableV1() {
        super(1, "CREATE TABLE system_msg(messageid INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, fromid TEXT, targetid TEXT, time INTEGER, status INTEGER, content TEXT, unread INTEGER)");
    }
}
