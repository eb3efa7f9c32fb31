/*
 * Start point that feeds a JMS queue into a route. On construction it looks up this point id's
 * description in the published registry. It then registers a worker with the published JMS facade
 * on the queue named in that description. The worker wraps each delivered payload in a new message
 * context and passes it to the route callback. It does not poll, so the polling hooks are empty.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.endpoints;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusStartPoint;
import com.evtavan.xtrip.server.ibus.model.EndpointType;
import com.evtavan.xtrip.server.ibus.model.JmsInEndpointDescription;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSQueueWorker;

import java.io.Serializable;

import org.slf4j.LoggerFactory;

public class IbusJmsQueueInEndpoint implements IbusStartPoint {

    private final IbusStartPointFactoryCallback clb;

    public IbusJmsQueueInEndpoint(String pointId, IbusStartPointFactoryCallback routeCallback) {
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        JmsInEndpointDescription descr = reg.getEndpoint(pointId, JmsInEndpointDescription.class);
        // The callback is stored before the worker is registered, because a message may arrive as
        // soon as registration completes and sendMessage reads this field.
        clb = routeCallback;
        Environment.getPublished(JMSFacade.class).registerQueue(descr.getQueue(), new JMSQueueWorker<Serializable>() {
            public boolean processRequest(Serializable message) throws Exception {
                LoggerFactory.getLogger(IbusJmsQueueInEndpoint.class).debug("incomming jms message from queue "+descr.getId());
                IbusMessage msg = new IbusMessage();
                MessageContext ctx = msg.getMessageContext();
                // The raw serializable payload travels in the context's JMS slot, the same slot
                // the queue-out endpoint reads when publishing.
                ctx.setJmsMessage(message);
                sendMessage(msg);
                // Returning true reports the message as processed. An exception thrown by the
                // route propagates out of processRequest instead.
                return true;
            }
        });
    }

    @Override
    public void sendMessage(IbusMessage msg) throws Exception {
        clb.startRoute(msg);
    }

    @Override
    public boolean canSendMessage() {
        return true;
    }

    @Override
    public boolean isPoller() {
        return false;
    }

    @Override
    public void startPolling() {
    }

    @Override
    public void refreshPollingSettings() {
    }

    @Override
    public EndpointType getType() {
        return EndpointType.JMS_QUEUE_IN;
    }

    public static class IbusJmsQueueInEndpointFactory implements IbusStartPointFactory<IbusJmsQueueInEndpoint> {

        @Override
        public IbusJmsQueueInEndpoint createStartPoint(IbusStartPointFactoryCallback pipe, String pointId) {
            return new IbusJmsQueueInEndpoint(pointId, pipe);
        }

        @Override
        public EndpointType getType() {
            return EndpointType.JMS_QUEUE_IN;
        }
    }

}
