// Stand-in for the IM SDK's storage directories.
package com.netease.nimlib.util.storage;

public enum StorageType {
    TYPE_LOG
}
