/*
 * Fans a message out to every target supplied by the provider, running the subroute body once per
 * target on a cloned message. Each clone's context copies the parent's raw data except "messages"
 * and holds the target under the metadata target key. Tasks are submitted through the callback's
 * execute and carry over the caller's user, locale and bus thread context. When the provider is a
 * TargetsProviderEx, per-target timeouts and concurrency limits apply and are tracked in shared
 * MulticallNodeStatistics entries. The node then waits on each task in list order, stores every
 * clone's context in a result map, folds subroute exceptions into one MulticallException and
 * merges messages and mergeable values back into the parent context.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.google.common.collect.ArrayListMultimap;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.ibus.LocalMessageContext;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.MulticallException;
import com.evtavan.xtrip.common.util.Mergeables;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.RejectException;
import com.evtavan.xtrip.server.ibus.components.TargetsProvider;
import com.evtavan.xtrip.server.ibus.components.TargetsProviderEx;
import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;
import com.evtavan.xtrip.server.ibus.impl.standard.jmx.IBusMulticallExTargetMBean;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.impl.standard.statistics.MulticallNodeStatistics;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.MulticallDescription;
import com.evtavan.xtrip.server.ibus.model.MulticallMetadata;
import com.evtavan.xtrip.server.ibus.model.NodeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the subroute body for every target in parallel on a copy of the message context
 * and waits for all of them before collecting the results.
 */
public class IbusMulticallNode implements IbusNode {
    private final Logger log = LoggerFactory.getLogger(getClass());

    private final IbusNodesFactoryIntegrationBusCallback clb;
    private final TargetsProvider<Object> provider;
    protected final MulticallDescription descr;
    private final MulticallMetadata metadata;
    protected final IbusNode body;

    /**
     * Same build order as the other node types: description, then metadata, then a reflectively
     * created and configured provider, then the body. The callback is kept because it is also used
     * to submit tasks.
     */
    IbusMulticallNode(String multicallId, IbusNodesFactoryIntegrationBusCallback callback) throws Exception {
        this.clb = callback;
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        descr = reg.getNode(multicallId, MulticallDescription.class);
        metadata = reg.getMetadata(descr.getMetadataRef(), MulticallMetadata.class);
        provider = (TargetsProvider<Object>) XSHelper.getClass(metadata.getTargetsProviderImpl()).newInstance();
        provider.configure(descr.getParameters());
        body = createNode();
    }

    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }

    /**
     * Resolves the subroute's node type from the registry and builds the body through that type's
     * factory.
     */
    private IbusNode createNode() throws Exception {
        final String nodeId = descr.getSubrouteRef();
        final BaseNodeDescription node = Environment.getPublished(IntegrationBusRegistry.class).getNode(nodeId);
        return clb.getFactory(node.getType()).createNode(nodeId, clb);
    }

    @Override
    public void execute(IbusMessage msg) {
        final MessageContext ctx = msg.getMessageContext();
        DebugData debugData = msg.getDebugData();
        List<Object> targets;
        try {
            final Collection<Object> collected = provider.getTargets(ctx);
            // A List is used as is and any other collection is copied so targets can be read by
            // index. A null result is allowed and counts as empty below.
            if (collected instanceof List) {
                targets = (List<Object>) collected;
            } else if (null == collected) {
                targets = null;
            } else {
                targets = new ArrayList<Object>(collected);
            }
        } catch (Throwable e) {
            msg.setException(IbusNodesHelper.prepareException(e, msg));
            debugData.message("unable to get targets", e);
            log.error("error getting targets for multicall " + descr.getId(), e);
            return;
        }
        final int size = targets != null ? targets.size() : 0;
        // With no targets nothing is submitted, the result key is not written and the message is
        // left unchanged.
        if (size <= 0) {
            debugData.message("targets are empty, bypassing multicall");
            return;
        }
        final boolean ex = provider instanceof TargetsProviderEx;
        final TargetsProviderEx providerEx = ex ? (TargetsProviderEx) provider : null;
        // Passing null as the target asks the provider for a node-wide default. That default fills
        // in when the per-target call below returns null.
        final Long timeout = ex ? providerEx.getTargetTimeout(ctx, null) : null;
        final Integer maxThreadCount = ex ? providerEx.getTargetMaxThreadCount(ctx, null) : null;
        final MessageContext mc = msg.getMessageContext();
        final List<TargetExecutionContext> executionList = new ArrayList<TargetExecutionContext>();
        final String targetKey = metadata.getTargetKey();
        for (Object target : targets) {
            IbusMessage clonedMsg = new IbusMessage();
            final MessageContext clonedCtx = clonedMsg.getMessageContext();
            // putAll copies the map entries, but the values are the same objects the parent holds,
            // so the body's changes to mutable values are shared with the parent and other
            // targets. "messages" is dropped so that mergeMessages later adds only what each clone
            // produced.
            clonedCtx.getRawData().putAll(mc.getRawData());
            clonedCtx.getRawData().remove("messages");
            clonedCtx.setRouteId(mc.getRouteId());
            clonedCtx.putObject(targetKey, target);
            clonedMsg.setDebugHandler(msg.getDebugHandler());
            clonedMsg.copyStackTrace(msg);
            Long targetTimeout = null;
            Integer targetMaxThreadCount = null;
            // For a plain provider both limits stay null, which later selects an unlimited wait
            // and no statistics.
            if (ex) {
                targetTimeout = providerEx.getTargetTimeout(ctx, target);
                if (null == targetTimeout) {
                    targetTimeout = timeout;
                }
                targetMaxThreadCount = providerEx.getTargetMaxThreadCount(ctx, target);
                if (null == targetMaxThreadCount) {
                    targetMaxThreadCount = maxThreadCount;
                }
            }
            executionList.add(new TargetExecutionContext(target, clonedMsg, targetTimeout, targetMaxThreadCount));
        }
        // User and locale are read on the calling thread because the task runs on a worker thread
        // and must install them there.
        final String currentUser = LogicalStorage.get().getUser();

        final Locale currentLocale = LocaleManager.get().getCurrentLocale();

        final String multicallId = descr.getId();
        // The parent thread's id and name go into the worker thread's name, which ties worker
        // threads back to the calling thread.
        final String parentThreadId = Long.toString(Thread.currentThread().getId());
        final String parentThreadName = Thread.currentThread().getName();
        for (int i = 0; i < size; i++) {
            final TargetExecutionContext tec = executionList.get(i);
            final IbusMessage subCtx = tec.getMsg();
            final Object target = tec.getTarget();
            final String targetName = IntegrationBusHelper.getTargetName(target);
            // Renames the worker thread and installs a bus thread context with the parent route id
            // if the worker has none. It then sets the user and locale and runs the body with the
            // clone as the local message context. The thread name, thread context and local
            // message context are put back afterwards, and any throwable is stored on the clone
            // instead of escaping.
            final Runnable task = () -> {
                String ctn = Thread.currentThread().getName();
                Thread.currentThread().setName(IntegrationBusHelper.getTargetThreadName(multicallId, targetName, parentThreadId, parentThreadName));
                IntegrationBusHelper.IbusThreadContext oldThreadContext = IntegrationBusHelper.getThreadContext();
                IntegrationBusHelper.IbusThreadContext newThreadContext = oldThreadContext;
                if (null == newThreadContext) {
                    newThreadContext = new IntegrationBusHelper.IbusThreadContext();
                    newThreadContext.setRouteId(mc.getRouteId());
                    IntegrationBusHelper.setThreadContext(newThreadContext);
                }
                try {
                    LogicalStorage.get().setUser(currentUser);

                    final Locale locale = currentLocale;
                    if (locale != null) {
                        LocaleManager.get().setCurrentLocale(locale);
                    }

                    // The DebugData is created inside the task, so a target is registered in the
                    // parent trace only once a worker actually starts it.
                    DebugData debugData1 = new DebugData(descr.getSubrouteRef(), msg.getDebugData().isDisabled());
                    subCtx.setDebugData(debugData1);
                    debugData.mergeSubroute(debugData1);
                    debugData1.startElement(targetName, DebugData.DebugNodeType.TARGET);
                    LocalMessageContext.Source old = LocalMessageContext.setLocalMessageContext(subCtx.getMessageContext());
                    try {
                        body.execute(subCtx);
                    } finally {
                        LocalMessageContext.setLocalMessageContext(old);
                        debugData1.endBlock();
                        debugData.endRoute();
                    }
                } catch (Throwable err) {
                    subCtx.setException(err);
                } finally {
                    IntegrationBusHelper.setThreadContext(oldThreadContext);
                    Thread.currentThread().setName(ctn);
                }
            };
            // Without TargetsProviderEx every target is submitted with no admission check or
            // statistics.
            if (!ex) {
                tec.setTask(clb.execute(() -> {
                    task.run();
                    return null;
                }));
            } else {
                // internalCounter counts admitted tasks, including queued ones, while realCounter
                // counts tasks actually running. failCanHappen stays true until the future is set,
                // so the finally block hands back the admission slot on rejection or on a failed
                // submission.
                AtomicInteger internalCounter = null;
                AtomicInteger realCounter = null;
                boolean failCanHappen = true;
                try {
                    Integer targetMaxThreadCount = tec.getTargetMaxThreadCount();
                    Long targetTimeout = tec.getTargetTimeout();
                    MulticallNodeStatistics.MulticallTargetId key = new MulticallNodeStatistics.MulticallTargetId(multicallId, target);
                    MulticallNodeStatistics.TargetData targetData = MulticallNodeStatistics.TARGET_DATA.get(key);
                    // Statistics exist only for targets with a limit or timeout. putIfAbsent lets
                    // concurrent executions agree on one entry per multicall and target, so only
                    // the thread whose entry was stored registers the MBean.
                    if (null == targetData && (null != targetMaxThreadCount || null != targetTimeout)) {
                        targetData = new MulticallNodeStatistics.TargetData();
                        MulticallNodeStatistics.TargetData firstCounter = MulticallNodeStatistics.TARGET_DATA.putIfAbsent(key, targetData);
                        if (firstCounter != null) {
                            targetData = firstCounter;
                        } else {
                            try {
                                new IBusMulticallExTargetMBean(multicallId, target).register();
                            } catch (Exception e) {
                                msg.setException(IbusNodesHelper.prepareException(e, msg));
                                String targerStr = String.valueOf(target);
                                log.error("unable to register mbean for target " + targerStr + " of multicall " + descr.getId(), e);
                                // A registration failure marks the whole message failed and leaves
                                // execute at once, so no results are collected for this call.
                                return;
                            }
                        }
                    }
                    if (targetData != null) {
                        tec.setTargetData(targetData);
                        // Each execution overwrites the shared entry with its current limits,
                        // using -1 for none.
                        targetData.setMaxThreads(targetMaxThreadCount != null ? targetMaxThreadCount : -1);
                        targetData.setTimeout(targetTimeout != null ? targetTimeout : -1);
                        if (null != targetMaxThreadCount) {
                            internalCounter = targetData.getInternalThreadCount();
                            // Admission check: with a limit of 2 and two tasks already admitted
                            // for this target, the increment gives 3, which is greater than 2. The
                            // target is then rejected with a RejectException on its clone and
                            // never submitted, and the finally block brings the count back to 2.
                            int countValue = internalCounter.incrementAndGet();
                            failCanHappen = true;
                            if (countValue > targetMaxThreadCount) {
                                targetData.reject();
                                IbusMessage subMsg = tec.getMsg();
                                subMsg.setException(IbusNodesHelper.prepareException(new RejectException(multicallId, target), msg));
                                continue;
                            }
                        }
                        realCounter = targetData.getRealThreadCount();
                    }
                    // Effectively final copies so the submitted lambda can capture the counters,
                    // which may be null when no statistics apply.
                    final AtomicInteger internalCapture = internalCounter;
                    final AtomicInteger realCapture = realCounter;
                    // The wrapper counts the task as running only when a worker starts it and
                    // releases both counters when it ends. A throwable escaping the task is stored
                    // on the clone after prepareException.
                    tec.setTask(clb.execute(() -> {
                        try {
                            if (null != realCapture) {
                                realCapture.incrementAndGet();
                            }
                            try {
                                task.run();
                            } finally {
                                if (null != internalCapture) {
                                    internalCapture.decrementAndGet();
                                }
                                if (null != realCapture) {
                                    realCapture.decrementAndGet();
                                }
                            }
                        } catch (Throwable err) {
                            subCtx.setException(IbusNodesHelper.prepareException(err, msg));
                        }
                        return null;
                    }));
                    // Reached only after the future is stored, so the admission slot now belongs
                    // to the running task, which releases it itself.
                    failCanHappen = false;
                } finally {
                    if (failCanHappen && null != internalCounter) {
                        internalCounter.decrementAndGet();
                    }
                }
            }
        }
        try {
            // Tasks are awaited in target order. A target without a task, such as a rejected one,
            // is skipped and keeps the exception already set on its clone.
            for (TargetExecutionContext tec : executionList) {
                if (null == tec.getTask()) {
                    continue;
                }
                try {
                    if (!ex) {
                        tec.getTask().get();
                    } else {
                        Long targetTimeout = tec.getTargetTimeout();
                        MulticallNodeStatistics.TargetData targetData = tec.getTargetData();
                        long st = System.currentTimeMillis();
                        // A missing or non-positive timeout means an unlimited wait. The timeout
                        // is measured from the start of this wait, not from submission, and a
                        // timed-out task is cancelled with an interrupt.
                        if (null == targetTimeout || targetTimeout <= 0) {
                            tec.getTask().get();
                        } else {
                            try {
                                tec.getTask().get(targetTimeout, TimeUnit.MILLISECONDS);
                            } catch (TimeoutException e) {
                                tec.getTask().cancel(true);
                                tec.getTargetData().timeout();
                                throw e;
                            }
                        }
                        // The duration is measured from the start of this wait. A task that
                        // finished while earlier targets were being awaited therefore records
                        // close to zero.
                        long et = System.currentTimeMillis();
                        if (null != targetData) {
                            targetData.success(et - st);
                        }
                    }
                } catch (InterruptedException e) {
                    // Interruption is rethrown to the outer handler, which abandons the remaining
                    // waits, marks the whole message failed and skips result collection. Any other
                    // exception, such as a timeout or an execution failure, lands only on that
                    // target's clone.
                    throw e;
                } catch (Exception e) {
                    IbusMessage subMsg = tec.getMsg();
                    subMsg.setException(IbusNodesHelper.prepareException(e, msg));
                }
            }
        } catch (InterruptedException e) {
            msg.setException(IbusNodesHelper.prepareException(e, msg));
            debugData.message("interrupted", e);
            log.warn("multicall " + descr.getId() + " interrupted", e);
            return;
        }
        // LinkedHashMap keeps target order. Equal targets share one entry, and the later one wins.
        final Map<Object, MessageContext> results = new LinkedHashMap<Object, MessageContext>();
        MulticallException multicallException = null;
        for (TargetExecutionContext tec : executionList) {
            Object target = tec.getTarget();
            final IbusMessage subMsg = tec.getMsg();
            results.put(target, subMsg.getMessageContext());
            Throwable subException = subMsg.getException();
            if (null == subException) {
                continue;
            }
            // The first failing target creates the MulticallException and later failures are added
            // to it. Results are still stored and merged even when some targets failed.
            if (null == multicallException) {
                multicallException = new MulticallException(target, subException);
                continue;
            }
            multicallException.addSubrouteException(target, subException);
        }
        if (multicallException != null) {
            msg.setException(IbusNodesHelper.prepareException(multicallException, msg));
        }
        ctx.putObject(metadata.getResultKey(), results);
        for (final MessageContext subCtx : results.values()) {
            ctx.mergeMessages(subCtx);
        }
        propagateMergeables(ctx, results);
    }

    /**
     * Groups the raw data values of every clone by key, including values copied unchanged from the
     * parent, and asks Mergeables to merge each group. A group is written back to the parent only
     * when it collapses to a single IMergeable. Keys whose values stay separate or are not
     * mergeable keep their parent value.
     */
    private static void propagateMergeables(final MessageContext ctx, final Map<Object, MessageContext> results) {
        final ArrayListMultimap<String, Object> dataGrouped = ArrayListMultimap.create();
        for (final MessageContext subCtx : results.values()) {
            final Map<String, Object> data = subCtx.getRawData();
            for (final Map.Entry<String, Object> ent : data.entrySet()) {
                dataGrouped.put(ent.getKey(), ent.getValue());
            }
        }
        for (final String key : dataGrouped.keySet()) {
            final List<?> values = dataGrouped.get(key);
            final List<?> merged = Mergeables.mergeWhatIsPossible(values);
            if (merged.size() == 1) {
                final Object result = merged.get(0);
                if (result instanceof Mergeables.IMergeable) {
                    ctx.putObject(key, result);
                }
            }
        }
    }

    /**
     * Per-target state built before submission: the target, its clone and its limits are fixed.
     * The statistics entry and the future are filled in during submission, and the task stays null
     * for a target that was never submitted.
     */
    private static class TargetExecutionContext {
        private final Object target;
        private final IbusMessage msg;
        private final Long targetTimeout;
        private final Integer targetMaxThreadCount;
        private MulticallNodeStatistics.TargetData targetData;
        private Future<Void> task;

        public TargetExecutionContext(Object target, IbusMessage msg, Long targetTimeout, Integer targetMaxThreadCount) {
            this.target = target;
            this.msg = msg;
            this.targetTimeout = targetTimeout;
            this.targetMaxThreadCount = targetMaxThreadCount;
        }

        public Object getTarget() {
            return target;
        }

        public IbusMessage getMsg() {
            return msg;
        }

        public Long getTargetTimeout() {
            return targetTimeout;
        }

        public Integer getTargetMaxThreadCount() {
            return targetMaxThreadCount;
        }

        public MulticallNodeStatistics.TargetData getTargetData() {
            return targetData;
        }

        public void setTargetData(final MulticallNodeStatistics.TargetData targetData) {
            this.targetData = targetData;
        }

        public Future<Void> getTask() {
            return task;
        }

        public void setTask(final Future<Void> task) {
            this.task = task;
        }
    }

    public TargetsProvider<Object> getProvider() {
        return provider;
    }

    @Override
    public String toString() {
        return String.format("multi call %s", descr.getId());
    }

    /**
     * Delegates to IbusNodesHelper.createNode with the MULTICALL type and a builder that calls the
     * package-private constructor.
     */
    public static class IbusMulticallNodeFactory implements IbusNodesFactory<IbusNode> {
        @Override
        public IbusNode createNode(final String nodeId, IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            return IbusNodesHelper.createNode(nodeId, NodeType.MULTICALL, () -> {
                return new IbusMulticallNode(nodeId, clb);
            }, clb);
        }
    }
}
