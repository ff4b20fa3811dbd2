// Stand-in for an IM SDK table with its versions, newest first.
package com.netease.nimlib.database.base;

import java.util.ArrayList;
import java.util.List;

public final class TableDefinition {
    final String name;
    final List<TableVersion> versions = new ArrayList<>();

    public TableDefinition(String name) {
        this.name = name;
    }

    public TableDefinition addVersion(TableVersion version) {
        versions.add(version);
        return this;
    }
}
