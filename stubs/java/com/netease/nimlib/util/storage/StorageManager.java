// Stand-in for the IM SDK's storage: one directory per type under the app's files.
package com.netease.nimlib.util.storage;

import com.netease.nimlib.SdkCore;

import java.io.File;

public final class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public String getPath(StorageType type) {
        File dir = new File(SdkCore.getContext().getFilesDir(), "nim/" + type.name().toLowerCase());
        dir.mkdirs();
        return dir.getPath();
    }
}
