/*
 * Returns the ticketing groups of name numbers stored in the context as the targets, one target
 * per group. The value is read through getMandatoryObject rather than defaulting to an empty
 * collection.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class NameNumberTicketingGroupProvider extends BaseTargetsProvider<Collection<String>> {
    public Collection<Collection<String>> getTargets(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS_TICKETING_GROUPS);
    }
}
