/*
 * Builds a minimal Reservation from the Farelogix PNR view response and stores it in the context
 * under the reservation key. The reservation carries only the online GDS account reference and the
 * Farelogix record locator. Both the GDS account and the Farelogix response must already be in the
 * context, since each is read with getMandatoryObject.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Creates fake reservation. This type of the reservation only copies the record locator from Gds
 */
public class FarelogixCreateFakeReservation extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        PNRViewRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        Reservation reservation = new Reservation();
        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
        // The record locator is taken from the PNR identification element of the response and
        // registered under the Farelogix GDS name with the default locator type.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.FARELOGIX, RecordLocatorType.DEFAULT,
                response.getPnrIdentification().getRecordLocator());
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }
}
