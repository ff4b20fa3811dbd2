// Stand-in for version 3 of the IM SDK's lastMsg table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class LastMessageTableV3 extends TableVersion {
    LastMessageTableV3() {
        super(3, "CREATE TABLE lastMsg(uid TEXT, sessiontype INTEGER, messageId TEXT, unreadnum INTEGER, time INTEGER, content TEXT, msgstatus INTEGER, tag INTEGER, PRIMARY KEY(uid, sessiontype))", "ALTER TABLE lastMsg ADD COLUMN tag INTEGER");
    }
}
