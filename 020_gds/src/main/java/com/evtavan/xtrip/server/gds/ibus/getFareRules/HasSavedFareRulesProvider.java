/*
 * Routing key provider that reports, as "true" or "false", whether a Document with fare rules
 * already exists in EntityStorage for the reservation and the current fare remarks search context.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasSavedFareRulesProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation=(Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        String contextStr =(String)ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        // The uid comes from the same GDSHelper call that SaveFareRulesProcessor uses to name the
        // Document and LoadSavedFareRulesProcessor uses to find it, so all three agree on one key.
        String uid = GDSHelper.buildSavedFareRulesContainerUid(reservation, contextStr);
        return Boolean.toString(EntityStorage.get().isAvailable(Document.class, uid));
    }
}
