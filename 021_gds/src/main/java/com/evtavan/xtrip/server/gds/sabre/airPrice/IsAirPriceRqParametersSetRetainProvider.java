/*
 * Routes on whether any AirPriceRQParameters in the stored parameter set asks for the price
 * information to be retained.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class IsAirPriceRqParametersSetRetainProvider  extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Collection<AirPriceRQParameters> set = (Collection<AirPriceRQParameters>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS_SET);
        // An empty set gives "false". One retaining entry is enough to make the key "true".
        return Boolean.toString(set.stream().anyMatch(AirPriceRQParameters::isRetain));
    }
}
