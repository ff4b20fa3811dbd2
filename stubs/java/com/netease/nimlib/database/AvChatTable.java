// Stand-in for version 1 of the IM SDK's avchat table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class AvChatTable extends TableVersion {
    AvChatTable() {
        super(1, "CREATE TABLE avchat(chatid INTEGER PRIMARY KEY, type INTEGER, account TEXT, direct INTEGER, state INTEGER, time INTEGER, duration INTEGER)");
    }
}
