// Stand-in for version 2 of the IM SDK's lastMsg table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class LastMessageTableV2 extends TableVersion {
    LastMessageTableV2() {
        super(2, "CREATE TABLE lastMsg(uid TEXT, sessiontype INTEGER, messageId TEXT, unreadnum INTEGER, time INTEGER, content TEXT, msgstatus INTEGER, PRIMARY KEY(uid, sessiontype))", "ALTER TABLE lastMsg ADD COLUMN msgstatus INTEGER");
    }
}
