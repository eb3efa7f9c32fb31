/*
 * Before a Sabre search, checks that the begin and end locations of every route segment in the
 * flight search parameters resolve through SabreHelper to a non-blank native code. If one does
 * not, it throws an admin-level Xeption naming Sabre and the location. Because the throw ends both
 * loops, only the first location without a code is reported.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class SabreFlightSearchParametersValidator extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        for (RouteSegment rs: fsp.getRoute()) {
            // A raw array of the two endpoints lets a single check cover both origin and
            // destination; the raw type means the elements are converted without a generic check.
            for (DictionaryReference<GeoLocation> loc: new DictionaryReference[]{rs.getLocationBegin(), rs.getLocationEnd()}) {
                if (StringUtils.isBlank(SabreHelper.getNativeCode(loc))) {
                    throw Xeption.forAdmin("Поиск в системе бронирования {0} не произведен, так как отсутствует IATA код для локации {1}", GdsName.SABRE, loc);
                }
            }
        }
    }
}
