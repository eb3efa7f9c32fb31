package com.evtavan.xtrip.server.ibus.impl.standard.nodes;

import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.model.BaseItemDescription;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.NodeType;

import java.lang.reflect.Field;

import org.apache.commons.lang.SerializationUtils;

public final class IbusNodesHelper {
    
    static<E extends IbusNode> IbusNode createNode(final String nodeId, final NodeType nodeType, BuilderCallback<E> builderCallback, IbusNode.IbusNodesFactoryIntegrationBusCallback callback) throws Exception{
        // A node already registered under this id is returned as is, so each id gets one wrapper
        // and the builder is not called again.
        E existingNode = callback.getExistingNode(nodeId);
        if(null != existingNode) return existingNode;
        final E newNode = builderCallback.createNode();
        // The stack frame is built once here from the node's description and reused on every
        // execution.
        final StackTraceElement stackTrace = createStackTrace(newNode.getDescription());
        IbusNode result = new IbusNode() {
            @Override
            public BaseNodeDescription getDescription() {
                return null;
            }
            
            @Override
            public void execute(IbusMessage msg) {
                // Once a message carries an exception, every later node is skipped.
                if(null != msg.getException()) return;
                DebugData.DebugNodeType debugNodeType = DebugData.DebugNodeType.fromNodeType(nodeType);
                DebugData debugData = msg.getDebugData();
                debugData.startElement(nodeId, debugNodeType);
                // beforeExecute and afterExecute bracket the call so the message's frame stack
                // stays balanced even when the node throws; the finally also closes the debug
                // element opened above.
                msg.beforeExecute(stackTrace);
                try {
                    newNode.execute(msg);
                } catch (Throwable t) {
                    // Rethrows a copy whose stack trace is the message's route frames, with the
                    // original as its cause.
                    ExceptionUtil.throwException(prepareException(t, msg));
                } finally {
                    msg.afterExecute();
                    debugData.endBlock();
                }
            }
        };
        // Registered only after the wrapper is complete, so a lookup never sees a half-built node.
        callback.registerNode(nodeId, result);
        return result;
    }
    
    /**
     * Unlike createNode, this wrapper is not registered with the callback and opens no debug
     * element of its own.
     */
    static IbusNode createInternalSubrouteNode(final String nodeId, final DebugData.DebugNodeType debugNodeType, IbusNode.IbusNodesFactoryIntegrationBusCallback callback) throws Exception{
        final IbusSubrouteNode newNode = new IbusSubrouteNode(nodeId, callback);
        final StackTraceElement stackTrace = createStackTrace(debugNodeType, nodeId, newNode.getDescription());
        IbusNode result = new IbusNode() {
            @Override
            public BaseNodeDescription getDescription() {
                return null;
            }
            
            @Override
            public void execute(IbusMessage msg) {
                if(null != msg.getException()) return;
                msg.beforeExecute(stackTrace);
                try {
                    newNode.execute(msg);
                } catch (Throwable t) {
                    ExceptionUtil.throwException(prepareException(t, msg));
                } finally {
                    msg.afterExecute();
                }
            }
        };
        return result;
    }
    
    public static StackTraceElement createStackTrace(BaseNodeDescription descr){
        return new StackTraceElement(DebugData.DebugNodeType.fromNodeType(descr.getType()).getElementName(), descr.getId(), descr.getFile(), descr.getLineNumber());
    }
    
    public static StackTraceElement createStackTrace(DebugData.DebugNodeType type, String id, BaseItemDescription descr){
        return new StackTraceElement(type.getElementName(), id, descr.getFile(), descr.getLineNumber());
    }
    
    /**
     * Clones the throwable by serialization, gives the copy the message's stack trace and sets its
     * cause to the original. If cloning or the reflective write fails, the original is returned
     * unchanged.
     */
    static Throwable prepareException(Throwable t, IbusMessage msg){
        try {
            Throwable newException = (Throwable)SerializationUtils.clone(t);
            StackTraceElement[] newStackTrace = msg.getStackTrace();
            newException.setStackTrace(newStackTrace);
            // The cause field is written directly because initCause throws once a cause is already
            // set, and the clone keeps whatever cause the original had.
            THROWABLE_CAUSE.set(newException, t);
            return newException;
        } catch (Exception e) {
            return t;
        }
    }
    
    /**
     * Private field of Throwable, opened once at class load.
     */
    private static final Field THROWABLE_CAUSE;
    
    static{
        try {
            THROWABLE_CAUSE = Throwable.class.getDeclaredField("cause");
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
        THROWABLE_CAUSE.setAccessible(true);
    }
    
    private IbusNodesHelper() {}
    
    interface BuilderCallback<E extends IbusNode>{
        E createNode() throws Exception;
    }
}
