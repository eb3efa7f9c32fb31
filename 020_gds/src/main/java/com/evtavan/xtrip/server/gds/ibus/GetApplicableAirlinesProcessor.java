/*
 * Works out which airlines a flight search may use on the current GDS and stores them under
 * APPLICABLE_AIRLINES. It combines the user's preferred airlines from the search parameters with
 * the GDS's own preferred airlines. It fails with an admin error when the user's airline choice
 * leaves nothing to search.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;

public class GetApplicableAirlinesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Collection<DictionaryReference<Airline>> airlines = getApplicableAirlines(fsp, gdsParameters, gdsAccountCtr.getEntity().getGds());
        ctx.putObject(IBusGdsContextKeys.APPLICABLE_AIRLINES, airlines);
    }

    /**
     * If the user chose airlines, only those the GDS allows are kept, and an empty GDS list allows
     * them all. If the user chose none, the GDS list is used as is, and that list may itself be
     * empty.
     */
    private Collection<DictionaryReference<Airline>> getApplicableAirlines(FlightSearchParameters fsp, GDSParameters gdsParameters, GdsName gds) {
        Collection<DictionaryReference<Airline>> result = new HashSet<>();
        if (!fsp.getPreferredAirlines().isEmpty()) {
            for (DictionaryReference<Airline> airlineRef : fsp.getPreferredAirlines()) {
                // Example: user {A, B} with GDS {A} gives {A}. User {A, B} with GDS {} gives {A,
                // B}. User {A, B} with GDS {C} leaves nothing and throws.
                if (gdsParameters.getPreferredAirlines().contains(airlineRef) || gdsParameters.getPreferredAirlines().isEmpty()) {
                    result.add(airlineRef);
                }
            }
            if (result.isEmpty()) {
                // The message says none of the user's chosen airlines is allowed for search in
                // booking system {0}, where {0} is filled with the GDS name.
                throw Xeption.forAdmin("Ни одна из выбранных пользователем авиакомпаний не разрешена к поиску в системе бронирования {0}", gds);
            }
        } else {
            result.addAll(gdsParameters.getPreferredAirlines());
        }
        return result;
    }
}
