/*
 * Produces the AFS types to process for the reservation in context. It resolves the sales
 * context's client organization and passes that organization's AFS settings, the ticketing flag
 * and the reservation to StatisticsHelper.getRequiredAndEmptyAfsTypes. Each type it returns
 * becomes a separate target.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class AfsTypeTargetsProvider extends BaseTargetsProvider<AFSType> {

    @Override
    public Collection<AFSType> getTargets(MessageContext ctx) throws Exception {

        Boolean isTicketing = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The client is resolved through EntityStorage on every call. Which types are returned is
        // decided entirely by the helper.
        return StatisticsHelper.getRequiredAndEmptyAfsTypes(EntityStorage.get().<Organization>resolve(salesContext.getClient()).getEntity().getAfsSettings(), isTicketing, reservation);
    }
}
