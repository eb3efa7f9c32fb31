/*
 * Starts a queue watch pass by turning the watched pcc and number from the settings into the Queue
 * that QueueAccessRQBuilder reads from QUEUE_ACCESS_QUEUE.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueWatchSettings;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class QueueWatchAccessRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        Queue queue = new Queue();
        queue.setPcc(settings.getPcc());
        queue.setNumber(settings.getNumber());
        ctx.putObject(IBusGdsSabreContextKeys.QUEUE_ACCESS_QUEUE, queue);
        // An empty reference list is stored first, so the key holds a value before
        // QueueWatchAccessResponseParser replaces it with the parsed references.
        ctx.putObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCES, Collections.emptyList());
    }
}
