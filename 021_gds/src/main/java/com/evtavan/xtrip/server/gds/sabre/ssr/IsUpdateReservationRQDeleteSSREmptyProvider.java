/*
 * Routing-key provider that reads the UpdateReservationRQ payload from the message context and
 * answers "true" when its list of reservation update items is empty, otherwise "false", so a
 * delete-SSR request with no items can be routed differently.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRQ;

public class IsUpdateReservationRQDeleteSSREmptyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        UpdateReservationRQ request = (UpdateReservationRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // The chain assumes the update list and its choice are already set, which
        // UpdateReservationRQDeleteSSRBuilder always does even when it adds no items.
        return Boolean.toString(request.getReservationUpdateList().getChoice().getReservationUpdateItemList().isEmpty());
    }

}
