/*
 * Repeats a child subroute while a configured condition matches the message context, with an
 * optional cap on iterations. Construction loads the loop description and metadata from the
 * registry, instantiates and configures the condition provider, and builds the body node through
 * the callback's factories. Execution stops on any message exception, a false condition, or
 * reaching the cap. A BreakException is then cleared, while hitting the cap with the condition
 * still true turns into a WhileLoopOverflowException on the message.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.BreakException;
import com.evtavan.xtrip.server.ibus.components.ConditionProvider;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.WhileLoopOverflowException;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.NodeType;
import com.evtavan.xtrip.server.ibus.model.WhileLoopDescription;
import com.evtavan.xtrip.server.ibus.model.WhileLoopMetadata;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbusWhileLoopNode implements IbusNode {
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final ConditionProvider provider;
    private final WhileLoopDescription descr;
    private final WhileLoopMetadata metadata;
    private final IbusNode body;

    IbusWhileLoopNode(String whileLoopId, IbusNodesFactoryIntegrationBusCallback callback) throws Exception {
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        this.descr = reg.getNode(whileLoopId, WhileLoopDescription.class);
        this.metadata = reg.getMetadata(descr.getMetadataRef(), WhileLoopMetadata.class);
        this.provider = (ConditionProvider) XHelper.getClass(this.metadata.getConditionProviderClass()).newInstance();
        this.provider.configure(this.descr.getParameters());
        // The body subtree is built eagerly, so a missing subroute reference fails construction.
        this.body = createNode(callback);
    }

    @Override
    public BaseNodeDescription getDescription() {
        return descr;
    }

    private IbusNode createNode(IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
        String nodeId= descr.getSubrouteRef();
        BaseNodeDescription node = Environment.getPublished(IntegrationBusRegistry.class).getNode(nodeId);
        return clb.getFactory(node.getType()).createNode(nodeId, clb);
    }

    @Override
    public void execute(IbusMessage msg){
        MessageContext ctx = msg.getMessageContext();
        // A positive value caps the iterations; zero or a negative value means no cap, because the
        // countdown below only runs when loopCount > 0.
        int loopCount=this.descr.getMaxLoopCount();
        int loop=loopCount;
        for(;;){
            // Checked before each condition test, so an exception set by the body, including a
            // BreakException, ends the loop.
            if (msg.getException()!=null){
                break;
            }
            try {
                if (!this.provider.matches(ctx)){
                    break;
                }
            }catch(Throwable e){
                msg.setException(IbusNodesHelper.prepareException(e, msg));
                DebugData debugData=msg.getDebugData();
                debugData.message("error occurred while evaluating condition", e);
                break;
            }
            this.body.execute(msg);
            // Example with a cap of 3: loop goes 3→2→1→0 over three body runs and the loop exits
            // without testing the condition again.
            if (loopCount>0 && --loop==0){
                break;
            }
        }
        Throwable t=msg.getException();
        // A BreakException signals a normal early exit, so it is removed and the message continues
        // as if the loop had ended cleanly.
        if (t instanceof BreakException){
            msg.setException(null);
        }else {
            try {
                // Only when the cap was reached does the condition get one extra evaluation; if it
                // still matches, the loop is reported as an overflow rather than silently
                // truncated.
                if (null == t && loopCount > 0 && 0 == loop && this.provider.matches(ctx)) {
                    DebugData debugData = msg.getDebugData();
                    debugData.message(String.format("While loop condition does not match after %s iterations", loopCount));
                    msg.setException(IbusNodesHelper.prepareException(new WhileLoopOverflowException(this.descr.getId(), loopCount), msg));
                }
            }catch (Throwable e){
                msg.setException(IbusNodesHelper.prepareException(e, msg));
                DebugData debugData = msg.getDebugData();
                debugData.message("error occured while evaluating condition", e);
            }
        }
    }


    @Override
    public String toString() {
        return String.format("while loop %s", this.descr.getId());
    }


    public static class IbusWhileLoopNodeFactory implements IbusNodesFactory<IbusNode> {
        /**
         * Registers construction with the shared helper under WHILE_LOOP, with the constructor
         * call deferred to the builder.
         */
        @Override
        public IbusNode createNode(final String nodeId, final IbusNodesFactoryIntegrationBusCallback clb) throws Exception {
            return IbusNodesHelper.createNode(nodeId, NodeType.WHILE_LOOP, new IbusNodesHelper.BuilderCallback<IbusWhileLoopNode>() {
                @Override
                public IbusWhileLoopNode createNode() throws Exception{
                    return new IbusWhileLoopNode(nodeId, clb);
                }
            }, clb);
        }
    }
}
