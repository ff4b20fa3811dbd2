// Stand-in for version 1 of the IM SDK's lastMsg table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class LastMessageTableV1 extends TableVersion {
    LastMessageTableV1() {
        super(1, "CREATE TABLE lastMsg(uid TEXT, sessiontype INTEGER, messageId TEXT, unreadnum INTEGER, time INTEGER, content TEXT, PRIMARY KEY(uid, sessiontype))");
    }
}
