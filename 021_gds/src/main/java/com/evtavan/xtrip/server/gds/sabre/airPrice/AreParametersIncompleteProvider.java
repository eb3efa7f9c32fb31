/*
 * Routes on whether the current AirPriceRQParameters are incomplete.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AreParametersIncompleteProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        AirPriceRQParameters parameters = (AirPriceRQParameters) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
        // The routing key is the string "true" or "false", taken from isIncomplete on the
        // parameters read from the mandatory context key.
        return Boolean.toString(parameters.isIncomplete());
    }
}
