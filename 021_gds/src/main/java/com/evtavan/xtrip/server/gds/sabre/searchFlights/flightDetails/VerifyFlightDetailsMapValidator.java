/*
 * Checks that each flight found by number flies the requested route. For every entry of the
 * optional details map, it takes the single flight segment from the response and resolves the
 * segment's origin and destination codes. It then compares them with the requested begin and end
 * locations through DictHelper.isWithinSameCity. The first mismatch raises an end-user error,
 * after the error's message is recorded in the GDS tracing document when one exists. If the map is
 * absent, nothing is checked.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights.flightDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS;

import java.util.Map;

public class VerifyFlightDetailsMapValidator  extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        Map<RouteSegment, MessageContext> flightDetails = (Map<RouteSegment, MessageContext>) ctx.getObject(IBusGdsSabreContextKeys.VERIFY_FLIGHT_DETAILS_MAP);
        if(flightDetails != null){
            for (Map.Entry<RouteSegment, MessageContext> entry : flightDetails.entrySet()) {
                RouteSegment routeSegment = entry.getKey();
                VerifyFlightDetailsRS flightDetailsRS = (VerifyFlightDetailsRS) entry.getValue().getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
                VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment flightSegment =
                        CollectionUtil.single(CollectionUtil.single(flightDetailsRS.getOriginDestinationOptions().getOriginDestinationOptionList()).getFlightSegmentList());
                DictionaryReference<GeoLocation> flightSegmentOriginLocation = SabreHelper.resolveNativeCode(GeoLocation.class, flightSegment.getOriginLocation().getLocationCode());
                DictionaryReference<GeoLocation> flightSegmentDestinationLocation = SabreHelper.resolveNativeCode(GeoLocation.class, flightSegment.getDestinationLocation().getLocationCode());

                // Either end failing its check is enough to reject the entry.
                if(!DictHelper.isWithinSameCity(routeSegment.getLocationBegin(), flightSegmentOriginLocation)
                || !DictHelper.isWithinSameCity(routeSegment.getLocationEnd(), flightSegmentDestinationLocation)){
                    // The message arguments are, in order: airline code, flight number, found
                    // origin, found destination, requested begin and requested end.
                    Xeption xeption = Xeption.forEndUser("FLIGHT_NUMBER_DOES_NOT_MATCH_REQUESTED_ROUTE",
                            new Object[]{flightSegment.getMarketingAirline().getCode(), flightSegment.getFlightNumber(),
                                    flightSegmentOriginLocation, flightSegmentDestinationLocation,
                                    routeSegment.getLocationBegin(), routeSegment.getLocationEnd()});
                    // The tracing document is optional. When it is present, a part named after
                    // this class and carrying the end-user message is appended before the throw,
                    // so the failure stays recorded even though processing stops.
                    GdsTracingDocument document = (GdsTracingDocument) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
                    if(document != null){
                        GdsTracingDocumentPart part = new GdsTracingDocumentPart();
                        part.setName(VerifyFlightDetailsMapValidator.class.getSimpleName());
                        GdsTracingHelper.setGlobalData(part, xeption.getEndUserMessage().toString());
                        document.getParts().add(part);
                    }
                    throw xeption;
                }
            }
        }
    }
}
