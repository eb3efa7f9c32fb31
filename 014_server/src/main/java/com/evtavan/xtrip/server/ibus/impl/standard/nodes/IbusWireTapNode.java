/*
 * Hands the current message to a wire-tap endpoint through the factory callback, then records a
 * debug message. The node holds only its registry description and the callback, and has no
 * children. The callback receives the endpoint, the node id and this node.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.NodeType;
import com.evtavan.xtrip.server.ibus.model.WireTapDescription;

public class IbusWireTapNode implements IbusNode {
    private final WireTapDescription descr;
    /**
     * Kept from construction because all of the tap's work is delegated to it at execute time.
     */
    private final IbusNodesFactoryIntegrationBusCallback clb;

    IbusWireTapNode(String switchId, IbusNodesFactoryIntegrationBusCallback callback) throws Exception {
        this.clb=callback;
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        this.descr = reg.getNode(switchId, WireTapDescription.class);
    }

    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }

    @Override
    public void execute(IbusMessage msg){
        // Any failure from the tap is stored on the message rather than propagated, so callers see
        // it like other node errors.
        try{
            clb.wireTap(msg, descr.getEndPoint(), descr.getId(), this);
        }catch(Throwable e){
            msg.setException(IbusNodesHelper.prepareException(e, msg));
        }
        // Logged even when the tap failed, after the exception has been set.
        DebugData debugData=msg.getDebugData();
        debugData.message("routing to wire tap "+ descr.getId());
    }


    @Override
    public String toString() {
        return String.format("wire tap %s", this.descr.getId());
    }


    public static class IbusWireTapNodeFactory implements IbusNodesFactory<IbusNode> {
        /**
         * Delegates to the shared helper under WIRETAP, with the constructor call deferred to the
         * builder.
         */
        @Override
        public IbusNode createNode(final String nodeId, final IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            return IbusNodesHelper.createNode(nodeId, NodeType.WIRETAP, new IbusNodesHelper.BuilderCallback<IbusWireTapNode>() {
                @Override
                public IbusWireTapNode createNode() throws Exception{
                    return new IbusWireTapNode(nodeId, clb);
                }
            }, clb);
        }
    }
}
