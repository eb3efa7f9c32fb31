/*
 * Resets per-reservation context state by removing the booking file documents and discarding the
 * messages accumulated in the context.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueReservationClearContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.removeObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
        //сбрасывает накопленные в контексте сообщения
        ctx.clearMessages();
    }
}
