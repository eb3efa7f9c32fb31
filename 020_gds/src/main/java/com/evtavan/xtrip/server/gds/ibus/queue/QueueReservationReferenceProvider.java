/*
 * Supplies the queue reservation references already stored in the message context as iteration
 * targets.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;

public class QueueReservationReferenceProvider extends BaseTargetsProvider<BaseQueueReservationReference> {

    @Override
    public Collection<BaseQueueReservationReference> getTargets(MessageContext ctx) throws Exception {
        Collection<BaseQueueReservationReference> refs = ctx.getObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCES);
        // A missing entry yields an empty set instead of null, so an absent key means no targets
        // rather than a failure.
        return refs != null ? refs : Collections.emptySet();
    }
}
