/*
 * Routes a message by the AFS type in context, using the enum constant's name as the routing key;
 * for example, P3D becomes "P3D".
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AfsTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        AFSType afsType = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        return afsType.name();
    }
}
