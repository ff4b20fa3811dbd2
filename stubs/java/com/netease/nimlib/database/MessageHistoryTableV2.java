// Stand-in for version 2 of the IM SDK's msghistory table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class MessageHistoryTableV2 extends TableVersion {
    MessageHistoryTableV2() {
        super(2, "CREATE TABLE msghistory(messageid INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, session_id TEXT, session_type INTEGER, from_account TEXT, msgtype INTEGER, direct INTEGER, status INTEGER, time INTEGER, content TEXT, attach TEXT, remote_ext TEXT)", "ALTER TABLE msghistory ADD COLUMN remote_ext TEXT");
    }
}
