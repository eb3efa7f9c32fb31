/*
 * Supplies the DocoInformation records of the traveller held in the message context as the target
 * collection for an iBus step. The collection is returned exactly as the traveller gives it, with
 * no filtering or copying done here.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.DocoInformation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 *  Provides DocoInformation targets from Traveller
 */
public class TravellerDocoInformationProvider extends BaseTargetsProvider<DocoInformation>{
    @Override
    public Collection<DocoInformation> getTargets(MessageContext ctx)throws Exception{
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        return traveller.getDocoInformations();
    }
}
