/*
 * Supplies the routing key for the step that follows a refund call, based on the web-service
 * response stored in the message context. Any response that is not an OrderViewRS routes as
 * "true". An OrderViewRS is judged by the status code of its first order: "RF" routes as "true",
 * "I" raises a user-facing booking exception, and any other code raises a developer error.
 */
package com.evtavan.xtrip.server.gds.tandc.refundReservation;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.midoffice.exceptions.UserBookingWithoutErrorStatusException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ImmediateRefundAvailableProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        boolean result;
        Object response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        result = true;
        // The flag starts as true, so only an OrderViewRS can change the outcome; other response
        // types pass straight through.
        if (response instanceof OrderViewRS) {
            result = checkOrderViewRS((OrderViewRS) response);
        }
        return String.valueOf(result);
    }

    private boolean checkOrderViewRS(OrderViewRS response) {
        // Only the first order in the list is inspected; any further orders are ignored.
        String statusCode = response.getOrderList().get(0).getStatus().getStatusCode();
        switch (statusCode) {
            case "RF":
                return true;
            case "I":
                throw new UserBookingWithoutErrorStatusException(
                        L10nResourcesManager.createL10nMessage("Билеты остались выписанными"));
            default:
                throw Xeption.forDeveloper("Unsupported statusCode {0}", statusCode);
        }
    }
}
