// Stand-in for version 1 of the IM SDK's uinfo table.
package com.netease.nimlib.database;

import com.netease.nimlib.database.base.TableVersion;

final class UserInfoTable extends TableVersion {
    UserInfoTable() {
        super(1, "CREATE TABLE uinfo(account TEXT PRIMARY KEY, name TEXT, icon TEXT, sign TEXT, gender INTEGER, email TEXT, birth TEXT, mobile TEXT, ex TEXT)");
    }
}
