/*
 * Clears the request-wide long connect time from the Sabre low fare search request when any
 * origin-destination entry already carries a maximum connection time, so the two settings are not
 * sent together. The request object in the context is edited in place, and nothing else is
 * touched.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ;
import com.evtavan.sabre.bfm.OriginDestinationInformationTPAExtensionsGroup;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Optional;

public class FixConnectionTimeParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirLowFareSearchRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // Each level of travel preferences is null-checked before it is used. If any level is
        // missing or long connect time is unset, the request is left unchanged.
        if (request.getTravelPreferences()!=null && request.getTravelPreferences().getTPAExtensions1()!=null
            && request.getTravelPreferences().getTPAExtensions1().getLongConnectTime()!=null
                && hasConnectionTimeMax(request)
        ){
            request.getTravelPreferences().getTPAExtensions1().setLongConnectTime(null);
        }
    }

    /**
     * Returns true at the first origin-destination whose extensions, extension group, connection
     * time and max are all non-null. Missing levels end that entry's Optional chain empty instead
     * of throwing.
     */
    private static boolean hasConnectionTimeMax(OTAAirLowFareSearchRQ request) {
        for (OTAAirLowFareSearchRQ.OriginDestinationInformation odi : request.getOriginDestinationInformationList()) {
            if (Optional.ofNullable(odi.getTPAExtensions1())
                    .map(OTAAirLowFareSearchRQ.OriginDestinationInformation.TPAExtensions::getOriginDestinationInformationTPAExtensionsGroup)
                    .map(OriginDestinationInformationTPAExtensionsGroup::getConnectionTime)
                    .map(OriginDestinationInformationTPAExtensionsGroup.ConnectionTime::getMax).isPresent()) {
                return true;
            }
        }
        return false;
    }
}
