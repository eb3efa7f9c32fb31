/*
 * Builds the order-reshop request for an air exchange as one processing step over a shared
 * MessageContext. process reads the reservation, the exchange parameters and the current order
 * view, all of which the context must already hold. It stores the built request together with the
 * ORDER_RESHOP operation for a later step to send. The request names the order, deletes all
 * effective products and adds a flight query listing the wanted itinerary leg by leg: changed legs
 * as open searches, unchanged legs as copies of their booked flights.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.ExchangeRouteSegment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightNumber;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ItinReshopParamsType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfFlightSegmentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.MarketingCarrierFlightType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class OrderReshopRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        OrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_ORDER_VIEW_RS);

        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, buildRequest(reservation, exchangeParams, orderViewRS));
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_RESHOP);
    }

    /**
     * Only the first product uid of the exchange is looked up; its segments supply the indexes
     * used for unchanged legs.
     */
    private Object buildRequest(Reservation reservation, ExchangeParameters exchangeParams, OrderViewRS orderViewRS) {
        OrderReshopRQ request = new OrderReshopRQ();
        request.setQueryOrderID(TaNdcHelper.getOrderId(reservation));
        String owner = TaNdcHelper.getOwner(reservation);
        Product product = BookingHelper.findProduct(reservation, exchangeParams.getProductUids().get(0));
        List<ExchangeRouteSegment> legs = exchangeParams.getRoute();
        List<Segment> segments = AirProductHelper.getSegments(product.getSegmentTariffs());

        request.setReshopParameters(new ItinReshopParamsType());
        request.getReshopParameters().setReason("8");

        request.setOrderServicing(new OrderReshopRQ.OrderServicing());
        // The delete part covers every effective product of the reservation, not only the
        // exchanged one, while the add part below is built solely from the exchange route.
        request.getOrderServicing().setDelete(TaNdcHelper.buildOrderServicingDelete(GDSHelper.getAllEffectiveProducts(reservation)));


        OrderReshopRQ.OrderServicing.Add toAdd = new OrderReshopRQ.OrderServicing.Add();
        //fill in flight segments
        toAdd.setFlightQuery(new OrderReshopRQ.OrderServicing.Add.FlightQuery());
        toAdd.getFlightQuery().setFlightSegmentList(new ArrayList<>());
        // Segments are added in route order, so the query keeps the leg sequence of the exchange
        // parameters.
        for (ExchangeRouteSegment rs : legs) {
            if (rs.isChanged()) {
                //add new segment
                OrderReshopRQ.OrderServicing.Add.FlightQuery.FlightSegment seg = new OrderReshopRQ.OrderServicing.Add.FlightQuery.FlightSegment();
                // Every searched segment carries key 0, while segments kept from the booking below
                // carry key 1.
                seg.setSegmentKey(0);
                seg.setDeparture(TaNdcHelper.buildFlightDeparture(rs));
                seg.setArrival(TaNdcHelper.buildFlightArrival(rs));
                MarketingCarrierFlightType marketingAirline = new MarketingCarrierFlightType();
                marketingAirline.setAirlineID(TaNdcHelper.buildAirlineID(owner));
                // The flight number is the literal OPEN with the order owner as airline, leaving
                // the leg's departure and arrival as the fixed parts.
                marketingAirline.setFlightNumber(buildFlightNumber("OPEN"));
                seg.setMarketingAirline(marketingAirline);
                toAdd.getFlightQuery().getFlightSegmentList().add(seg);
            } else {
                // Segment numbers are zero-based indexes into the product's segments; one out of
                // range throws IndexOutOfBoundsException.
                for (Integer segInd : rs.getSegmentNumbers()) {
                    Segment productSegment = segments.get(segInd);
                    // The booked segment is matched to the order view by comparing its gdsId with
                    // SegmentKey; without a match the whole build fails with a developer Xeption.
                    ListOfFlightSegmentType gdsSeg = orderViewRS.getDataLists().getFlightSegmentList().getFlightSegmentList().stream().filter(
                            seg1 -> MiscUtil.equals(seg1.getSegmentKey(), productSegment.getGdsId())
                    ).findFirst().orElseThrow(() -> Xeption.forDeveloper("can't find segment with SegmentKey={0}", productSegment.getGdsId()));

                    OrderReshopRQ.OrderServicing.Add.FlightQuery.FlightSegment seg = new OrderReshopRQ.OrderServicing.Add.FlightQuery.FlightSegment();
                    seg.setSegmentKey(1);
                    seg.setDeparture(gdsSeg.getDeparture());
                    seg.setArrival(gdsSeg.getArrival());

                    seg.setMarketingAirline(gdsSeg.getMarketingCarrier());
                    // The booking class comes from the product segment and overrides whatever
                    // class the order view's marketing carrier held.
                    seg.getMarketingAirline().setResBookDesigCode(productSegment.getClassOfSvcCode());
                    seg.setOperatingAirline(gdsSeg.getOperatingCarrier());
                    toAdd.getFlightQuery().getFlightSegmentList().add(seg);
                }
            }
        }
        request.getOrderServicing().setAdd(toAdd);
        return request;
    }

    /**
     * Wraps a plain string as a FlightNumber; here it is used only for the OPEN placeholder.
     */
    private FlightNumber buildFlightNumber(String number) {
        FlightNumber result = new FlightNumber();
        result.setString(number);
        return result;
    }

}
