/*
 * End point that publishes a message's JMS payload to a queue. The queue comes from the endpoint
 * description, which is looked up once by point id in the published registry when the point is
 * created. Each send then reads the payload from the message context and hands it to the JMS
 * facade for asynchronous publishing.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.endpoints;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusEndPoint;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.model.EndpointType;
import com.evtavan.xtrip.server.ibus.model.JmsOutEndpointDescription;
import com.evtavan.xtrip.server.jms.JMSFacade;

import java.io.Serializable;

import org.slf4j.LoggerFactory;

public class IbusJmsQueueOutEndpoint implements IbusEndPoint {

    private final JmsOutEndpointDescription descr;

    public IbusJmsQueueOutEndpoint(String pointId) {
        IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
        descr = reg.getEndpoint(pointId, JmsOutEndpointDescription.class);
    }

    @Override
    public void sendMessage(IbusMessage msg) throws Exception {
        LoggerFactory.getLogger(IbusJmsQueueOutEndpoint.class).debug("outcomming jms message to queue "+descr.getId());
        MessageContext ctx = msg.getMessageContext();
        Serializable obj = ctx.getJmsMessage();
        // A message without a JMS payload is skipped silently: nothing is published and no error
        // is raised, though the debug line above is still logged.
        if (obj != null) {
            Environment.getPublished(JMSFacade.class).publishMessageAsync(descr.getQueue(), obj);
        }
    }

    public static class IbusJmsQueueOutEndpointFactory implements IbusEndPointFactory<IbusJmsQueueOutEndpoint> {

        @Override
        public IbusJmsQueueOutEndpoint createEndPoint(String pointId) {
            return new IbusJmsQueueOutEndpoint(pointId);
        }

        @Override
        public EndpointType getType() {
            return EndpointType.JMS_QUEUE_OUT;
        }
    }
}
