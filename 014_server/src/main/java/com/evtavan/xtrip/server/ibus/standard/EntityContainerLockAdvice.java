/*
 * Locks the entity referenced under a configured context key for the length of a route step, and
 * can reload its container while the lock is held. before and after must run in pairs. Each before
 * adds a new container-cache layer to a stack kept in the message context, and a successful before
 * also pushes its lock, or a null placeholder, onto a second stack. after pops one entry from each
 * stack and restores the outer cache layer. Nested advices on one message therefore share both
 * stacks and unwind them in reverse order.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.lockmanager.LockKeyBuilder;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class EntityContainerLockAdvice extends BaseAdvice {

    /**
     * Context key that before reads the entity from. Reloaded containers are also written back
     * under this key unless load-key is set.
     */
    private String ctxName;
    private String tag;
    private String operation;
    /**
     * Setting either reload or load enables the storage load in reload(); the two flags have the
     * same effect.
     */
    private boolean reload;
    private boolean noCache;
    private boolean load;
    private String loadKey;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        ctxName = IbusConfigurationHelper.getMandatoryParameter(params, "context-key");
        loadKey = IbusConfigurationHelper.getOptionalParameter(params, "load-key");
        tag = IbusConfigurationHelper.getOptionalParameter(params, "tag");
        operation = IbusConfigurationHelper.getOptionalParameter(params, "operation");
        reload = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(params, "reload", Boolean.FALSE.toString()));
        load = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(params, "load", Boolean.FALSE.toString()));
        // Defaults to true, so a load bypasses the storage cache unless no-cache=false is
        // configured.
        noCache = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(params, "no-cache", Boolean.TRUE.toString()));
    }

    @Override
    public void before(MessageContext ctx) throws Exception {

        // Both stacks are stored in the context so that nested advices on the same message work on
        // the same deques.
        Deque<Map<EntityReference<?>, EntityContainer<?>>> containersCacheStack = IbusHelper.getObjectN(ctx, IBusStandardContextKeys.CONTAINERS_CACHE_STACK, LinkedList::new);
        Deque<NamedLock> lockStack = IbusHelper.getObjectN(ctx, IBusStandardContextKeys.LOCK_STACK, LinkedList::new);

        // The new layer starts as a copy of the outer cache, so inner steps see containers cached
        // outside. Entries added inside are dropped when after pops the layer. Example: the outer
        // layer holds A and the inner step caches B; after the inner after, the current cache is
        // the outer layer, which holds only A.
        var containersCache = new ConcurrentHashMap<EntityReference<?>, EntityContainer<?>>();
        var oldcontainersCache = (Map<EntityReference<?>, EntityContainer<?>>) ctx.getObject(IBusStandardContextKeys.CONTAINERS_CACHE);

        if (oldcontainersCache != null) {
            containersCache.putAll(oldcontainersCache);
        }

        containersCacheStack.addLast(containersCache);
        ctx.putObject(IBusStandardContextKeys.CONTAINERS_CACHE, containersCache);

        Object obj = ctx.getObject(ctxName);
        if (Objects.isNull(obj)) {
            // The null placeholder keeps one lock-stack entry per before, so after still pops
            // exactly one entry and skips the unlock for it.
            lockStack.addLast(null);
            return;
        }

        // достаем ссылку на контейнер из индекса
        if (EntityIndex.class.isInstance(obj)) {
            obj = ((EntityIndex<?>) obj).getSource();
        }

        // берем из ссылки id и тэг, получаем и захватываем блокировку
        var lockKey = LockKeyBuilder.newInstance(obj).tag(tag).build();
        LockManager lockManager = LockUtil.getLockManager();
        var namedLock = lockManager.getLock(lockKey);

        var success = false;
        var tryLock = false;
        try {
            // Waits up to 30 minutes and passes the configured operation, which may be null, to
            // the lock.
            tryLock = namedLock.tryLock(operation, 30, TimeUnit.MINUTES);

            if (!tryLock) {
                throw Xeption.forEndUser(Messages.ExceptionMessages_UnableToLock);
            }
            reload(obj, ctx);
            // The lock is pushed after reload, so if reload throws, the finally block closes it
            // and no entry stays on the stack, as the route runs no after for a failed before.
            lockStack.addLast(namedLock);
            success = true;
        } finally {
            // Unlocks a taken lock and closes it only when locking or reloading failed, so a
            // failed before leaves nothing held.
            if (!success) {
                if (tryLock) {
                    namedLock.unlock();
                }
                namedLock.close();
            }
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {

        // Mandatory lookup, so calling after without a matching before fails here.
        var containersCacheStack = ctx.<Deque<Map<EntityReference<?>, EntityContainer<?>>>>getMandatoryObject(IBusStandardContextKeys.CONTAINERS_CACHE_STACK);
        containersCacheStack.removeLast();
        ctx.removeObject(IBusStandardContextKeys.CONTAINERS_CACHE);
        // Makes the enclosing advice's layer current again. When the outermost layer is popped,
        // the stack key is removed as well.
        if (!containersCacheStack.isEmpty()) {
            ctx.putObject(IBusStandardContextKeys.CONTAINERS_CACHE, containersCacheStack.getLast());
        } else {
            ctx.removeObject(IBusStandardContextKeys.CONTAINERS_CACHE_STACK);
        }

        var lockStack = ctx.<Deque<NamedLock>>getMandatoryObject(IBusStandardContextKeys.LOCK_STACK);
        try {
            // A null placeholder is legal in try-with-resources and is not closed. A real lock is
            // closed even if unlock throws.
            try (NamedLock removeNamedLock = lockStack.removeLast()) {
                if (Objects.nonNull(removeNamedLock)) {
                    removeNamedLock.unlock();
                }
            }
        } finally {
            // Runs in finally, so the empty stack is removed from the context even when unlock or
            // close throws.
            if (CollectionUtil.isEmpty(lockStack)) {
                ctx.removeObject(IBusStandardContextKeys.LOCK_STACK);
            }
        }
    }

    /**
     * Accepts either a container or a reference; before has already unwrapped an index to its
     * source. Any other type leaves the context unchanged.
     */
    private void reload(Object obj, MessageContext ctx) {
        if (!reload && !load) {
            return;
        }

        EntityReference<?> reference = null;
        EntityContainer<?> container = null;
        // Puts the result under load-key when it is configured, otherwise back under the context
        // key.
        var resultKey = MiscUtil.orElse(loadKey, ctxName);
        if (EntityContainer.class.isInstance(obj)) {
            container = (EntityContainer<?>) obj;
            reference = container.toReference();
        } else if (EntityReference.class.isInstance(obj)) {
            reference = (EntityReference<?>) obj;
        }
        if (Objects.isNull(reference)) {
            return;
        }

        var containersCache = ctx.<Map<EntityReference<?>, EntityContainer<?>>>getMandatoryObject(IBusStandardContextKeys.CONTAINERS_CACHE);
        if (Objects.nonNull(container)) {
            var cachedContainer = containersCache.get(reference);
            // This is an identity check, not equals. Storage is skipped only when the context
            // holds the very instance cached in this layer. Example: if the context has C1 and the
            // cache maps ref to C1, C1 is reused; if the cache maps ref to an equal C2, the
            // container is loaded again.
            if (cachedContainer == container) {
                ctx.putObject(resultKey, cachedContainer);
                return;
            }
        }
        var loadParameters = new EntityStorageLoadParameters()
                .context("irrelevance-tolerant-query", false)
                .noCache(noCache);
        container = EntityStorage.get().load(reference.getType(), reference.getUid(), loadParameters);
        // Only a loaded container is cached (the cache holds no null) and replaces the context
        // value.
        if (Objects.nonNull(container)) {
            containersCache.put(reference, container);
        }
        // When storage returns null, the result key keeps its previous value, such as the original
        // container or reference.
        obj = container;
        if (Objects.nonNull(obj)) {
            ctx.putObject(resultKey, obj);
        }
    }

}
