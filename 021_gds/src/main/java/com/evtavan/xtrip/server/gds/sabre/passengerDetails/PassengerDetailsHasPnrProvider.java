/*
 * Routes the flow on whether the Sabre PassengerDetails response created a PNR. It returns the
 * routing key "true" when the itinerary reference has a non-blank ID and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRS;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsHasPnrProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        com.zendanix.services.sp.pd.v35.PassengerDetailsRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // StringUtils.isBlank treats null, empty and whitespace-only IDs alike, so any of them
        // routes as false.
        if (response.getItineraryRef() != null && !StringUtils.isBlank(response.getItineraryRef().getID())) {
            return Boolean.toString(true);
        } else {
            return Boolean.toString(false);
        }
    }
}
