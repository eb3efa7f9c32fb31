/*
 * Builds and runs a subroute node: an ordered list of child nodes that share one IbusMessage,
 * wrapped in advice layers and in context-isolation rules. The constructor reads the subroute
 * description and its metadata from the published IntegrationBusRegistry. It then builds each
 * advice's before, on-exception and after nodes, builds the child nodes through the callback's
 * factories, and nests the child list inside one layer per advice and finally inside a
 * local-variable layer. Failures travel on the message's exception field rather than as thrown
 * exceptions, so each layer reads and rewrites msg.getException() to decide what runs next. Advice
 * instances with an implementation class are shared through the callback by advice id.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.Advice;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.AdviceDescription;
import com.evtavan.xtrip.server.ibus.model.AdviceMetadata;
import com.evtavan.xtrip.server.ibus.model.BaseElementMetadata;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.NodeType;
import com.evtavan.xtrip.server.ibus.model.SubrouteDescription;
import com.evtavan.xtrip.server.ibus.model.SubrouteMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The composed node is built once in the constructor and execute only delegates to it, so the
 * structure stays fixed for the life of this object.
 */
public class IbusSubrouteNode implements IbusNode {
    protected final Logger log = LoggerFactory.getLogger(getClass());

    protected final SubrouteDescription descr;
    /**
     * Supplies the node factory for each node type and the advice cache, and is passed on to every
     * child it creates so nested nodes can build their own children.
     */
    protected final IbusNode.IbusNodesFactoryIntegrationBusCallback clb;
    /**
     * Outermost node of the composed chain; every execution goes through it.
     */
    private final IbusNode subrouteNode;
    /**
     * Context keys kept apart between the subroute and its caller; empty when the metadata is null
     * or not SubrouteMetadata.
     */
    private final Set<String> localVariables;
    /**
     * Keys copied into a separate context before running; when empty while affected params exist,
     * every non-local, non-null key is copied instead.
     */
    private final Set<String> inputParams;
    /**
     * Keys copied back to the caller's context afterwards; when empty while input params exist,
     * every non-local, non-null key of the separate context is copied back.
     */
    private final Set<String> affectedParams;

    /**
     * Throws whatever the registry lookups, advice instantiation or child factories throw, so a
     * missing child or advice aborts construction.
     */
    IbusSubrouteNode(String subrouteId, IbusNode.IbusNodesFactoryIntegrationBusCallback callback) throws Exception {
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        descr = reg.getNode(subrouteId, SubrouteDescription.class);
        clb = callback;
        BaseElementMetadata metadata = reg.getMetadata(descr.getMetadataRef());
        // Any metadata other than SubrouteMetadata gives three empty sets, which makes
        // wrapWithLocalVariables return the advised node unchanged.
        localVariables = metadata instanceof SubrouteMetadata ? ((SubrouteMetadata) metadata).getLocalVariables() : Collections.<String>emptySet();
        inputParams = metadata instanceof SubrouteMetadata ? ((SubrouteMetadata) metadata).getInputParams() : Collections.<String>emptySet();
        affectedParams = metadata instanceof SubrouteMetadata ? ((SubrouteMetadata) metadata).getAffectedParams() : Collections.<String>emptySet();

        // Advices are built before the child nodes, so a missing advice description fails before
        // any child node is created.
        LinkedList<AdviceParts> advices = createAdvicesParts();
        List<IbusNode> nodes = createNodes();
        // The local-variable layer is outermost, so advice parts run inside the same isolated
        // context as the child nodes.
        subrouteNode = wrapWithLocalVariables(wrapWithAdvices(advices, nodes));
    }

    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }

    // Isolates local variables, or runs the node in a separate context when input/affected params are declared
    private IbusNode wrapWithLocalVariables(final IbusNode node) {
        final Set<String> localNames = localVariables;
        final Set<String> inputNames = inputParams;
        final Set<String> affectedNames = affectedParams;
        // With nothing declared the wrapper is skipped and the caller's context is shared as is.
        if (localNames.isEmpty() && inputNames.isEmpty() && affectedNames.isEmpty())
            return node;
        return new IbusNode() {

            @Override
            public void execute(IbusMessage msg) {
                // Only local variables declared: the context is shared, but local keys are stashed
                // and removed so inner nodes start without them. Example: the caller has i=5 and
                // locals are {i}; inside, i is absent; if the subroute sets i=7, afterwards i is 5
                // again; if the caller had no i, the 7 is removed.
                if (inputNames.isEmpty() && affectedNames.isEmpty()) {
                    // Only non-null values are stashed, because a null read is treated as an
                    // absent key.
                    Map<String, Object> existingVariables = new HashMap<String, Object>();
                    MessageContext ctx = msg.getMessageContext();
                    localNames.forEach(key -> {
                        Object value = ctx.getObject(key);
                        if (null != value) {
                            existingVariables.put(key, value);
                            ctx.removeObject(key);
                        }
                    });
                    try {
                        node.execute(msg);
                    } finally {
                        // Runs in finally so the caller's values come back even when node.execute
                        // throws.
                        localNames.forEach(key -> {
                            Object value = existingVariables.get(key);
                            if (null != value) {
                                ctx.putObject(key, value);
                            } else {
                                ctx.removeObject(key);
                            }
                        });
                    }
                } else {
                    // Input or affected params declared: the subroute runs on a fresh
                    // MessageContext and only selected keys cross in each direction.
                    MessageContext original = msg.getMessageContext();
                    MessageContext newContext = new MessageContext(msg);
                    // The "messages" entry and the route id are carried over whether or not they
                    // are declared inputs.
                    newContext.putObject("messages", original.getObject("messages"));
                    newContext.setRouteId(original.getRouteId());
                    if (!inputNames.isEmpty()) {
                        // Local names are excluded even when listed as inputs, and null values are
                        // not copied. Example: inputs {a, t}, locals {t}, caller has a=1, t=2,
                        // c=3; the new context gets only a=1.
                        inputNames.stream().filter(key -> !localNames.contains(key)).forEach(key -> {
                            Object value = original.getObject(key);
                            if (null != value) {
                                newContext.putObject(key, value);
                            }
                        });
                    } else {
                        // No inputs but affected params declared: the caller's whole raw data is
                        // copied except local names and null values.
                        original.getRawData().entrySet().stream().filter(e -> !localNames.contains(e.getKey()) && (e.getValue() != null)).forEach(e -> {
                            newContext.putObject(e.getKey(), e.getValue());
                        });
                    }

                    // The context is swapped on the message itself, so every inner node and advice
                    // reads the new one through msg.getMessageContext().
                    msg.setMessageContext(newContext);
                    try {
                        node.execute(msg);
                    } finally {
                        // The original context is put back first, in finally, so the caller sees
                        // its own context even if execution threw.
                        msg.setMessageContext(original);
                        // Example: affected {b}; the subroute set b=2 and c=9; the caller gets b=2
                        // and keeps its own c. A null b inside leaves the caller's b as it was.
                        if (!affectedNames.isEmpty()) {
                            affectedNames.forEach(key -> {
                                Object value = newContext.getObject(key);
                                if (null != value)
                                    original.putObject(key, value);
                            });
                        } else {
                            // No affected params: every non-local, non-null key of the inner
                            // context is written back, overwriting caller values of the same name.
                            newContext.getRawData().entrySet().stream().filter(e -> !localNames.contains(e.getKey()) && (e.getValue() != null)).forEach(e -> {
                                original.putObject(e.getKey(), e.getValue());
                            });
                        }
                    }
                }


            }

            @Override
            public BaseNodeDescription getDescription() {
                // Wrapper layers report no description; only the outer subroute node returns
                // descr.
                return null;
            }

        };
    }

    /**
     * Builds one layer per advice recursively, so the first advice in the list becomes the
     * outermost layer; the given list is consumed. Example for advices [A, B]: A before, B before,
     * child nodes, B on-exception, B after, A on-exception, A after.
     */
    private IbusNode wrapWithAdvices(final LinkedList<AdviceParts> advices, final List<IbusNode> nodes) {
        if (advices.isEmpty()) {
            // Innermost level, reached when no advices remain: runs the child nodes in order.
            return new IbusNode() {

                @Override
                public void execute(IbusMessage msg) {
                    try {
                        // A throw from any child stops the remaining children and is stored on the
                        // message instead of propagating; a child that only sets the message
                        // exception without throwing does not stop this loop.
                        for (IbusNode node : nodes)
                            node.execute(msg);
                    } catch (Throwable t) {
                        msg.setException(t);
                    }
                }

                @Override
                public BaseNodeDescription getDescription() {
                    return null;
                }

            };
        }
        // Removing the head makes this level the outer one for all remaining advices.
        final AdviceParts parts = advices.removeFirst();
        final IbusNode node = wrapWithAdvices(advices, nodes);
        return new IbusNode() {

            @Override
            public void execute(IbusMessage msg) {
                // A layer does nothing, not even its after part, when the message already carries
                // an exception on entry.
                if (msg.getException() != null)
                    return;
                // Null when the advice has neither a before subroute ref nor an implementation
                // class.
                if (parts.beforeNode != null) {
                    try {
                        parts.beforeNode.execute(msg);
                    } catch (Throwable t) {
                        msg.setException(t);
                    }
                    // A failed before part skips the inner layers and this advice's on-exception
                    // and after parts.
                    if (msg.getException() != null)
                        return;
                }
                // Throwables from inner layers become the message exception, so the on-exception
                // and after parts below still run.
                try {
                    node.execute(msg);
                } catch (Throwable t) {
                    msg.setException(t);
                }
                // Called unconditionally; both on-exception variants return at once when the
                // message has no exception.
                if (parts.onExceptionNode != null) {
                    try {
                        parts.onExceptionNode.execute(msg);
                    } catch (Throwable t) {
                        msg.setException(t);
                    }
                }
                // The after part runs whether or not an exception is set, and it may replace that
                // exception.
                if (parts.afterNode != null) {
                    try {
                        parts.afterNode.execute(msg);
                    } catch (Throwable t) {
                        msg.setException(t);
                    }
                }
            }

            @Override
            public BaseNodeDescription getDescription() {
                return null;
            }

        };
    }

    /**
     * Resolves each child id in descr order into a node through the factory registered for its
     * type.
     */
    private List<IbusNode> createNodes() throws Exception {
        List<IbusNode> result = new ArrayList<IbusNode>();
        for (String nodeId : descr.getNodes()) {
            BaseNodeDescription node = Environment.<IntegrationBusRegistry>getPublished(IntegrationBusRegistry.class).getNode(nodeId);
            // An unknown id aborts construction of the whole subroute.
            if (node == null)
                throw Xeption.forDeveloper("can't find node {0}", new Object[]{nodeId});
            result.add(clb.getFactory(node.getType()).createNode(nodeId, clb));
        }
        return result;
    }

    /**
     * Results and failures are reported on msg, chiefly through its exception field.
     */
    @Override
    public void execute(IbusMessage msg) {
        subrouteNode.execute(msg);
    }

    /**
     * Builds one AdviceParts per advice id in descr order. For each of the three phases a
     * referenced node takes priority over the Advice object; a phase with neither stays null.
     */
    private LinkedList<AdviceParts> createAdvicesParts() throws Exception {
        LinkedList<AdviceParts> result = new LinkedList<AdviceParts>();
        for (final String adviceId : descr.getAdvices()) {
            AdviceDescription adviceDescr = Environment.<IntegrationBusRegistry>getPublished(IntegrationBusRegistry.class).getAdvice(adviceId);

            if (adviceDescr == null) {
                // A missing advice description aborts construction with a NullPointerException
                // naming the id.
                throw new NullPointerException(String.format("advice description for id %s not found", adviceId));
            }

            IbusNode beforeNode = null;
            IbusNode onExceptionNode = null;
            IbusNode afterNode = null;

            Advice advice = null;
            // Without a metadata ref no Advice object is created, so only node refs can supply the
            // parts.
            if (adviceDescr.getMetadataRef() != null) {
                AdviceMetadata adviceMetadata = Environment.<IntegrationBusRegistry>getPublished(IntegrationBusRegistry.class).getMetadata(adviceDescr.getMetadataRef(),
                        AdviceMetadata.class);

                // A blank ref that resolves to nothing is tolerated; a non-blank ref that resolves
                // to nothing is a configuration error.
                if (!TextUtil.isBlank(adviceDescr.getMetadataRef()) && adviceMetadata == null) {
                    throw new IllegalStateException(String.format("advice %s refers to nonexistent metadata ref %s", adviceId, adviceDescr.getMetadataRef()));
                }

                // Metadata without an implementation class name yields no Advice object.
                if (adviceMetadata != null && adviceMetadata.getImplementationClassName() != null) {
                    // The callback is asked first, so an advice id used by several subroutes gets
                    // one instance, configured with the parameters of whichever description
                    // created it.
                    advice = clb.getExistingAdvice(adviceId);
                    if (advice == null) {
                        // Created reflectively through the no-argument constructor and configured
                        // with the description's parameters before it is registered.
                        advice = (Advice) XHelper.getClass(adviceMetadata.getImplementationClassName()).newInstance();
                        advice.configure(adviceDescr.getParameters());
                        clb.registerAdvice(adviceId, advice);
                    }
                }
            }

            // Effectively final copy so the anonymous nodes below can capture the advice.
            final Advice adviceRef = advice;
            if (adviceDescr.getBeforeSubrouteRef() != null) {
                // The referenced id may be of any node type the factories know, not only a
                // subroute.
                final IbusNode subNode = createAdviceNodeFromSubroute(adviceDescr.getBeforeSubrouteRef(), DebugData.DebugNodeType.ADVICE_BEFORE);
                beforeNode = new IbusNode() {

                    @Override
                    public void execute(IbusMessage msg) {
                        DebugData debugData = msg.getDebugData();
                        // Opens a debug block named by the advice id; endBlock in finally closes
                        // it on every path.
                        debugData.startElement(adviceId, DebugData.DebugNodeType.ADVICE_BEFORE);
                        try {
                            subNode.execute(msg);
                        } catch (Throwable e) {
                            // A throw becomes the message exception; an exception the node only
                            // sets on msg is left there for the enclosing layer to see.
                            msg.setException(e);
                            log.error(String.format("exception was thrown for subroute %s, by before advice %s", descr.getId(), adviceId), e);
                            debugData.message(String.format("exception was thrown for subroute %s, by before advice %s", descr.getId(), adviceId), e);
                            return;
                        } finally {
                            debugData.endBlock();
                        }
                    }

                    @Override
                    public BaseNodeDescription getDescription() {
                        return null;
                    }

                };
            } else if (adviceRef != null) {
                // The stack trace element identifies this advice phase; it is passed to
                // msg.beforeExecute, which is paired with afterExecute in finally.
                final StackTraceElement stackTrace = (advice != null ? IbusNodesHelper.createStackTrace(DebugData.DebugNodeType.ADVICE_BEFORE, adviceId, adviceDescr) : null);
                beforeNode = new IbusNode() {

                    @Override
                    public void execute(IbusMessage msg) {
                        DebugData debugData = msg.getDebugData();
                        debugData.startElement(adviceId, DebugData.DebugNodeType.ADVICE_BEFORE);
                        msg.beforeExecute(stackTrace);
                        try {
                            log.debug(String.format("executing before of %s", adviceRef.getClass().getName()));
                            adviceRef.before(msg.getMessageContext());
                        } catch (Throwable e) {
                            // The stored exception is what IbusNodesHelper.prepareException
                            // returns for the caught throwable and message, not the raw throwable.
                            Throwable e1 = IbusNodesHelper.prepareException(e, msg);
                            log.error(String.format("unable to perform before advice %s for %s", adviceId, descr.getId()), e1);
                            msg.setException(e1);
                            log.error(String.format("exception was thrown for subroute %s, by before advice %s", descr.getId(), adviceId), e1);
                            debugData.message(String.format("exception was thrown for subroute %s, by before advice %s", descr.getId(), adviceId), e1);
                            return;
                        } finally {
                            msg.afterExecute();
                            debugData.endBlock();
                        }
                    }

                    @Override
                    public BaseNodeDescription getDescription() {
                        return null;
                    }

                };
            }

            if (adviceDescr.getExceptionSubrouteRef() != null) {
                final IbusNode subNode = createAdviceNodeFromSubroute(adviceDescr.getExceptionSubrouteRef(), DebugData.DebugNodeType.ADVICE_ON_EXCEPTION);
                onExceptionNode = new IbusNode() {

                    @Override
                    public void execute(IbusMessage msg) {
                        // Runs only when there is an exception to handle; t is that exception.
                        Throwable t = msg.getException();
                        if (null == t) return;
                        DebugData debugData = msg.getDebugData();
                        debugData.startElement(adviceId, DebugData.DebugNodeType.ADVICE_ON_EXCEPTION);
                        try {
                            // The exception is cleared so the handler node starts on a clean
                            // message; the outcome below decides which exception, if any, is left.
                            msg.setException(null);
                            final ValueHolder<Boolean> handled = new ValueHolder<Boolean>(Boolean.FALSE);
                            MessageContext ctx = msg.getMessageContext();
                            // Saves an enclosing handler's callback so nested on-exception
                            // handlers each see their own; the finally below restores it.
                            Object savedCallback = ctx.getObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
                            try {
                                // The handler node finds this callback in the context, reads the
                                // original exception from it and reports handling by calling
                                // exceptionHandled(true); without that call the original exception
                                // is put back.
                                ctx.putObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK, new AdviceOnExceptionCallback() {

                                    @Override
                                    public void exceptionHandled(boolean value) {
                                        handled.setValue(value);

                                    }

                                    @Override
                                    public Throwable getException() {
                                        return t;
                                    }

                                });
                                subNode.execute(msg);
                                // Three outcomes: the handler set a new exception, which then
                                // replaces t; it marked t as handled, leaving no exception; or it
                                // did neither, and t is restored.
                                Throwable e = msg.getException();
                                if (e != null) {
                                    log.error(String.format("unable to perform on-exception advice %s for %s", adviceId, descr.getId()), e);
                                    log.error(String.format("exception was thrown for subroute %s, by on-exception advice %s", descr.getId(), adviceId), e);
                                    debugData.message(String.format("exception was thrown for subroute %s, by on-exception advice %s", descr.getId(), adviceId), e);
                                } else if (handled.getValue()) {
                                    log.debug(String.format("exception was handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId));
                                    debugData.message(String.format("exception was handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId), t);
                                    msg.setException(null);
                                } else {
                                    log.warn(String.format("exception was NOT handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId));
                                    debugData.message(String.format("exception was NOT handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId));
                                    msg.setException(t);
                                }
                            } finally {
                                // Restores the previous callback or removes the key, so this
                                // callback does not outlive its handler.
                                if (savedCallback != null) {
                                    ctx.putObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK, savedCallback);
                                } else {
                                    ctx.removeObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
                                }
                            }
                        } catch (Throwable e) {
                            // Any throw while handling, including during callback setup, replaces
                            // the exception with the new throwable.
                            msg.setException(e);
                            log.error(String.format("exception was thrown for subroute %s, by on-exception advice %s", descr.getId(), adviceId), e);
                            debugData.message(String.format("exception was thrown for subroute %s, by on-exception advice %s", descr.getId(), adviceId), e);
                        } finally {
                            debugData.endBlock();
                        }
                    }

                    @Override
                    public BaseNodeDescription getDescription() {
                        return null;
                    }

                };
            } else if (adviceRef != null) {
                final StackTraceElement stackTrace = (advice != null ? IbusNodesHelper.createStackTrace(DebugData.DebugNodeType.ADVICE_ON_EXCEPTION, adviceId, adviceDescr) : null);
                onExceptionNode = new IbusNode() {

                    @Override
                    public void execute(IbusMessage msg) {
                        Throwable t = msg.getException();
                        if (null == t) return;
                        DebugData debugData = msg.getDebugData();
                        debugData.startElement(adviceId, DebugData.DebugNodeType.ADVICE_ON_EXCEPTION);
                        msg.beforeExecute(stackTrace);
                        try {
                            log.debug(String.format("executing handleException of %s", adviceRef.getClass().getName()));
                            // The boolean result decides: true clears the exception, false leaves
                            // t in place, since this path never cleared it.
                            if (adviceRef.handleException(t, msg.getMessageContext())) {
                                log.debug(String.format("exception was handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId));
                                debugData.message(String.format("exception was handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId), t);
                                msg.setException(null);
                            } else {
                                log.warn(String.format("exception was NOT handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId));
                                debugData.message(String.format("exception was NOT handled for subroute %s, by on-exception advice %s", descr.getId(), adviceId));
                            }
                        } catch (Throwable e) {
                            // A throw from handleException replaces the original exception with
                            // the prepared one.
                            Throwable e1 = IbusNodesHelper.prepareException(e, msg);
                            log.error(String.format("unable to perform on-exception advice %s for %s", adviceId, descr.getId()), e1);
                            msg.setException(e1);
                            log.error(String.format("exception was thrown for subroute %s, by on-exception advice %s", descr.getId(), adviceId), e1);
                            debugData.message(String.format("exception was thrown for subroute %s, by on-exception advice %s", descr.getId(), adviceId), e1);
                            return;
                        } finally {
                            msg.afterExecute();
                            debugData.endBlock();
                        }
                    }

                    @Override
                    public BaseNodeDescription getDescription() {
                        return null;
                    }

                };
            }
            if (adviceDescr.getAfterSubrouteRef() != null) {
                final IbusNode subNode = createAdviceNodeFromSubroute(adviceDescr.getAfterSubrouteRef(), DebugData.DebugNodeType.ADVICE_AFTER);
                afterNode = new IbusNode() {

                    @Override
                    public void execute(IbusMessage msg) {
                        DebugData debugData = msg.getDebugData();
                        debugData.startElement(adviceId, DebugData.DebugNodeType.ADVICE_AFTER);
                        boolean adviceThrewException = false;
                        try {
                            // The pending exception, possibly null, is saved and cleared so the
                            // after node runs on a clean message. Example: t pending and the node
                            // succeeds, so t comes back; the node sets e, so e replaces t and is
                            // logged as an after-advice failure.
                            Throwable t = msg.getException();
                            msg.setException(null);
                            subNode.execute(msg);
                            if (msg.getException() != null) {
                                adviceThrewException = true;
                            } else {
                                msg.setException(t);
                            }
                        } catch (Throwable e) {
                            // A throw out of the node also replaces the pending exception.
                            adviceThrewException = true;
                            msg.setException(e);
                        } finally {
                            // Success is logged even when a saved exception was restored, because
                            // only the after node's own failure counts.
                            if (!adviceThrewException) {
                                log.debug(String.format("after advice %s for subroute %s was successfully executed", adviceId, descr.getId()));
                                debugData.message(String.format("after advice %s for subroute %s was successfully executed", adviceId, descr.getId()));
                            } else {
                                Throwable t2 = msg.getException();
                                log.error(String.format("exception was thrown for subroute %s, by after advice %s", descr.getId(), adviceId), t2);
                                debugData.message(String.format("exception was thrown for subroute %s, by after advice %s", descr.getId(), adviceId), t2);
                            }
                            debugData.endBlock();
                        }
                    }

                    @Override
                    public BaseNodeDescription getDescription() {
                        return null;
                    }

                };
            } else if (adviceRef != null) {
                final StackTraceElement stackTrace = (advice != null ? IbusNodesHelper.createStackTrace(DebugData.DebugNodeType.ADVICE_AFTER, adviceId, adviceDescr) : null);
                afterNode = new IbusNode() {

                    @Override
                    public void execute(IbusMessage msg) {
                        DebugData debugData = msg.getDebugData();
                        debugData.startElement(adviceId, DebugData.DebugNodeType.ADVICE_AFTER);
                        msg.beforeExecute(stackTrace);
                        boolean adviceThrewException = false;
                        try {
                            log.debug(String.format("executing after of %s", adviceRef.getClass().getName()));
                            // after receives only the context; a pending exception stays on msg
                            // and is kept unless after throws.
                            adviceRef.after(msg.getMessageContext());
                        } catch (Throwable e) {
                            // On a throw the prepared exception replaces whatever was pending, and
                            // the flag makes the finally block log it as an after-advice failure.
                            Throwable e1 = IbusNodesHelper.prepareException(e, msg);
                            log.error(String.format("unable to perform after advice %s for %s", adviceId, descr.getId()), e1);
                            msg.setException(e1);
                            adviceThrewException = true;
                            return;
                        } finally {
                            msg.afterExecute();
                            if (!adviceThrewException) {
                                log.debug(String.format("after advice %s for subroute %s was successfully executed", adviceId, descr.getId()));
                                debugData.message(String.format("after advice %s for subroute %s was successfully executed", adviceId, descr.getId()));
                            } else {
                                Throwable t2 = msg.getException();
                                log.error(String.format("exception was thrown for subroute %s, by after advice %s", descr.getId(), adviceId), t2);
                                debugData.message(String.format("exception was thrown for subroute %s, by after advice %s", descr.getId(), adviceId), t2);
                            }
                            debugData.endBlock();
                        }
                    }

                    @Override
                    public BaseNodeDescription getDescription() {
                        return null;
                    }

                };
            }

            // All three parts may be null when the advice has no implementation class and no node
            // refs; such a layer then only adds the check for an exception already on the message.
            result.add(new AdviceParts(beforeNode, onExceptionNode, afterNode));
        }
        return result;
    }

    /**
     * Resolves a phase's referenced node id through the factory for its type and throws
     * Xeption.forDeveloper when the id is unknown.
     */
    private IbusNode createAdviceNodeFromSubroute(String subrouteId, DebugData.DebugNodeType debugNodeType) throws Exception {
        BaseNodeDescription node = Environment.<IntegrationBusRegistry>getPublished(IntegrationBusRegistry.class).getNode(subrouteId);
        if (node == null) {
            throw Xeption.forDeveloper("can't find node {0}", new Object[]{subrouteId});
        }
        return clb.getFactory(node.getType()).createNode(subrouteId, clb);
    }

    @Override
    public String toString() {
        // Identifies the node by its subroute id.
        return String.format("subroute %s", descr.getId());
    }

    /**
     * Holds the three phase nodes of one advice; any of them may be null, and wrapWithAdvices
     * checks each before use.
     */
    static class AdviceParts {
        final IbusNode beforeNode;
        final IbusNode onExceptionNode;
        final IbusNode afterNode;

        public AdviceParts(IbusNode beforeNode, IbusNode onExceptionNode, IbusNode afterNode) {
            this.beforeNode = beforeNode;
            this.onExceptionNode = onExceptionNode;
            this.afterNode = afterNode;
        }
    }

    /**
     * Builds subroute nodes by passing IbusNodesHelper.createNode the SUBROUTE type and a builder
     * that calls the package-private constructor.
     */
    public static class IbusSubrouteNodeFactory implements IbusNodesFactory<IbusNode> {

        @Override
        public IbusNode createNode(final String nodeId, final IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            // The builder captures nodeId and clb so the helper can construct the node through it.
            return IbusNodesHelper.createNode(nodeId, NodeType.SUBROUTE, new IbusNodesHelper.BuilderCallback<IbusSubrouteNode>() {

                @Override
                public IbusSubrouteNode createNode() throws Exception {
                    return new IbusSubrouteNode(nodeId, clb);
                }

            }, clb);
        }

    }

}
