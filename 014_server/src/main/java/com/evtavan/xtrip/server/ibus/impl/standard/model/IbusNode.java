/*
 * Contract for executable route nodes and for the factories that build them by id. A factory
 * receives a callback into the bus. Through it, the factory registers and looks up nodes and
 * advices, finds other factories by node type, wire-taps messages between elements and hands off
 * tasks for execution.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.model;

import com.evtavan.xtrip.server.ibus.components.Advice;
import com.evtavan.xtrip.server.ibus.model.NodeType;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface IbusNode extends IbusElement{

    void execute(IbusMessage msg);

    interface IbusNodesFactory<N extends IbusNode>{
        N createNode(String id, IbusNodesFactoryIntegrationBusCallback clb) throws Exception;

    }

    interface IbusNodesFactoryIntegrationBusCallback{

        <N extends IbusNode> void registerNode(String id, N node);

        <N extends IbusNode> N getExistingNode(String id);

        <N extends IbusNode> IbusNodesFactory<N> getFactory(NodeType type);

        Advice getExistingAdvice(String id);

        void registerAdvice(String id, Advice advice);

        void wireTap(IbusMessage msg, String from, String to, IbusElement element);

        void execute(Runnable task);

        <T> Future<T> execute(Callable<T> task);

    }


}
