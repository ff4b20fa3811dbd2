// Stand-in for version 1 of the IM SDK's message_receipt table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class MessageReceiptTable extends TableVersion {
    MessageReceiptTable() {
        super(1, "CREATE TABLE message_receipt(session_id TEXT PRIMARY KEY, time INTEGER)");
    }
}
