/*
 * Turns a Sabre queue access response into reservation references for the watched queue and stores
 * them as a list under QUEUE_RESERVATION_REFERENCES. Each response line becomes one
 * SabreQueueReservationReference. Each reference is marked as a Sabre record locator of the
 * default type and tagged with the GDS account from the queue watch settings.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueReservationReference;
import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueWatchSettings;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.QueueAccessRS;

import java.util.ArrayList;
import java.util.List;

public class QueueWatchAccessResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        QueueAccessRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<SabreQueueReservationReference> refs = new ArrayList<>();
        // A null line list is treated as no lines, so an empty list is still stored.
        if (response.getLineList() != null) {
            for (QueueAccessRS.Line line : response.getLineList()) {
                // The line's unique ID serves both as the constructor argument and as the record
                // locator, which QueueWatchGetReservationRQBuilder and
                // QueueWatchQMOVMoveQueueBuilder later read.
                SabreQueueReservationReference ref = new SabreQueueReservationReference(line.getUniqueID().getID());
                ref.setRecordLocator(line.getUniqueID().getID());
                ref.setRecordLocatorType(RecordLocatorType.DEFAULT);
                ref.setGdsName(GdsName.SABRE);
                ref.setGdsAccount(settings.getGdsAccount());
                refs.add(ref);
            }

        }
        ctx.putObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCES, refs);
    }
}
