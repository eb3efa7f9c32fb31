/*
 * Records the capabilities of the current GDS account into a shared map in the context, keyed by a
 * reference to that account. The map and the account are mandatory.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class GdsCapabilitiesMapBuilder extends BaseProcessor {

    public void process(MessageContext ctx) {
        Map<EntityReference<BaseGdsAccount>, GdsCapabilities> gdsCapabilitiesMap =
                ctx.getMandatoryObject(IBusGdsContextKeys.GDS_CAPABILITIES_MAP);
        EntityContainer<BaseGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GdsCapabilities gdsCapabilities = ctx.getObject(IBusGdsContextKeys.GDS_CAPABILITIES);
        // A second call for the same account replaces the earlier entry. If no capabilities are
        // stored in the context, null is what gets put.
        gdsCapabilitiesMap.put(accountCtr.toReference(), gdsCapabilities);
    }
}
