/*
 * Gets the Farelogix record locator from the reservation through FarelogixHelper.getRecordLocator
 * and stores it under FARELOGIX_RECORD_LOCATOR. FarelogixPnrRetrieveRequestBuilder later reads it
 * from there to build the retrieve request.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.pnrRetrieve;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixExtractReservationPnrProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RECORD_LOCATOR, FarelogixHelper.getRecordLocator(reservation));
    }

}
