// Stand-in for the IM SDK's SQLite database: one file per account and class; each table is created at its newest version or upgraded step by step.
package com.netease.nimlib.database.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.nimlib.SdkCore;

public abstract class BaseDatabase {
    private final TableDefinition[] tables;
    private SQLiteDatabase db;

    protected BaseDatabase(TableDefinition[] tables) {
        this.tables = tables;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            String name = SdkCore.getAccount() + "_" + getClass().getSimpleName() + ".db";
            db = SdkCore.getContext().openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS table_version(name TEXT PRIMARY KEY, version INTEGER)");
            for (TableDefinition table : tables) {
                migrate(table);
            }
        }
        return db;
    }

    private void migrate(TableDefinition table) {
        TableVersion newest = table.versions.get(0);
        Cursor cursor = db.rawQuery("SELECT version FROM table_version WHERE name = ?", new String[]{table.name});
        int current = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        if (current >= newest.version) {
            return;
        }
        db.beginTransaction();
        try {
            if (current == 0) {
                db.execSQL(newest.create);
            } else {
                for (int i = table.versions.size() - 1; i >= 0; i--) {
                    TableVersion version = table.versions.get(i);
                    if (version.version > current) {
                        for (String sql : version.upgrade) {
                            db.execSQL(sql);
                        }
                    }
                }
            }
            ContentValues values = new ContentValues();
            values.put("name", table.name);
            values.put("version", newest.version);
            db.insertWithOnConflict("table_version", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
