/*
 * Maps service interfaces, keyed by simple class name, to ServiceEntry objects holding their
 * methods and implementation, and runs Transactions against them by reflection. The constructor
 * registers the core services and then lets FlavorDependent add more through register. While an
 * implementation runs, dispatch sets the transaction as the current one for the calling thread in
 * TransactionContext, where implementation code can read it, and clears it afterwards. The
 * registry also owns pendingCallbacks, keyed by transaction id, which ResultDispatchTask fills and
 * Transaction.complete empties.
 */
package com.netease.nimlib.invocation;

import android.os.Handler;
import android.util.SparseArray;

import com.netease.nimlib.core.service.AuthServiceImpl;
import com.netease.nimlib.core.service.ChatRoomServiceImpl;
import com.netease.nimlib.core.service.FriendServiceImpl;
import com.netease.nimlib.core.service.MsgServiceImpl;
import com.netease.nimlib.core.service.NosServiceImpl;
import com.netease.nimlib.core.service.SystemMessageServiceImpl;
import com.netease.nimlib.core.service.TeamServiceImpl;
import com.netease.nimlib.core.service.UserServiceImpl;
import com.netease.nimlib.executor.ExecutorProvider;
import com.netease.nimlib.extra.FlavorDependent;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务注册表。提供服务的注册，执行。
 */
public final class ServiceRegistry {
    /**
     * Keyed by transaction id; callers lock on the array itself, as ResultDispatchTask and
     * Transaction.complete do.
     */
    final SparseArray<Callback> pendingCallbacks = new SparseArray();
    private final Map<String, ServiceEntry> services = new HashMap();
    final Handler workedHandler = ExecutorProvider.getInstance().getHandler("bk_executor");

    /**
     * A later register call with the same simple name replaces the earlier entry, so registrations
     * from FlavorDependent can override the core ones.
     */
    public ServiceRegistry() {
        register(AuthService.class, AuthServiceImpl.class);
        register(MsgService.class, MsgServiceImpl.class);
        register(TeamService.class, TeamServiceImpl.class);
        register(SystemMessageService.class, SystemMessageServiceImpl.class);
        register(UserService.class, UserServiceImpl.class);
        register(FriendService.class, FriendServiceImpl.class);
        register(NosService.class, NosServiceImpl.class);
        register(ChatRoomService.class, ChatRoomServiceImpl.class);
        // 注册扩展功能的服务
        FlavorDependent.getInstance().registerServices(this);
    }

    /**
     * 执行一个transaction，返回执行结果。服务未注册或执行出现异常时返回null。
     *
     * @param transaction transaction对象
     * @return 执行结果
     */
    public final Object dispatch(Transaction transaction) {
        // Looks up the declaring interface's simple name, the same key register stores, so two
        // interfaces with one simple name in different packages share an entry.
        ServiceEntry serviceEntry = this.services.get(transaction.getServiceName());
        if (serviceEntry == null) {
            return null;
        }
        TransactionContext.set(transaction);
        try {
            Logger.log("TransEx", "execute " + transaction);
            // If the entry has no method by that name, get returns null and the resulting
            // NullPointerException is caught below like any other failure.
            return serviceEntry.methods.get(transaction.getMethodName()).invoke(serviceEntry.instance, transaction.methodInfo.args);
        } catch (Throwable e) {
            Throwable throwable = e;
            // Reflection wraps an exception thrown by the implementation in
            // InvocationTargetException; unwrapping it logs and records the real cause.
            if (throwable instanceof InvocationTargetException) {
                if (throwable.getCause() != null) {
                    throwable = throwable.getCause();
                }
            }
            Logger.logException("TransEx", "execute " + transaction + " exception", throwable);
            // 把异常记录到transaction中
            transaction.setException(throwable).complete();
            return null;
        } finally {
            // Runs on every path, so a reused worker thread never keeps a finished transaction as
            // its current one.
            TransactionContext.clear();
        }
    }

    /**
     * 注册一个服务类
     *
     * @param serviceClazz 业务服务Class对象
     * @param implClazz    实现类Class对象
     */
    public final void register(Class<?> serviceClazz, Class<? extends TransactionContext> implClazz) {
        // Building the ServiceEntry creates the implementation right away, so each register call
        // makes a new instance.
        this.services.put(serviceClazz.getSimpleName(), new ServiceEntry(serviceClazz, implClazz));
    }
}
