/*
 * Supplies the cards to be updated as the targets of a per-item step, one target for each entry of
 * the parameters' update list.
 */
package com.evtavan.xtrip.server.gds.ibus.fqtv;

import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FQTVModificationPNRChangeElementTargetsProvider extends BaseTargetsProvider<BookingAirlineBonusCard> {
    @Override
    public Collection<BookingAirlineBonusCard> getTargets(MessageContext ctx) throws Exception {
        ModifyAirlineBonusCardsParameters parameters = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        // The list is returned as the parameters hold it, so an empty list gives the step nothing
        // to handle.
        return parameters.getCardsToUpdate();
    }
}
