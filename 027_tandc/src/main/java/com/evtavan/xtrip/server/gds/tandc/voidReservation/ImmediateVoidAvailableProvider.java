/*
 * Produces a routing key of "true" or "false" saying whether a void can proceed directly. When the
 * response payload is an order view, the key comes from the status code of its first order.
 */
package com.evtavan.xtrip.server.gds.tandc.voidReservation;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.midoffice.exceptions.UserBookingWithoutErrorStatusException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ImmediateVoidAvailableProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        Object response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        boolean result = true;
        // Any payload that is not an OrderViewRS keeps the default of true and is not inspected.
        if (response instanceof OrderViewRS) {
            result = checkOrderViewRS((OrderViewRS) response);
        }

        return String.valueOf(result);
    }

    private boolean checkOrderViewRS(OrderViewRS response) {
            String statusCode = response.getOrderList().get(0).getStatus().getStatusCode();
            // Status "X" gives true, and "R" or "PAV" give false. "I" raises a user-facing
            // localized booking exception, and any other code raises a developer error, so a new
            // status must be added here. A null code throws from the string switch.
            switch (statusCode) {
                case "I":
                    throw new UserBookingWithoutErrorStatusException(
                            L10nResourcesManager.createL10nMessage("Билеты остались выписанными"));
                case "X":
                    return true;
                case "R":
                case "PAV":
                    return false;
                default:
                    throw Xeption.forDeveloper("Unsupported statusCode {0}", statusCode);
            }
    }
}
