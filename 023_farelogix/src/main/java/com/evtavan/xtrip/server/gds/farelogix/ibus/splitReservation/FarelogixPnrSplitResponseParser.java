/*
 * Reads the Farelogix PNR split response and records the record locator it returns on the split
 * reservation, stored as the default-type locator for the Farelogix GDS. The response and the
 * split reservation must both already be in the context, so this runs after the split request has
 * been answered.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRSplitRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Response: PNRSplitRS
 */
public class FarelogixPnrSplitResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PNRSplitRS response = (PNRSplitRS) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        Reservation splitReservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
        CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation, GdsName.FARELOGIX, RecordLocatorType.DEFAULT, response.getSplittedRecordLocator());
    }


}
