/*
 * Holds the reflected method, its argument array and the service/method signature for one
 * Transaction; toString shows only the signature.
 */
package com.netease.nimlib.invocation;

import java.lang.reflect.Method;

public final class MethodInfo {
    public Object[] args;
    Method method;
    String signature;

    MethodInfo() {
    }

    public final String toString() {
        return " method: " + this.signature;
    }
}
