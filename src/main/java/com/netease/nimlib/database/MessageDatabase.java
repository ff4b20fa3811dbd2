/*
 * Declares the message database's tables to BaseDatabase: message history, last message, system
 * messages, av chat, message receipts and send receipt records. Each table is a TableDefinition
 * that lists its schema versions.
 */
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.BaseDatabase;
import com.netease.nimlib.database.base.TableDefinition;

public final class MessageDatabase extends BaseDatabase {
    public static final MessageDatabase INSTANCE = new MessageDatabase();

    public MessageDatabase() {
        // Each definition adds its versions from highest to lowest, as with V3, V2, V1 for
        // lastMsg; keep any new version in the same order as the existing ones.
        super(new TableDefinition[]{new TableDefinition("msghistory").addVersion(new MessageHistoryTableV2()).addVersion(new MessageHistoryTableV1()), new TableDefinition("lastMsg").addVersion(new LastMessageTableV3()).addVersion(new LastMessageTableV2()).addVersion(new LastMessageTableV1()), new TableDefinition("system_msg").addVersion(new SystemMessageTableV2()).addVersion(new SystemMessageTableV1()), new TableDefinition("avchat").addVersion(new AvChatTable()), new TableDefinition("message_receipt").addVersion(new MessageReceiptTable()), new TableDefinition("send_receipt_record").addVersion(new SendReceiptRecordTable())});
    }
}
