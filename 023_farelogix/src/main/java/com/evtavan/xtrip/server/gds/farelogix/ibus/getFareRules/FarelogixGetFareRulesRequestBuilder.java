/*
 * Builds the fare-rules request from the serialized remarks search context and stores it under
 * FARELOGIX_REQUEST. The segment comes from a Flight when one is present, otherwise from the
 * Reservation. Both buildRequest overloads parse the context string, locate one segment by its key
 * and copy the date, cities and airline from it. They then share updateRequest for the fare
 * fields. Private fares built from the GDS account's PCC are added last for either source.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixRemarksSearchContext;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.FareRulesRQ;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Генератор запроса к системе
 */
public class FarelogixGetFareRulesRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String searchContext = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        EntityContainer<FarelogixGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        FareRulesRQ request = null;
        // A flight in the context wins even when a reservation is also present. The reservation is
        // consulted only when no flight was given, and with neither of them an Xeption is thrown.
        if (flight != null) {
            request = buildRequest(flight, searchContext);
        } else {
            if (reservation == null) {
                throw Xeption.forDeveloper("FareRulesRQ is null");
            }
            request = buildRequest(reservation, searchContext);
        }
        //заполнение стандартных приватных тарифов
        request.setFareOptions(new FareRulesRQ.FareOptions());
        // FareOptions is created here, after the request is built, so it holds only the standard
        // private fares derived from the account's PCC and does not depend on the segment.
        request.getFareOptions().setPrivateFares(FarelogixHelper.buildStandardPrivateFares(accountCtr.getEntity().getPcc()));
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, request);
    }

    private FareRulesRQ buildRequest(Flight flight, String contextStr) throws Exception {
        FareRulesRQ result = new FareRulesRQ();
        // The same context string carries both the segment key used for the lookup and the fare
        // fields that updateRequest copies later.
        FarelogixRemarksSearchContext ctx = FarelogixHelper.convertToRemarksSearchContext(contextStr);
        FlightSegment fs = FlightHelper.findSegmentByGdsId(flight, ctx.getSegmentKey());
        // A flight segment is matched by GDS id, and a miss is a hard error rather than a request
        // with empty route fields.
        if (fs == null) {
            throw Xeption.forDeveloper("can't find segment by gdsId {0}", ctx.getSegmentKey());
        }
        result.setDepartureDate(FarelogixHelper.toLocalDate(fs.getDateBegin()));
        result.setDepartureCity(FarelogixHelper.getNativeCode(fs.getLocationBegin()));
        result.setArrivalCity(FarelogixHelper.getNativeCode(fs.getLocationEnd()));
        result.setAirlineCode(FarelogixHelper.getNativeCode(fs.getAirline()));
        updateRequest(result, ctx);
        return result;
    }

    private FareRulesRQ buildRequest(Reservation reservation, String contextStr) throws Exception {
        FareRulesRQ result = new FareRulesRQ();
        FarelogixRemarksSearchContext ctx = FarelogixHelper.convertToRemarksSearchContext(contextStr);
        // The lookup tries the current key format first and falls back to the older format only
        // when that finds nothing, so reservations keyed either way resolve.
        Segment seg = findSegmentByKey(reservation, ctx.getSegmentKey());
        if (seg == null) {
            seg = findSegmentByKeyOld(reservation, ctx.getSegmentKey());
        }
        if (seg == null) {
            throw Xeption.forDeveloper("can't find segment by key {0}", ctx.getSegmentKey());
        }
        result.setDepartureDate(FarelogixHelper.toLocalDate(seg.getStartDate()));
        result.setDepartureCity(FarelogixHelper.getNativeCode(seg.getDepartureLocation()));
        result.setArrivalCity(FarelogixHelper.getNativeCode(seg.getArriveLocation()));
        result.setAirlineCode(FarelogixHelper.getNativeCode(seg.getAirline()));
        updateRequest(result, ctx);
        return result;
    }

    /**
     * Copies the fare identity from the search context: fare reference key and fare type at the
     * top level, and fare basis value plus price class code, name and source inside one
     * RulesFareBasisCode. Both buildRequest overloads call it, so flight and reservation requests
     * differ only in where the route data comes from.
     */
    private void updateRequest(FareRulesRQ result, FarelogixRemarksSearchContext ctx) {
        result.setFareRefKey(ctx.getFareRefKey());
        result.setFareType(ctx.getFareType());
        FareRulesRQ.RulesFareBasisCode fareBasisCode = new FareRulesRQ.RulesFareBasisCode();
        fareBasisCode.setValue(ctx.getFareBasis());
        fareBasisCode.setCode(ctx.getPriceClassCode());
        fareBasisCode.setPriceClass(ctx.getPriceClassName());
        fareBasisCode.setSource(ctx.getSource());
        result.setFareBasisCode(fareBasisCode);
    }

    private Segment findSegmentByKey(Reservation reservation, String segmentKey) {
        // A blank key returns null, which sends the caller on to the old-format lookup and from
        // there to the Xeption.
        if (TextUtil.isBlank(segmentKey)) {
            return null;
        }
        // Only the first air product's segments are scanned here, and each key is built from the
        // segment alone.
        Product firstProduct = AirProductHelper.getAirProductsList(reservation).get(0);
        for (Segment segment : AirProductHelper.getSegments(firstProduct.getSegmentTariffs())) {
            String key = FarelogixHelper.buildProductSegmentKey(segment);
            if (segmentKey.equals(key)) {
                return segment;
            }
        }
        return null;
    }


    private Segment findSegmentByKeyOld(Reservation reservation, String segmentKey) {
        if (TextUtil.isBlank(segmentKey)) {
            return null;
        }
        // Unlike findSegmentByKey, every air product is scanned and each key is built from product
        // plus segment. Entries that are not Product are skipped, and the first match in product
        // order wins.
        for (BaseProduct bp : reservation.getProducts()) {
            if (!(bp instanceof Product)) {
                continue;
            }
            Product prod = (Product) bp;
            for (Segment segment : AirProductHelper.getSegments(prod.getSegmentTariffs())) {
                String key = FarelogixHelper.buildProductSegmentKeyOld(prod, segment);
                if (segmentKey.equals(key)) {
                    return segment;
                }
            }
        }
        return null;
    }
}
