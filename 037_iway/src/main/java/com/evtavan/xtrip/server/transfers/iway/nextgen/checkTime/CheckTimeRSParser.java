/*
 * Checks the check-time response. Booking goes on silently only when booking is allowed and the
 * pickup time is possible. Otherwise the response notice is recorded as a time validation message
 * on the trip's start point and then thrown as an end-user exception, so the chain stops with the
 * same text.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.checkTime;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CheckTimeRS;

public class CheckTimeRSParser extends BaseProcessor{
    public void process(MessageContext messageContext) throws Exception {
        CheckTimeRS rs = (CheckTimeRS) messageContext.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        if (rs.getResult().getAllowBooking() && rs.getResult().getPossiblePickupTime()){
           return;
        }
        TransferReservationCreationParameters params = (TransferReservationCreationParameters)
                messageContext.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        final String msg = rs.getResult().getNotice();
        // The message is added before the throw, so it stays on the start point for whoever
        // handles the exception.
        params.getTripDetails().getStart().getValidationContext().getTimeValidationMessages().add(
                new ValidationMessage() {
                    private static final long serialVersionUID = 1L;
                    public String getCode() {
                        return "x";
                    }
                    public String getText() {
                        return msg;
                    }
                });
        throw Xeption.forEndUser(msg);
    }
}
