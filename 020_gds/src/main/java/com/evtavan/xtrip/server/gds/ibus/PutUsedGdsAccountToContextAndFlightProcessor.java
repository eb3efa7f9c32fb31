/*
 * Swaps the GDS account in the context for the one named by the used-account reference, and
 * records that reference on the flight. Nothing happens unless both the reference and an existing
 * account entry are present, so the context is left unchanged when either is missing.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutUsedGdsAccountToContextAndFlightProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<BaseAirGdsAccount> gdsAccRef = ctx.getObject(IBusGdsContextKeys.USED_GDS_ACCOUNT);
        EntityContainer<BaseGdsAccount> gdsAcc = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        if (gdsAccRef!=null && gdsAcc!=null){
            // The reference is resolved through entity storage. If it resolves to nothing, an
            // admin-level error is raised instead of leaving the old account in place.
            EntityContainer<BaseAirGdsAccount> ctr = EntityStorage.get().resolve(gdsAccRef);
            if (ctr==null) throw Xeption.forAdmin("Не удается найти аккаунт системы бронирования {0}, uid = {1}",gdsAccRef,gdsAccRef.getUid());
            ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, ctr);
            // The flight is required only on this path. A missing flight fails here, after the
            // account entry has already been replaced.
            Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
            flight.setGdsAccount(gdsAccRef);
        }
    }
}
