/*
 * Routing key provider that uses the synchronization type string from the context, unchanged, as
 * the routing key; it is read with getMandatoryObject.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreProfilesRequestTypeKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TYPE);
    }
}
