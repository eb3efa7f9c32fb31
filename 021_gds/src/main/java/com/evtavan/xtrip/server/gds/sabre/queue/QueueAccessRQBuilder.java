/*
 * Builds a Sabre queue access request for a single queue and leaves it in the message context for
 * a later web service call step. process reads the Queue from QUEUE_ACCESS_QUEUE. buildRequest
 * turns its number and pcc into one queue identifier. process then stores the request together
 * with the service action code it must be sent under.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.QueueAccessRQ;

public class QueueAccessRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Queue queue = ctx.getMandatoryObject(IBusGdsSabreContextKeys.QUEUE_ACCESS_QUEUE);
        QueueAccessRQ request = buildRequest(queue);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "QueueAccessLLSRQ");
    }

    private QueueAccessRQ buildRequest(Queue queue) {
        QueueAccessRQ request = new QueueAccessRQ();
        request.setVersion("2.1.0");
        request.setReturnHostCommand(Boolean.TRUE);

        QueueAccessRQ.QueueIdentifier qi = new QueueAccessRQ.QueueIdentifier();
        QueueAccessRQ.QueueIdentifier.List list = new QueueAccessRQ.QueueIdentifier.List();
        // The identifier carries a List element with its indicator set to true, and the request
        // holds exactly this one identifier.
        list.setInd(true);
        qi.setList(list);
        qi.setNumber(queue.getNumber());
        qi.setPseudoCityCode(queue.getPcc());
        request.getQueueIdentifierList().add(qi);

        return request;
    }

}
