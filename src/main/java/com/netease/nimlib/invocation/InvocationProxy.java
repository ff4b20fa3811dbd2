/*
 * Turns each call on a proxied service interface into a Transaction carrying the method, its
 * arguments and a service/method signature. It hands the transaction to InvocationManager and
 * returns the result. When a call that cannot return a PendingTransaction yields null and its
 * return type is primitive, a default value is returned instead.
 */
package com.netease.nimlib.invocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 方法调用代理
 */
public final class InvocationProxy implements InvocationHandler {

    @Override
    public Object invoke(Object self, Method thisMethod, Object[] args) {
        // 是否有返回值；返回类型是否不是 PendingTransaction
        boolean mhasReturn = !(thisMethod.getReturnType().equals(void.class) || thisMethod.getReturnType().equals(Void.class));
        // True for any non-void return type that cannot hold a PendingTransaction, such as int or
        // String; only primitive types have an entry in the defaults map below.
        boolean mprimitiveReturn = (mhasReturn && !thisMethod.getReturnType().isAssignableFrom(PendingTransaction.class));

        Transaction transaction = new Transaction();
        transaction.setArgs(args);
        transaction.methodInfo.method = thisMethod;
        // Built from the declaring interface's simple name and the method name; for example,
        // AuthService with a method named login gives AuthService/login.
        transaction.methodInfo.signature = transaction.getServiceName() + "/" + transaction.getMethodName();
        transaction.hasReturn = mhasReturn;
        transaction.primitiveReturn = mprimitiveReturn;

        InvocationManager.clear();
        Object result = InvocationManager.instance.execute(transaction);
        if (mprimitiveReturn) {
            // 返回值是基本数据类型时，这里要特殊处理，不能直接返回null，否则会引起NullPointerException
            if (result == null && ReturnValueDefaults.DEFAULTS.containsKey(thisMethod.getReturnType())) {
                result = ReturnValueDefaults.DEFAULTS.get(thisMethod.getReturnType());
            }
        }
        return result;
    }
}
