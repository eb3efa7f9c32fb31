/*
 * Builds an iterator node from its registry description and metadata, creating the configured
 * targets provider by reflection and building the subroute body node through the factory callback.
 * At execution the provider's targets are walked one after another, and each body run uses the
 * same message and context. Before each run the target is written into the shared context, along
 * with a 1-based index and the total size when those keys are configured. Each run gets a fresh
 * DebugData merged into the iterator's own. The loop stops once the message carries an exception,
 * and a finally block restores the debug data and the prior index and size values.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.TargetsProvider;
import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.IteratorDescription;
import com.evtavan.xtrip.server.ibus.model.IteratorMetadata;
import com.evtavan.xtrip.server.ibus.model.NodeType;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the subroute body once for each target supplied by the targets provider, one after another.
 */
public class IbusIteratorNode implements IbusNode {
    private final Logger log = LoggerFactory.getLogger(getClass());

    private final TargetsProvider<Object> provider;
    private final IteratorDescription descr;
    private final IteratorMetadata metadata;
    private final IbusNode body;

    /**
     * Reads the description and then its metadata from the registry. The provider class named by
     * the metadata is instantiated and configured with the node's parameters before the body is
     * built, so a bad class name or a configure failure makes construction throw.
     */
    IbusIteratorNode(String iteratorId, IbusNodesFactoryIntegrationBusCallback callback) throws Exception {
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        descr = reg.getNode(iteratorId, IteratorDescription.class);
        metadata = reg.getMetadata(descr.getMetadataRef(), IteratorMetadata.class);
        provider = (TargetsProvider<Object>) XHelper.getClass(metadata.getTargetsProviderImpl()).newInstance();
        provider.configure(descr.getParameters());
        body = createNode(callback);
    }

    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }

    /**
     * Looks up the subroute description only to learn its node type, then asks the callback for
     * that type's factory, so the body can be any registered node type.
     */
    private IbusNode createNode(IbusNode.IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
        final String nodeId = descr.getSubrouteRef();
        final BaseNodeDescription node = Environment.getPublished(IntegrationBusRegistry.class).getNode(nodeId);
        return clb.getFactory(node.getType()).createNode(nodeId, clb);
    }

    @Override
    public void execute(IbusMessage msg) {
        MessageContext ctx = msg.getMessageContext();
        Collection<Object> targets;
        // A provider failure is recorded on the message and ends the node before any context key
        // has been written.
        try {
            targets = provider.getTargets(ctx);
        } catch (Throwable e) {
            msg.setException(IbusNodesHelper.prepareException(e, msg));
            DebugData debugData = msg.getDebugData();
            debugData.message("unable to get targets", e);
            log.error("error getting targets for iterator " + descr.getId(), e);
            return;
        }
        DebugData debugData = msg.getDebugData();
        // Prior index and size values are captured so the finally block can put them back. When no
        // value was stored, null is captured and the key keeps whatever this iteration last wrote.
        Integer lastIndex = !TextUtil.isBlank(metadata.getIndexKey()) ? (Integer) ctx.getObject(metadata.getIndexKey()) : null;
        Integer lastSize = !TextUtil.isBlank(metadata.getSizeKey()) ? (Integer) ctx.getObject(metadata.getSizeKey()) : null;
        int size = targets.size();
        int i = 0;
        if (!TextUtil.isBlank(metadata.getSizeKey())) {
            ctx.putObject(metadata.getSizeKey(), size);
        }
        // A non-blank target key on the description overrides the metadata default.
        String targetKey = TextUtil.isBlank(descr.getTargetKey()) ? metadata.getTargetKey() : descr.getTargetKey();
        try {
            for (Object target : targets) {
                // An exception set by an earlier body run, or already present on entry, ends the
                // loop, and the outer finally still restores the context.
                if (msg.getException() != null) {
                    return;
                }
                String targetName = IntegrationBusHelper.getTargetName(target);
                debugData.startElement(targetName, DebugData.DebugNodeType.TARGET);
                try {
                    ctx.putObject(targetKey, target);
                    if (!TextUtil.isBlank(metadata.getIndexKey())) {
                        // Pre-increment makes the index 1-based: with three targets the body sees
                        // 1, 2 and 3, while the size key holds 3.
                        ctx.putObject(metadata.getIndexKey(), ++i);
                    }
                    // The message's debug data is swapped to a per-run instance registered as a
                    // subroute of the iterator's, so the body's trace nests under this target's
                    // element.
                    DebugData bodyDebugData = new DebugData(descr.getSubrouteRef(), msg.getDebugData().isDisabled());
                    msg.setDebugData(bodyDebugData);
                    debugData.mergeSubroute(bodyDebugData);
                    body.execute(msg);
                } finally {
                    // Closes the per-target element even when the body throws.
                    debugData.endBlock();
                }
            }
        } finally {
            // Puts the iterator's own debug data back on the message, since each run replaced it.
            msg.setDebugData(debugData);

            // The target key is removed in every case, while index and size are only put back when
            // they held a value before.
            ctx.removeObject(targetKey);
            if (lastIndex != null) {
                ctx.putObject(metadata.getIndexKey(), lastIndex);
            }
            if (lastSize != null) {
                ctx.putObject(metadata.getSizeKey(), lastSize);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("iterator %s", descr.getId());
    }

    /**
     * Delegates to IbusNodesHelper.createNode with the ITERATOR type and a builder that calls the
     * package-private constructor.
     */
    public static class IbusIteratorNodeFactory implements IbusNodesFactory<IbusNode> {
        @Override
        public IbusNode createNode(String nodeId, IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            return IbusNodesHelper.createNode(nodeId, NodeType.ITERATOR, new IbusNodesHelper.BuilderCallback<IbusIteratorNode>() {
                @Override
                public IbusIteratorNode createNode() throws Exception {
                    return new IbusIteratorNode(nodeId, clb);
                }
            }, clb);
        }
    }
}
