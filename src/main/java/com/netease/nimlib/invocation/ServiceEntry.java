/*
 * For one service interface, maps method names to its declared methods and creates one
 * implementation instance through the implementation's no-argument constructor.
 */
package com.netease.nimlib.invocation;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

final class ServiceEntry {

    // 接口方法名到方法的映射
    final Map<String, Method> methods = new HashMap();

    TransactionContext instance;

    public ServiceEntry(Class<?> clazz, Class<? extends TransactionContext> implClazz) {
        for (Method method : clazz.getDeclaredMethods()) {
            // Overloads share a name, so only the last one that getDeclaredMethods returns is
            // kept.
            this.methods.put(method.getName(), method);
        }

        try {
            this.instance = (TransactionContext) implClazz.newInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
