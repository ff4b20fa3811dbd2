// Stand-in for the IM SDK's invocation manager: runs the proxy's transactions and keeps the observers.
package com.netease.nimlib.invocation;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InvocationManager {
    static InvocationManager instance = new InvocationManager();

    final SparseArray<PendingTransaction> pendingTransactions = new SparseArray<>();
    final ServiceRegistry registry = new ServiceRegistry();
    final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Observer>> observers = new HashMap<>();

    /** Leaves all state in place: complete() calls it just before it looks up the pending entry. */
    static void clear() {
    }

    /** A new process starts with no observers: called by NIMClient.init, before the app registers any. */
    public static void resetObservers() {
        synchronized (instance.observers) {
            instance.observers.clear();
        }
    }

    Object execute(Transaction transaction) {
        Object[] args = transaction.methodInfo.args;
        if (args != null && args.length == 2 && args[0] instanceof Observer && args[1] instanceof Boolean
                && transaction.getMethodName().startsWith("observe")) {
            observe(transaction.methodInfo.signature, (Observer) args[0], (Boolean) args[1]);
            return null;
        }
        if (transaction.primitiveReturn || !transaction.hasReturn) {
            return registry.dispatch(transaction);
        }
        PendingTransaction pending = new PendingTransaction(transaction);
        synchronized (pendingTransactions) {
            pendingTransactions.put(transaction.id, pending);
        }
        registry.workedHandler.post(new ResultDispatchTask(registry, transaction));
        return pending;
    }

    private void observe(String signature, Observer observer, boolean register) {
        synchronized (observers) {
            List<Observer> list = observers.get(signature);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(signature, list);
            }
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
        // an auto-login refused at init (NIMClient.init) is heard by the online-status observer that registers
        if (register && signature.equals("AuthServiceObserver/observeOnlineStatus") && ClientStatus.getStatus() == StatusCode.PWD_ERROR) {
            notifyObserver(signature, StatusCode.PWD_ERROR);
        }
    }

    /** Delivers the event on the main thread to the observers registered under the signature at that time. */
    public static void notifyObserver(final String signature, final Object event) {
        final InvocationManager manager = instance;
        manager.handler.post(new Runnable() {
            @Override
            public void run() {
                List<Observer> copy;
                synchronized (manager.observers) {
                    List<Observer> list = manager.observers.get(signature);
                    if (list == null) {
                        return;
                    }
                    copy = new ArrayList<>(list);
                }
                for (Observer observer : copy) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
