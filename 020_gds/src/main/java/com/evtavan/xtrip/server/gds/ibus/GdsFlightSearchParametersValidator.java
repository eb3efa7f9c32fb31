/*
 * Before a search runs on a GDS account, checks that every route segment naming an airline uses
 * one of the account's preferred airlines. It stops the search with an admin-level exception on
 * the first segment that breaks this.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GdsFlightSearchParametersValidator extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        EntityContainer<? extends BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // An empty preferred list means there is no restriction, so the route is not checked.
        if (!gdsParameters.getPreferredAirlines().isEmpty()){
            for (RouteSegment rs: fsp.getRoute()){
                // Segments without an airline always pass. For example, with preferred {SU}, a
                // segment with airline U6 throws, and a segment with no airline is skipped.
                if (rs.getAirline() != null && !gdsParameters.getPreferredAirlines().contains(rs.getAirline())){
                    throw Xeption.forAdmin("Авиакомпания {0} не разрешена к поиску в аккаунте системе бронирования {1}",
                            rs.getAirline(), gdsAccountCtr.toReference());

                }
            }
        }
    }
}
