package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Returns 'true' if at least one traveller has non-empty seats reservation parameters, otherwise returns 'false'.
 */
public class HasSeatReservationParametersProvider extends BaseRoutingKeyProvider {
    /**
     * Returns routing key.
     * @param ctx message context
     * @return routing key
     */
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // getMandatoryObject is used, so a missing RESERVATION_CREATION_PARAMETERS entry is
        // treated as an error rather than routed; the cast assumes the context stores this exact
        // type under that key.
        GdsReservationCreationParameters params = (GdsReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // The routing key is the literal string "true" or "false"; an empty traveller list yields
        // "false", and a null seats list on any traveller would throw here, not count as empty.
        return String.valueOf(params.getGdsTravellers().stream().anyMatch(gdsTraveller -> !gdsTraveller.getSeatsReservationParameters().isEmpty()));
    }
}
