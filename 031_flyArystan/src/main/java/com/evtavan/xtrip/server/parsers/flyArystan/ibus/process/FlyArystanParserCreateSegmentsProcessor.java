/*
 * Builds the product's air segments from the ticket item's coupons, skipping coupons that carry no
 * flight segment. Each kept coupon yields its own segment tariff holding one segment. That segment
 * gets class, fare basis, luggage, airline, airports, dates, flight number, aircraft and duration.
 * Unknown airline codes add a warning to the context instead of stopping processing.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.flyArystan.FlyArystanHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.common.avia.Parsers2AviaHelper;
import com.hititcs.crane.ws.main.BookFlightSegmentType;
import com.hititcs.crane.ws.main.CouponInfoType;
import com.hititcs.crane.ws.main.FareInfoType;
import com.hititcs.crane.ws.main.FarePkgInfoType;
import com.hititcs.crane.ws.main.FlightSegmentType;
import com.hititcs.crane.ws.main.TicketItemType;
import com.hititcs.crane.ws.main.TicketType;

import java.time.Duration;

/**
 * Creates air segments.
 */
public class FlyArystanParserCreateSegmentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
        Product product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        // The counter is 1-based and advances only for coupons that have a flight segment. For
        // coupons [A, none, B], A gets 1 and B gets 2. The counter also serves as the record
        // number and in warnings.
        int segmentIdx = 0;
        for (CouponInfoType couponInfo : ticketNode.getCouponInfoList()) {
            BookFlightSegmentType couponFlightSegment = couponInfo.getCouponFlightSegment();
            if (couponFlightSegment == null) {
                continue;
            }
            FareInfoType fareInfo = couponFlightSegment.getFareInfo();
            // Picks the first fare package marked selected, or null when there is no list or none
            // is selected.
            FarePkgInfoType farePkg = fareInfo.getFarePkgInfoList() == null ? null : fareInfo.getFarePkgInfoList().stream().filter(FarePkgInfoType::isSelected).findFirst().orElse(null);
            segmentIdx++;
            SegmentTariff st = new SegmentTariff();
            // Each segment sits in its own new tariff, appended to whatever tariffs the product
            // already has.
            product.getSegmentTariffs().add(st);
            Segment seg = new Segment();
            st.getSegments().add(seg);
            seg.setServiceClass(FlyArystanHelper.convertClassOfServiceFromGds(couponFlightSegment.getBookingClass().getCabin()));
            seg.setClassOfSvcCode(fareInfo.getCabinClassCode());
            // MCO tickets take luggage from the selected fare package, and all other ticket types
            // take it from the fare's baggage allowance.
            if (ticketNode.getType() == TicketType.MCO) {
                seg.setLuggageInfo(FlyArystanHelper.getPackageLuggageInfo(farePkg));
                ExtendedLuggageInfo cabinLuggageInfo = FlyArystanHelper.getPackageCabinLuggageInfo(farePkg);
                if (cabinLuggageInfo != null) {
                    // Fare details are created only when cabin luggage info is found, and existing
                    // details are reused.
                    if (seg.getFareDetails() == null) {
                        seg.setFareDetails(new FareDetails());
                    }
                    seg.getFareDetails().setCabinLuggageInfo(cabinLuggageInfo);
                }
            } else {
                seg.setLuggageInfo(FlyArystanHelper.buildLuggageInfo(fareInfo.getFareBaggageAllowance()));
            }
            seg.setFareBasis(fareInfo.getFareReferenceCode());
            FlightSegmentType flightSegment = couponFlightSegment.getFlightSegment();
            Airline airline = DictHelper.findAirlineByAnyCode(flightSegment.getAirline().getCode());
            // An unknown code only adds a warning, for example for segment 2, and the segment is
            // still built with whatever reference `toReference` returns for null.
            if(airline==null){
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "на сегменте {0} не удалось определить АК по коду {1}", segmentIdx, flightSegment.getAirline().getCode()));
            }
            seg.setAirline(DictHelper.toReference(airline));
            seg.setArriveLocation(Parsers2AviaHelper.findAirport(flightSegment.getArrivalAirport().getLocationCode(), segmentIdx, ctx));
            seg.setDepartureLocation(Parsers2AviaHelper.findAirport(flightSegment.getDepartureAirport().getLocationCode(), segmentIdx, ctx));
            seg.setEndDate(MiscUtil.toDateWithoutTimeZone(flightSegment.getArrivalDateTime()));
            seg.setStartDate(MiscUtil.toDateWithoutTimeZone(flightSegment.getDepartureDateTime()));
            seg.setFlightNo(flightSegment.getFlightNumber());
            seg.setBoard(FlyArystanHelper.resolveNativeCode(Aircraft.class, flightSegment.getEquipment().getAirEquipType()));
            // The journey duration is parsed as an ISO-8601 duration, so "PT2H35M" becomes 155
            // minutes. Text that cannot be parsed makes `Duration.parse` throw.
            seg.setFlightDuration((int) Duration.parse(flightSegment.getJourneyDuration()).toMinutes());
            seg.setRecordNumber(segmentIdx);
        }

    }
}
