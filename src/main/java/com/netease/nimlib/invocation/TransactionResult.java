/*
 * Result code and value of a transaction; toString prints nothing while the code is still 0.
 */
package com.netease.nimlib.invocation;

final class TransactionResult {
    int code;
    Object value;

    public final String toString() {
        return this.code == 0 ? "" : ", result: " + this.code;
    }
}
