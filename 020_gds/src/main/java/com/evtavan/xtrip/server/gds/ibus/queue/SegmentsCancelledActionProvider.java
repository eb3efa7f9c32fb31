/*
 * Chooses the action for a SegmentsCancelledEvent. It returns "none" when the booking has tickets,
 * has no segments or has no cancelled segment. Otherwise it returns "update" if any segment is
 * still active and "cancel" if all are cancelled.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.SegmentsCancelledEvent;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SegmentsCancelledActionProvider extends BaseRoutingKeyProvider {
    
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SegmentsCancelledEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        if (!event.isHasTickets() && !event.getGdsSegments().isEmpty() &&
                event.getGdsSegments().stream().filter(s -> s.isCancelled()).findAny().isPresent()) {
            // With segment 1 cancelled and segment 2 active this returns "update"; with both
            // cancelled it returns "cancel".
            if (event.getGdsSegments().stream().filter(s -> !s.isCancelled()).findAny().isPresent()) {
                return "update";
            }
            return "cancel";
        }
        return "none";
    }
}
