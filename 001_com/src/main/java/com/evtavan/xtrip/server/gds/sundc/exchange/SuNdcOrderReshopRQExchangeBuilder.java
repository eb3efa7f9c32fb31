/*
 * Fills the request part of the NDC reshop request that is already in the message context, so that
 * booked products can be exchanged. The GDS ids of the base products named in the exchange
 * parameters are sent as order items to delete. The route is described through one
 * origin-destination per exchange leg, inside nested update, reshop, service-order and add-offer
 * elements. A changed leg carries only its departure date and fixed carrier values. An unchanged
 * leg copies the full flight data of segments taken from the first product named in the
 * parameters.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.ExchangeRouteSegment;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;

import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.AddOfferItemsType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.DatedOperatingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.DeleteOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.FlightRequestType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.IATAOrderReshopRQ;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.ReshopOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.ServiceOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.TransportArrivalType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.TransportDepType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.UpdateOrderType;

public class SuNdcOrderReshopRQExchangeBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // This processor only replaces the request part of the request object; its other fields
        // are left as they were.
        IATAOrderReshopRQ orderReshopRQ = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        Collection<Product> prods = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);

        // Deletion ids follow the order of the base products collection, not the order of the UIDs
        // in the parameters.
        List<String> prodsToDelIDs = prods.stream()
                .filter(product -> exchangeParams.getProductUids().contains(product.getUid()))
                .map(Product::getGdsId)
                .collect(Collectors.toList());
        orderReshopRQ.setRequest(buildRequest(reservation, exchangeParams, prodsToDelIDs));
    }

    private RequestType buildRequest(Reservation reservation, ExchangeParameters exchangeParams, List<String> prodsToDelIDs) throws DatatypeConfigurationException {
        RequestType request = new RequestType();
        // An empty reshop parameters element is set.
        request.setReshopParameters(new ResponseParametersType());
        request.setOrderRefID(SuNdcHelper.getRecordLocator(reservation));
        UpdateOrderType updateOrder = new UpdateOrderType();
        request.setUpdateOrder(updateOrder);
        ReshopOrderType reshopOrder = new ReshopOrderType();
        updateOrder.setReshopOrder(reshopOrder);
        ServiceOrderType serviceOrder = new ServiceOrderType();
        reshopOrder.setServiceOrder(serviceOrder);
        AddOfferItemsType addOfferItems = new AddOfferItemsType();
        serviceOrder.setAddOfferItems(addOfferItems);
        FlightRequestType flightRequest = new FlightRequestType();
        addOfferItems.setFlightCriteria(flightRequest);
        // Only the first UID's product supplies segments, so every segment number in the route
        // indexes this product's segment list; get(0) needs at least one UID.
        Product product = (Product) BookingHelper.findProduct(reservation, exchangeParams.getProductUids().get(0));
        List<Segment> segments = AirProductHelper.getSegments(product.getSegmentTariffs());
        for (ExchangeRouteSegment leg : exchangeParams.getRoute()) {
            OriginDestType originDest = new OriginDestType();
            flightRequest.getSpecificOriginDestCriteria().add(originDest);
            originDest.setOriginStationCode(SuNdcHelper.getNativeCode(leg.getLocationBegin()));
            originDest.setDestStationCode(SuNdcHelper.getNativeCode(leg.getLocationEnd()));
            PaxJourneyType paxJourney = new PaxJourneyType();
            originDest.getPaxJourney().add(paxJourney);
            // On a changed leg the airline searches by date, so arrival and operating carrier stay
            // empty.
            if (leg.isChanged()) {
                //Изменённый участок: задаётся только дата вылета
                PaxSegmentType paxSegment = new PaxSegmentType();
                paxJourney.getPaxSegment().add(paxSegment);
                TransportArrivalType arrival = new TransportArrivalType();
                paxSegment.setArrival(arrival);
                TransportDepType dep = new TransportDepType();
                paxSegment.setDep(dep);
                // The leg date is converted and then its time is reset, so a 14:30 departure is
                // sent as 00:00 on the same day.
                XMLGregorianCalendar scheduledDateTime = SuNdcHelper.convertDateToXMLGregorianCalendar(leg.getDate(), false);
                dep.setAircraftScheduledDateTime(SuNdcHelper.resetTimeInXMLGregorianCalendar(scheduledDateTime));
                DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
                paxSegment.setMarketingCarrierInfo(marketingCarrierInfo);
                // The marketing carrier is fixed to "SU", and "None" fills the flight number
                // because no particular flight is asked for.
                marketingCarrierInfo.setCarrierDesigCode("SU");
                marketingCarrierInfo.setMarketingCarrierFlightNumberText("None");
                DatedOperatingSegmentType operatingCarrierInfo = new DatedOperatingSegmentType();
                paxSegment.setOperatingCarrierInfo(operatingCarrierInfo);
                // This skips the copying of booked segments that unchanged legs receive.
                continue;
            }
            // A leg without segment numbers copies only the product's first segment, at index 0.
            if (leg.getSegmentNumbers().isEmpty()) {
                addPaxSegmentsToNotChangedLeg(paxJourney, segments, 0);
                continue;
            }
            // Each number is used directly as a zero-based index, so [1, 2] copies the second and
            // third segments into this one journey.
            for (Integer index : leg.getSegmentNumbers()) {
                addPaxSegmentsToNotChangedLeg(paxJourney, segments, index);
            }
        }

        // One delete entry per collected GDS id, appended after the flight criteria; repeated ids
        // give repeated entries.
        for (String toDel : prodsToDelIDs) {
            DeleteOrderItemType deleteOrderItem = new DeleteOrderItemType();
            deleteOrderItem.setOrderItemRefID(toDel);
            serviceOrder.getDeleteOrderItem().add(deleteOrderItem);
        }
        return request;
    }

    /**
     * Appends one fully described passenger segment to the journey, copied from
     * segments.get(index), and an index outside the list makes List.get throw. Departure and
     * arrival take the segment's start and end dates, converted with the flag set to true. The
     * marketing carrier is the airline code, with the flight number passed through
     * ensureNumberLength with 4. The operating carrier is the operating airline's short name.
     */
    private void addPaxSegmentsToNotChangedLeg(PaxJourneyType paxJourney, List<Segment> segments, int index) throws DatatypeConfigurationException {
        PaxSegmentType paxSegment = new PaxSegmentType();
        paxJourney.getPaxSegment().add(paxSegment);
        Segment segment = segments.get(index);
        TransportArrivalType arrival = new TransportArrivalType();
        arrival.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getEndDate(), true));
        paxSegment.setArrival(arrival);
        TransportDepType dep = new TransportDepType();
        dep.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getStartDate(), true));
        paxSegment.setDep(dep);
        DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
        marketingCarrierInfo.setCarrierDesigCode(segment.getAirline().getCode());
        marketingCarrierInfo.setMarketingCarrierFlightNumberText(SuNdcHelper.ensureNumberLength(segment.getFlightNo(), 4));
        paxSegment.setMarketingCarrierInfo(marketingCarrierInfo);
        DatedOperatingSegmentType operatingCarrierInfo = new DatedOperatingSegmentType();
        operatingCarrierInfo.setCarrierDesigCode(segment.getOperatingAirlineCompanyShortName());
        paxSegment.setOperatingCarrierInfo(operatingCarrierInfo);
    }
}
