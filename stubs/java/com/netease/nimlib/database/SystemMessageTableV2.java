// Stand-in for version 2 of the IM SDK's system_msg table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class SystemMessageTableV2 extends TableVersion {
    SystemMessageTableV2() {
        super(2, "CREATE TABLE system_msg(messageid INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, fromid TEXT, targetid TEXT, time INTEGER, status INTEGER, content TEXT, unread INTEGER, attach TEXT)", "ALTER TABLE system_msg ADD COLUMN attach TEXT");
    }
}
