/*
 * Supplies the GDS remarks held in the message context under GDS_REMARKS as the target collection
 * for the base provider. The remarks are read as a required context value.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class GdsRemarksProvider extends BaseTargetsProvider<GdsRemark> {
    @SuppressWarnings("unchecked")
    @Override
    public Collection<GdsRemark> getTargets(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsContextKeys.GDS_REMARKS);
    }
}
