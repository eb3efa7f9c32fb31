/*
 * Builds a Sabre carbon-calculator request for the segment in the segment-and-product pair held in
 * the context. It leaves the request and its service action code under the core web-service
 * request keys for a later sending step. The request holds one flight entry filled with native
 * codes for departure and arrival airports, airline and equipment type, plus base trip attributes
 * that carry a fixed version string. The product half of the pair is not read here.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.carbonEmissions;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.triprecord.BaseTripAttributes;
import com.zendanix.webservices.triprecord.CarbonCalculatorRQ;

import java.util.ArrayList;
import java.util.Map;

public class CarbonCalculatorRequestBuilder extends BaseProcessor {
    private boolean tryDifferentCodes;

    @Override
    public void configure(Map<String, String> parameters) {
        // A missing parameter gives null, which Boolean.parseBoolean turns into false, as it does
        // any text other than true in any letter case.
        tryDifferentCodes = Boolean.parseBoolean(parameters.get("try-different-codes"));
    }

    @Override
    public void process(MessageContext ctx) {
        var segmentAndProduct = ctx.<MiscUtil.Pair<Segment, Product>>getMandatoryObject(IBusGdsSabreContextKeys.SEGMENT_AND_PRODUCT);
        var segment = segmentAndProduct.getFirst();
        var request = new CarbonCalculatorRQ();
        // This list always holds exactly one segment, which lets CarbonEmissionsProcessor read the
        // response's segment list at index 0.
        var segmentList = new ArrayList<CarbonCalculatorRQ.Segment>();
        var cs = new CarbonCalculatorRQ.Segment();
        var csf = new CarbonCalculatorRQ.Segment.Flight();
        csf.setDepartureAirport(getAirportCode(segment.getDepartureLocation()));
        csf.setArrivalAirport(getAirportCode(segment.getArriveLocation()));
        csf.setAirlineCode(SabreHelper.getNativeCode(segment.getAirline()));
        csf.setEquipmentType(SabreHelper.getNativeCode(segment.getBoard()));
        cs.setFlight(csf);
        segmentList.add(cs);
        request.setSegmentList(segmentList);
        BaseTripAttributes baseTripAttributes = new BaseTripAttributes();
        baseTripAttributes.setVersion("1.3.0");
        request.setBaseTripAttributes(baseTripAttributes);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "Carbon_CalculatorRQ");
    }

    private String getAirportCode(DictionaryReference<GeoLocation> location) {
        var code = SabreHelper.getNativeCode(location);
        if (tryDifferentCodes) {
        }
        return code;
    }
}
