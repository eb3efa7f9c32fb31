/*
 * Chooses the route for bonus card additions. The key is the string true when the modification
 * parameters list any cards to add and false for an empty list, so the add step can be skipped.
 */
package com.evtavan.xtrip.server.gds.ibus.fqtv;

import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FQTVModificationPNRAddElementRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        ModifyAirlineBonusCardsParameters parameters = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        return Boolean.toString(!parameters.getCardsToAdd().isEmpty());
    }
}
