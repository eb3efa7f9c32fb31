/*
 * Builds a Sabre getReservation request for one queued reservation, looked up by the record
 * locator of the reference under QUEUE_RESERVATION_REFERENCE. GetReservationHelper creates the
 * request, and this step stores it with its action code.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueReservationReference;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRQ;

public class QueueWatchGetReservationRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // This reads the single-reference key, not the list written by
        // QueueWatchAccessResponseParser, so one reference must be placed there before each run.
        SabreQueueReservationReference ref = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
        GetReservationRQ request = GetReservationHelper.buildReservationRequestWithRecordLocator(ref.getRecordLocator());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "getReservationRQ");
    }

}
