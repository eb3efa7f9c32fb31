/*
 * Wraps a route step in a named lock on an asset taken from the context, and can reload the asset
 * once the lock is held. before pushes onto a per-context deque either the acquired lock or a null
 * marker when there is no asset, and after pops the last entry and releases it, so nested advices
 * pair up in last-in, first-out order. The deque is created on first use and removed from the
 * context when it empties. A lock not taken within 30 minutes gives an end-user error.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.BooleanUtils;

public class AssetLockAdvice extends BaseAdvice {
    private String ctxName;
    private String tag;
    private String operation;
    private boolean reload;
    private boolean noCache;
    @Override
    public void configure(Map<String, String> params) throws Exception {
        ctxName = IbusConfigurationHelper.getMandatoryParameter(params, "context-key");
        tag = IbusConfigurationHelper.getOptionalParameter(params, "tag");
        operation = IbusConfigurationHelper.getOptionalParameter(params, "operation");
        // Both flags default to false; BooleanUtils also accepts values such as "yes" or "on" as
        // true.
        reload = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(params, "reload", Boolean.FALSE.toString()));
        noCache = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(params, "no-cache", Boolean.FALSE.toString()));
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        Deque<NamedLock> lockStack = IbusHelper.getObjectN(ctx, IBusStandardContextKeys.LOCK_STACK, () -> new LinkedList<>());
        BaseAsset asset = (BaseAsset)ctx.getObject(ctxName);
        if (asset == null) {
            // A null placeholder keeps the deque aligned with after, which pops one entry on every
            // call.
            lockStack.addLast(null);
            return;
        }
        LockManager lockManager = LockUtil.getLockManager();
        boolean success = false;
        // Without a tag the key depends on the asset alone; a tag gives a separate lock for the
        // same asset.
        NamedLock lock = lockManager.getLock(TextUtil.isBlank(tag)?LockUtil.getLockKey(asset):LockUtil.getLockKey(asset, tag));
        try {
            // The lock is labelled with the configured operation, or with the route id when none
            // is set.
            if (!lock.tryLock(MiscUtil.orElse(operation, ctx.getRouteId()), 30, TimeUnit.MINUTES)) {
                throw Xeption.forEndUser(Messages.ExceptionMessages_UnableToLock);
            }
            try {
                if (reload) {
                    // The reload runs after locking, so the copy read is current as of taking the
                    // lock; a null result keeps the original asset in the context.
                    BaseAsset reloadAsset = AssetsStorage.get().load(asset.getClass(), asset.getUid(), noCache);
                    if (Objects.nonNull(reloadAsset)) {
                        ctx.putObject(ctxName, reloadAsset);
                    }
                }
                // Pushed only once nothing can fail, as the route runs no after for a failed before.
                lockStack.addLast(lock);
                success = true;
            } finally {
                // If the reload throws, the lock is held but not pushed, so it is released here;
                // the outer close also runs when tryLock failed or threw.
                if (!success) {
                    lock.unlock();
                }
            }
        } finally {
            if (!success) {
                lock.close();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void after(MessageContext ctx) throws Exception {
        Deque<NamedLock> lockStack = (Deque<NamedLock>)ctx.getMandatoryObject(IBusStandardContextKeys.LOCK_STACK);
        try {
            // removeLast matches the addLast in before; an empty deque throws
            // NoSuchElementException.
            NamedLock lock = lockStack.removeLast();
            if (null == lock) {
                return;
            }
            try {
                lock.unlock();
            } finally {
                lock.close();
            }
        } finally {
            // Runs even when unlock or close throws, so an emptied deque does not stay in the
            // context.
            if (lockStack.isEmpty()) {
                ctx.putObject(IBusStandardContextKeys.LOCK_STACK, null);
            }
        }
    }
}
