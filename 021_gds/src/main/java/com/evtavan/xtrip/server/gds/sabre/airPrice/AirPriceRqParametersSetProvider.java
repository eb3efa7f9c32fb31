/*
 * Supplies the collection of AirPriceRQParameters stored under the parameter-set key as the
 * targets for this bus step.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class AirPriceRqParametersSetProvider extends BaseTargetsProvider<AirPriceRQParameters> {

    @Override
    public Collection<AirPriceRQParameters> getTargets(MessageContext ctx) throws Exception {
        // This unchecked cast requires every element stored under this key to be an
        // AirPriceRQParameters.
        return (Collection<AirPriceRQParameters>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS_SET);
    }
}
