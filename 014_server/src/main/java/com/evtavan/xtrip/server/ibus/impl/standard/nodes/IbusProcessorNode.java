package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.components.IbusInternalException;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.Processor;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.NodeType;
import com.evtavan.xtrip.server.ibus.model.ParameterType;
import com.evtavan.xtrip.server.ibus.model.ProcessorDescription;
import com.evtavan.xtrip.server.ibus.model.ProcessorMetadata;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbusProcessorNode implements IbusNode {
    
    private final Logger log = LoggerFactory.getLogger(getClass());
    
    private final Processor proc;
    
    private final ProcessorDescription descr;
    
    private final ProcessorMetadata metadata;
    
    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }
    
    IbusProcessorNode(String processorId) throws Exception{
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        descr = reg.getNode(processorId, ProcessorDescription.class);
        metadata = reg.getMetadata(descr.getMetadataRef(), ProcessorMetadata.class);
        // A new processor instance is created and configured for each node, using the class named
        // in its metadata.
        proc = (Processor)XSHelper.getClassForName(metadata.getImplementationClassName()).newInstance();
        proc.configure(descr.getParameters());
    }
    
    @Override
    public void execute(IbusMessage msg) {
        DebugData debugData = msg.getDebugData(); 
        DebugHandler handler = msg.getDebugHandler();
        try {
            proc.process(msg.getMessageContext());
        } catch (Throwable e) {
            // The exception is stored on the message instead of thrown, so the wrapper's skip
            // check stops the rest of the route while this node's finally blocks still run.
            msg.setException(IbusNodesHelper.prepareException(e, msg));
            if(e instanceof IbusInternalException){
                debugData.message("internal exception occurred " + MiscUtil.getSimpleClassName(e.getClass()));
                trace(debugData, msg.getMessageContext(), handler);
            } else {
                debugData.message("exception occurred, other nodes will be skipped", e);
                trace(debugData, msg.getMessageContext(), handler);
            }
        }
    }
    
    private void trace(DebugData debugData, MessageContext ctx, DebugHandler handler) {
        // Arguments are dumped only when the handler asks for tracing this node in this context
        // and the metadata declares at least one input or affected parameter.
        boolean trace =
            metadata != null && 
            handler.isTraceData(descr.getId(), ctx) &&
            (
                !metadata.getInputParameters().isEmpty() ||
                !metadata.getAffectedParameters().isEmpty()
            );
        Set<String> dumpedParameters = new HashSet<>();
        if(trace){
            XMLStreamWriter writer = debugData.getArgumentsDump();
            try {
                try{
                    writer.writeStartElement("input");
                    // Inputs already dumped by an earlier node are written as ALREADY_DUMPED
                    // markers instead of repeating the value.
                    dumpedParameters.addAll(appendSection(writer, ctx, metadata.getInputParameters(), debugData.getDumpedParameters()));
                    writer.writeEndElement();
                    writer.writeStartElement("affected");
                    // Affected parameters are always written in full, since this node may have
                    // changed them.
                    dumpedParameters.addAll(appendSection(writer, ctx, metadata.getAffectedParameters(), Collections.emptySet()));
                    writer.writeEndElement();
                } finally {
                    // The writer is closed even if writing fails; an error here is only logged and
                    // never replaces the processing exception.
                    writer.close();
                }
            } catch (Exception e) {
                log.error("an unexpected error has occurred", e);
            }
        }
        // Affected parameters are dropped from the dumped set, since their values may have
        // changed, then this dump's names are added back. For example, if x was dumped earlier and
        // is affected here, it stays in the set only when it was written again in this call.
        if(null != metadata && null != metadata.getAffectedParameters()){
            debugData.getDumpedParameters().removeAll(metadata.getAffectedParameters().keySet());
        }
        debugData.getDumpedParameters().addAll(dumpedParameters);
    }
    
    private Set<String> appendSection(XMLStreamWriter writer, MessageContext ctx, Map<String, ParameterType> inputParameters, Set<String> ignoredParameters) throws Exception{
        Set<String> result = new HashSet<>();
        for(String item : inputParameters.keySet()){
            if(ignoredParameters.contains(item)){
                XSHelper.writeString(writer, "item", "ALREADY_DUMPED", Collections.singletonMap("name", item));
            } else {
                Object object = ctx.getObject(item);
                // Null values are skipped and not recorded as dumped, so a later node writes them
                // in full.
                if(null != object){
                    result.add(item);
                    try {
                        XSHelper.writeObject(writer, "item", object, Collections.singletonMap("name", item));
                    } catch (Exception e) {
                        // A value that cannot be serialized is logged and skipped; the other items
                        // are still written.
                        log.error("unable to trace item "+item, e);
                    }
                }
            }
        }
        return result;
    }
    
    @Override
    public String toString() {
        return String.format("processor %s", descr.getId());
    }
    
    public static class IbusProcessorNodeFactory implements IbusNode.IbusNodesFactory<IbusNode>{
        
        @Override
        public IbusNode createNode(final String nodeId, IbusNode.IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            return IbusNodesHelper.createNode(nodeId, NodeType.PROCESSOR, new IbusNodesHelper.BuilderCallback<IbusProcessorNode>() {
                @Override
                public IbusProcessorNode createNode() throws Exception {
                    return new IbusProcessorNode(nodeId);
                }
            }, clb);
        }
    }
}
