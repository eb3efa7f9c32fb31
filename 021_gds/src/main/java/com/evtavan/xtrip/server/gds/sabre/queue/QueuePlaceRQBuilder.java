/*
 * Builds a Sabre queue place request for the queues found under QUEUE_PLACE_QUEUES and leaves it
 * in the message context with its service action code. buildRequest adds one queue identifier per
 * Queue, in the collection's iteration order, to a single MultiQueuePlace.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.QueuePlaceRQ;

import java.util.Collection;

public class QueuePlaceRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Queue> queues = ctx.getMandatoryObject(IBusGdsSabreContextKeys.QUEUE_PLACE_QUEUES);
        QueuePlaceRQ request = buildRequest(queues);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "QueuePlaceLLSRQ");
    }

    private QueuePlaceRQ buildRequest(Collection<Queue> queues) {
        QueuePlaceRQ request = new QueuePlaceRQ();
        request.setVersion("2.0.4");
        request.setReturnHostCommand(Boolean.TRUE);

        QueuePlaceRQ.MultiQueuePlace mqp = new QueuePlaceRQ.MultiQueuePlace();
        // An empty collection still yields a request, with an empty MultiQueuePlace identifier
        // list.
        for (Queue queue : queues) {
            QueuePlaceRQ.MultiQueuePlace.QueueIdentifier qi = new QueuePlaceRQ.MultiQueuePlace.QueueIdentifier();
            qi.setNumber(queue.getNumber());
            // A queue without its own prefatory instruction code gets "11", and a queue that sets
            // one keeps it.
            qi.setPrefatoryInstructionCode(queue.getPrefatoryInstructionCode() != null ? queue.getPrefatoryInstructionCode() : "11");
            qi.setPseudoCityCode(queue.getPcc());
            mqp.getQueueIdentifierList().add(qi);
        }
        request.setMultiQueuePlace(mqp);
        return request;
    }
}
