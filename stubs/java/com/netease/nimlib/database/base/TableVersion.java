// Stand-in for one version of an IM SDK table: its CREATE statement and the statements that upgrade the previous version to it.
package com.netease.nimlib.database.base;

public abstract class TableVersion {
    final int version;
    final String create;
    final String[] upgrade;

    protected TableVersion(int version, String create, String... upgrade) {
        this.version = version;
        this.create = create;
        this.upgrade = upgrade;
    }
}
