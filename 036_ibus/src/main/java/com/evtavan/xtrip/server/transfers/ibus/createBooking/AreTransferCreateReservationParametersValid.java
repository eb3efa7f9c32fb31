/*
 * Gives routing key "true" or "false" according to whether ValidationHelper judges the
 * reservation-creation parameters valid.
 */
package com.evtavan.xtrip.server.transfers.ibus.createBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.model.validation.ValidationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AreTransferCreateReservationParametersValid extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The context object must be a TransferReservationCreationParameters, otherwise the cast
        // throws ClassCastException.
        var reservationCreationParameters =
                (TransferReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        return Boolean.toString(ValidationHelper.isValid(reservationCreationParameters));
    }
}
