/*
 * Routes on whether the current flight lacks penalties info for the adult passenger type,
 * returning "true" when its penalties map has no adult entry and "false" otherwise; entries for
 * other passenger types do not affect the result.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsFlightWithoutPenaltiesInfoProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        if (!flight.getPenaltiesInfos().containsKey(DictHelper.getAdultPassengerType())) {
            return String.valueOf(true);
        }
        return String.valueOf(false);
    }
}
