/*
 * Builds the place-validation parameters for the booking flow. It reads the reservation creation
 * parameters from the message context, copies the start and end place ids of the chosen search
 * response and the language into a new parameters object, and stores it under the subaddress
 * validation key that CheckLocationRQBuilder reads.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.checkLocation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.IwaySubaddressValidationParameters;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;

public class BookingPutSubaddressValidationParams extends BaseProcessor{
    public void process(MessageContext messageContext) throws Exception {
        TransferReservationCreationParameters params = (TransferReservationCreationParameters) messageContext.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        IwaySubaddressValidationParameters p2 = new IwaySubaddressValidationParameters();
        // Place ids come from the search response held in the trip details, so that response and
        // both of its places must already be set.
        p2.setStartPlaceId(params.getTripDetails().getSearchGdsResponse().getStartPlace().getId());
        p2.setEndPlaceId(params.getTripDetails().getSearchGdsResponse().getEndPlace().getId());
        p2.setLang(params.getLang());
        messageContext.putObject(IBusGdsIwayContextKeys.IWAY_SUBADDRESS_VALIDATION_PARAMS, p2);
    }
}
