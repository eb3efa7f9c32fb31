/*
 * Yields a routing key from the response payload. A payload that is not an OrderViewRS routes to
 * "true"; otherwise the first order's status code decides.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ImmediateExchangeAvailableProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        Object response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        boolean result = true;
        if(response instanceof OrderViewRS){
            result = checkOrderViewRS((OrderViewRS)response);
        }
        return String.valueOf(result);
    }

    private boolean checkOrderViewRS(OrderViewRS response) {
        String statusCode = response.getOrderList().get(0).getStatus().getStatusCode();
        // "I" and "RF" give true and "PAV" gives false, the case OrderChangeRSParser keeps as
        // future products. Any other code throws a developer Xeption rather than picking a route,
        // and a null code fails in the string switch.
        switch (statusCode){
            case "I":
            case "RF":
                return true;
            case "PAV":
                return false;
            default:
                throw Xeption.forDeveloper("Unsupported statusCode {0}", statusCode);
        }
    }
}
