/*
 * Reads the end-transaction response from the context and turns its itinerary reference ID into
 * the default Sabre record locator of a new Reservation, then stores that reservation under the
 * midoffice reservation key for later steps.
 */
package com.evtavan.xtrip.server.gds.sabre.endTransaction;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.EndTransactionRS;

public class EndTransactionPnrParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EndTransactionRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Reservation reservation = new Reservation();
        // The new reservation carries only this locator, and no other data from the response is
        // copied into it.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT, response.getItineraryRef().getID());
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }

}
