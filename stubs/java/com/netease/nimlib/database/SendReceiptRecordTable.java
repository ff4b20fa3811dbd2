// Stand-in for version 1 of the IM SDK's send_receipt_record table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class SendReceiptRecordTable extends TableVersion {
    SendReceiptRecordTable() {
        super(1, "CREATE TABLE send_receipt_record(session_id TEXT PRIMARY KEY, uuid TEXT, time INTEGER)");
    }
}
