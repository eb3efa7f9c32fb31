/*
 * Turns the flight from the reservation creation parameters into one bookability item and
 * publishes it to the message context as a one-element list under the GDS bookability items key.
 * When a web-service log document is present in the context, its content is copied into the item
 * as trace data; otherwise the item has no trace data.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.gds.bookability.GdsBookability;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.xstreamws.IBusWsContextKeys;

import java.util.Collections;

/**
 * Builds bookability object for specified flight
 */
public class BookabilitiesBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters params = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        GdsBookabilityItem bi = GdsBookability.buildBookabilityItem(params.getFlight(), null);
        Document doc = (Document) ctx.getObject(IBusWsContextKeys.WS_LOG_DOCUMENT);
        if (doc != null) {
            bi.setTraceData(doc.getContent());
        }
        // Collections.singletonList returns an immutable list, so later processors cannot add
        // items to it.
        ctx.putObject(IBusGdsContextKeys.GDS_BOOKABILITY_ITEMS, Collections.singletonList(bi));
    }
}
