/*
 * Routes a message to exactly one child node, chosen by a routing key computed from the message
 * context. The constructor loads the switch description and its routing-key metadata from the
 * published registry, builds and configures the key provider, and eagerly builds one child node
 * per case plus an optional default. At run time, execute asks the provider for a key and looks it
 * up among the cases, falling back to the default. It brackets the chosen child's run with
 * stack-trace and debug bookkeeping on the message.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.RoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.NodeType;
import com.evtavan.xtrip.server.ibus.model.RoutingKeyMetadata;
import com.evtavan.xtrip.server.ibus.model.SwitchCaseDescription;
import com.evtavan.xtrip.server.ibus.model.SwitchDefaultDescription;
import com.evtavan.xtrip.server.ibus.model.SwitchDescription;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbusSwitchNode implements IbusNode {
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final SwitchDescription descr;
    private final RoutingKeyMetadata metadata;
    private final RoutingKeyProvider provider;
    /**
     * Keyed by the case keys from the description; a routing key runs a case only when it equals
     * one of these keys exactly.
     */
    private final Map<String,NodeInfo> cases = new HashMap<>();
    /**
     * Null when the description has no default route; unmatched keys then leave the message
     * unchanged.
     */
    private final NodeInfo defaultRoute;

    IbusSwitchNode(String switchId, IbusNodesFactoryIntegrationBusCallback callback) throws Exception {
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        this.descr = reg.getNode(switchId, SwitchDescription.class);
        this.metadata = reg.getMetadata(descr.getMetadataRef(), RoutingKeyMetadata.class);
        // Fails construction early, since the key provider class comes from this metadata.
        if (null == this.metadata) {
            throw new IllegalStateException(String.format("metadata not defined for switch %s", descr.getId()));
        }
        // The provider is created through its no-argument constructor and configured with the
        // switch parameters before execute can call it.
        this.provider = (RoutingKeyProvider) XHelper.getClass(metadata.getKeyProviderClass()).newInstance();
        this.provider.configure(this.descr.getParameters());
        // Every case's child subtree is built now, recursively through the callback's factories,
        // so a bad reference fails construction rather than a later message.
        for (Map.Entry<String,SwitchCaseDescription> entry : this.descr.getCases().entrySet()){
            String key=entry.getKey();
            this.cases.put(key,
                    new NodeInfo(entry.getValue().getRef(), createNode(entry.getValue().getRef(), callback),
                            IbusNodesHelper.createStackTrace(DebugData.DebugNodeType.SWITCH_CASE, key, entry.getValue())));
        }
        SwitchDefaultDescription defaultRouteDecr = this.descr.getDefaultRoute();
        this.defaultRoute = (defaultRouteDecr != null? new NodeInfo(defaultRouteDecr.getRef(),
                createNode(defaultRouteDecr.getRef(), callback),
                IbusNodesHelper.createStackTrace(DebugData.DebugNodeType.SWITCH_OTHERWISE, defaultRouteDecr.getId(), defaultRouteDecr)):null);

    }

    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }

    /**
     * Looks up the referenced node's type in the registry and delegates construction to the
     * factory the callback supplies for that type.
     */
    private IbusNode createNode(String nodeId, IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
        BaseNodeDescription node = Environment.getPublished(IntegrationBusRegistry.class).getNode(nodeId);
        return clb.getFactory(node.getType()).createNode(nodeId, clb);
    }

    @Override
    public void execute(IbusMessage msg){
        DebugData debugData=msg.getDebugData();
        String key;
        MessageContext ctx = msg.getMessageContext();
        try{
            key = this.provider.getRoutingKey(ctx);
        }catch(Throwable e){
            msg.setException(IbusNodesHelper.prepareException(e, msg));
            debugData.message("unable to calculate routing key", e);
            log.error("error calculating routing key for switch "+ descr.getId(), e);
            return;
        }
        NodeInfo route= cases.get(key);
        if (route!=null) {
            debugData.startElement(key, DebugData.DebugNodeType.SWITCH_CASE);
            msg.beforeExecute(route.getStackTrace());
        }
        else {
            route = this.defaultRoute;
            // No matching case and no default: the switch is a no-op for this message.
            if (null==route){
                return;
            }
            debugData.startElement("default", DebugData.DebugNodeType.SWITCH_OTHERWISE);
            msg.beforeExecute(route.getStackTrace());
        }
        try {
            route.getNode().execute(msg);
        }finally {
            msg.afterExecute();
            debugData.endBlock();
        }
    }


    @Override
    public String toString() {
        return String.format("switch %s", this.descr.getId());
    }


    /**
     * Holds a child node's reference id, the built node, and the stack-trace entry pushed onto the
     * message while that child runs.
     */
    private static class NodeInfo {
        private final String id;
        private final IbusNode node;
        private final StackTraceElement stackTrace;

        public NodeInfo(String id, IbusNode node, StackTraceElement stackTrace) {
            this.id = id;
            this.node = node;
            this.stackTrace = stackTrace;
        }

        public String getId() {
            return id;
        }

        public IbusNode getNode() {
            return node;
        }

        public StackTraceElement getStackTrace() {
            return stackTrace;
        }
    }

    public static class IbusSwitchNodeFactory implements IbusNodesFactory<IbusNode> {
        /**
         * Passes the node id and the SWITCH type to the shared helper, deferring the actual
         * constructor call to the builder callback.
         */
        @Override
        public IbusNode createNode(final String nodeId, final IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            return IbusNodesHelper.createNode(nodeId, NodeType.SWITCH, new IbusNodesHelper.BuilderCallback<IbusSwitchNode>() {
                @Override
                public IbusSwitchNode createNode() throws Exception{
                    return new IbusSwitchNode(nodeId, clb);
                }
            }, clb);
        }
    }
}
