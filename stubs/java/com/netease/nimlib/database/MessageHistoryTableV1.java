// Stand-in for version 1 of the IM SDK's msghistory table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class MessageHistoryTableV1 extends TableVersion {
    MessageHistoryTableV1() {
        super(1, "CREATE TABLE msghistory(messageid INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, session_id TEXT, session_type INTEGER, from_account TEXT, msgtype INTEGER, direct INTEGER, status INTEGER, time INTEGER, content TEXT, attach TEXT)");
    }
}
