/*
 * Message carried through a route, holding a message context, two header stores and an execution
 * trace. Global headers hold one value per key; ordinary headers hold one value per key per node
 * id. Both stores are concurrent maps. The exception and debug entries share the global map under
 * reserved keys.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.model;

import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.MessageContextParent;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IbusMessage implements MessageContextParent{

    private final static String DEBUG_HANDLER="DEBUG_HANDLER";
    private final static String DEBUG_DATA="DEBUG_DATA";
    private final static String EXCEPTION_KEY="EXCEPTION_KEY";
    /**
     * Marker stored when a caller sets a null header value, because ConcurrentHashMap rejects null
     * values; the getters compare against it by identity and return null instead.
     */
    private static Object nullValue=new Object();

    private MessageContext ctx;
    private final ConcurrentHashMap<String, Map<String, Object>> headers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> globalHeader = new ConcurrentHashMap<>();
    private final ArrayDeque<StackTraceElement> stackTrace=new ArrayDeque<>();

    public IbusMessage() {
        ctx = new MessageContext(this);
    }

    public MessageContext getMessageContext() {
        return ctx;
    }

    public void setMessageContext(MessageContext value) {
        ctx = value;
    }

    public void setGlobalHeader(String key, Object value){
        globalHeader.put(key, value==null?nullValue:value);
    }

    public <T> T getGlobalHeader(String key){
        T result= (T) globalHeader.get(key);
        return result==nullValue?null:result;
    }

    public void setHeader(String nodeId, String key, Object value){
        // The outer map is keyed by header key and the inner map by node id. Note that getHeader
        // takes its arguments in the opposite order (key, nodeId).
        Map<String, Object> values = headers.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
        values.put(nodeId, value==null?nullValue:value);
    }

    public <T> T getHeader(String key, String nodeId){
        Map<String, Object> values = headers.get(key);
        if (values==null){
            return null;
        }
        T result=(T)values.get(nodeId);
        return result==nullValue?null:result;
    }

    /**
     * Replaces this key's per-node map with a new copy, or with an empty map if the key was
     * absent. Later writes go to the copy, not to the previous map object.
     */
    public void copyHeader(String key){
        Map<String, Object> values = headers.get(key);
        Map<String, Object> result=new ConcurrentHashMap<>();
        if (values!=null){
            result.putAll(values);
        }
        this.headers.put(key, result);
    }

    public Throwable getException(){
        return (Throwable) globalHeader.get(EXCEPTION_KEY);
    }

    public void setException(Throwable e){
        // A null argument removes the entry because the map cannot hold null; the debug data and
        // debug handler setters below work the same way.
        if (e!=null) {
            globalHeader.put(EXCEPTION_KEY, e);
        }else {
            globalHeader.remove(EXCEPTION_KEY);
        }
    }

    @Override
    public DebugData getDebugData() {
        return (DebugData) globalHeader.get(DEBUG_DATA);
    }

    public void setDebugData(DebugData data) {
        if (data!=null) {
            globalHeader.put(DEBUG_DATA, data);
        }else {
            globalHeader.remove(DEBUG_DATA);
        }
    }

    public DebugHandler getDebugHandler() {
        return (DebugHandler) globalHeader.get(DEBUG_HANDLER);
    }

    public void setDebugHandler(DebugHandler handler) {
        if (handler!=null) {
            globalHeader.put(DEBUG_HANDLER, handler);
        }else {
            globalHeader.remove(DEBUG_HANDLER);
        }
    }

    /**
     * Each call must be paired with afterExecute; pop on an empty deque throws
     * NoSuchElementException.
     */
    public void beforeExecute(StackTraceElement item){
        stackTrace.push(item);
    }

    public void afterExecute(){
        stackTrace.pop();
    }

    /**
     * Appends the parent's entries after this message's own, so in getStackTrace they appear below
     * the entries pushed here.
     */
    public void copyStackTrace(IbusMessage parent){
        stackTrace.addAll(parent.stackTrace);
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        // Lists the most recently pushed element first, because push adds at the head of the
        // deque.
        return stackTrace.toArray(new StackTraceElement[stackTrace.size()]);
    }
}
