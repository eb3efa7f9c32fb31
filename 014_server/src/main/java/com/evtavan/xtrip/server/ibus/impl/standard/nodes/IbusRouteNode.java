package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.ibus.LocalMessageContext;
import com.evtavan.xtrip.common.model.IntegrationBusException;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.DebugHandlerDescription;
import com.evtavan.xtrip.server.ibus.model.DebugHandlerMetadata;
import com.evtavan.xtrip.server.ibus.model.RouteDescription;
import com.evtavan.xtrip.server.ibus.standard.DefaultDebugHandler;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbusRouteNode implements IbusNode {
    private final Logger log = LoggerFactory.getLogger(getClass());
    protected final RouteDescription descr;
    final IbusNode.IbusNodesFactoryIntegrationBusCallback clb;
    private final IbusNode routeNode;
    public final DebugHandler handler;
    
    IbusRouteNode(String routeId, IbusNode.IbusNodesFactoryIntegrationBusCallback callback) throws Exception {
        RouteDescription rd = null;
        try {
            // A missing route and an id that names a node of another type both end in the same
            // exception below.
            rd = Environment.getPublished(IntegrationBusRegistry.class).getNode(routeId, RouteDescription.class);
        } catch (ClassCastException e) {
            // a node of another type is treated as a missing route
        }
        if(null == rd) throw new IntegrationBusException("no route found for id "+routeId);
        descr = rd;
        clb = callback;
        routeNode = createNode();
        DebugHandler h = null;
        if(null != descr.getDebugHandler()){
            try {
                IntegrationBusRegistry registry = Environment.getPublished(IntegrationBusRegistry.class);
                DebugHandlerDescription description = registry.getDebugHandler(descr.getDebugHandler());
                h = (DebugHandler)XSHelper.getClassForName(registry.getMetadata(description.getMetadataRef(), DebugHandlerMetadata.class).getImplementationClassName()).newInstance();
                h.configure(description.getParameters());
            } catch (Exception e) {
                log.error("unable to instantiate log handler", e);
            }
        }
        if(null == h){
            h = new DefaultDebugHandler();
            Map<String,String> props = new HashMap<>();
            // The logger name is the route id with '.', ' ', ';' and ':' replaced by '_'; for
            // example "a.b c" becomes "a_b_c".
            props.put("loggerName", descr.getId().replace(".","_").replace(" ","_").replace(";","_").replace(":","_"));
            h.configure(props);
        }
        handler = h;
    }
    
    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }

    private IbusNode createNode() throws Exception{
        final IbusNode node = IbusNodesHelper.createInternalSubrouteNode(descr.getId(), DebugData.DebugNodeType.ROUTE, clb);
        return new IbusNode() {
            @Override
            public BaseNodeDescription getDescription() {
                return null;
            }
            
            @Override
            public void execute(IbusMessage msg) {
                msg.setDebugHandler(handler);
                DebugData debugData = msg.getDebugData();
                IntegrationBusHelper.IbusThreadContext oldThreadContext = IntegrationBusHelper.getThreadContext();
                // Only the outermost route creates the thread context and sets its route id;
                // nested routes keep the caller's.
                if(null == oldThreadContext){
                    IntegrationBusHelper.setThreadContext(new IntegrationBusHelper.IbusThreadContext());
                    IntegrationBusHelper.getThreadContext().setRouteId(descr.getId());
                }
                try {
                    msg.getMessageContext().setRouteId(descr.getId());
                    node.execute(msg);
                } finally {
                    // The previous thread context, null included, is restored so a nested route
                    // does not leak state to its caller.
                    IntegrationBusHelper.setThreadContext(oldThreadContext);
                    debugData.endRoute();
                    try {
                        // Debug data is saved even when the route failed. A save failure goes on
                        // the message, and this replaces any exception already recorded there.
                        handler.save(debugData, msg.getMessageContext());
                    } catch (Exception e) {
                        msg.setException(IbusNodesHelper.prepareException(e, msg));
                    }
                }
            }
        };
    }
    
    
    @Override
    public void execute(IbusMessage msg) {
        // The local message context is set for this route's execution and the caller's is restored
        // afterwards, including on exceptions.
        LocalMessageContext.Source old = LocalMessageContext.setLocalMessageContext(msg.getMessageContext());
        try{
            routeNode.execute(msg);
        } finally {
            LocalMessageContext.setLocalMessageContext(old);
        }
        
    }
    
    @Override
    public String toString() {
        return String.format("route %s", descr.getId());
    }
    
    public static class IbusRouteNodeFactory implements IbusNode.IbusNodesFactory<IbusRouteNode>{

        @Override
        public IbusRouteNode createNode(String nodeId, IbusNode.IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            return new IbusRouteNode(nodeId, clb);
        }
    }
}
