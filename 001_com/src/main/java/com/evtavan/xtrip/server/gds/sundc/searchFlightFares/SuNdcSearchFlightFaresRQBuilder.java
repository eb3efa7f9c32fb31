/*
 * Fills the Request part of an already created IATA AirShoppingRQ so that it prices one known
 * flight. process reads the Flight and the shared request object from the message context, and
 * createRequest assembles four parts: origin–destination criteria from the flight's segments,
 * passengers from its seats, response parameters, and shopping criteria with the carrier and an
 * offer id. The request must already be in the context under SU_NDC_REQUEST, which
 * SuNdcAirShoppingRQCommonBuilder puts there, so that processor has to run first; this one only
 * sets the Request element on it.
 */
package com.evtavan.xtrip.server.gds.sundc.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.JaxWsHelper;

import java.util.List;

import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.CarrierCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.CarrierType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.DestArrivalCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.FlightCharacteristicsCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.FlightCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.FlightRequestType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.IATAAirShoppingRQ;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.OriginDepCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.OriginDestCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.PaxsType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.PrefLevelType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.ShoppingCriteriaType;

public class SuNdcSearchFlightFaresRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // The shared request is changed in place and not stored again, so later processors see the
        // filled Request through the same context key.
        IATAAirShoppingRQ iataAirShoppingRQ = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        RequestType request = createRequest(flight);
        iataAirShoppingRQ.setRequest(request);
    }

    private RequestType createRequest(Flight flight) {
        RequestType request = new RequestType();
        FlightRequestType flightCriteria = createFlightCriteriaForRequest(flight.getSegmentTariffs());
        PaxsType paxs = SuNdcHelper.createPaxsForAirShoppingRQ(flight.getSeats());
        // The flag is always false here, while the flight search passes the negation of
        // isExcludeBaglessFares to the same helper.
        ResponseParametersType responseParameters = SuNdcHelper.createResponseParametersForAirShoppingRQ(false);
        ShoppingCriteriaType shoppingCriteria = createShoppingCriteriaForRequest(flight);

        request.setFlightCriteria(flightCriteria);
        request.setPaxs(paxs);
        request.setResponseParameters(responseParameters);
        request.setShoppingCriteria(shoppingCriteria);

        return request;
    }

    /**
     * Produces one OriginDestCriteria per segment of every tariff, in tariff order and then
     * segment order; for example, tariffs holding two segments and one segment yield three
     * criteria, the first two from the first tariff. An empty tariff list gives a
     * FlightRequestType with no criteria.
     */
    private FlightRequestType createFlightCriteriaForRequest(List<FlightSegmentTariff> flightSegmentTariffs) {
        FlightRequestType flightCriteria = new FlightRequestType();
        for (FlightSegmentTariff flt: flightSegmentTariffs) {
            List<FlightSegment> flightSegment = flt.getSegments();
            for (FlightSegment fs : flightSegment) {
               OriginDestCriteriaType criterion = new OriginDestCriteriaType();
                DestArrivalCriteriaType destArrivalCriteria = new DestArrivalCriteriaType();
                destArrivalCriteria.setIATALocationCode(SuNdcHelper.getNativeCode(fs.getLocationEnd()));
                criterion.setDestArrivalCriteria(destArrivalCriteria);
                OriginDepCriteriaType originDepCriteria = new OriginDepCriteriaType();
                // Only the departure side carries a date, the segment's start date; the arrival
                // side gets just the location code.
                originDepCriteria.setDate(JaxWsHelper.toGregorianLocalDate(fs.getDateBegin()));
                originDepCriteria.setIATALocationCode(SuNdcHelper.getNativeCode(fs.getLocationBegin()));
                criterion.setOriginDepCriteria(originDepCriteria);
                flightCriteria.getOriginDestCriteria().add(criterion);
            }
        }
        return flightCriteria;
    }

    private ShoppingCriteriaType createShoppingCriteriaForRequest(Flight flight) {
        ShoppingCriteriaType shoppingCriteria = new ShoppingCriteriaType();
        // The carrier criterion is optional: with no carrier on the flight, no CarrierCriteria is
        // sent and the offer id criterion is the only shopping criterion besides none.
        if (flight.getCarrier() != null) {
            CarrierCriteriaType carrierCriteriaType = new CarrierCriteriaType();
            CarrierType carrier = new CarrierType();
            carrier.setAirlineDesigCode(SuNdcHelper.getNativeCode(flight.getCarrier()));
            carrierCriteriaType.setCarrier(carrier);
            shoppingCriteria.getCarrierCriteria().add(carrierCriteriaType);
        }
        // the offer id is taken from the first custom property of the flight
        String offerID = flight.getCustomProperties().get(0).getValue();
        FlightCriteriaType flightCriteria = new FlightCriteriaType();
        PrefLevelType preferLevelType = new PrefLevelType();
        FlightCharacteristicsCriteriaType flightCharacteristicsCriteriaType = new FlightCharacteristicsCriteriaType();
        // The offer id is sent as a flight characteristic with code "OfferID", its value held in
        // the PrefLevel context text.
        flightCharacteristicsCriteriaType.setCharacteristicCode("OfferID");
        preferLevelType.setPRefContextText(offerID);
        flightCharacteristicsCriteriaType.setPrefLevel(preferLevelType);
        flightCriteria.getFlightCharacteristicsCriteria().add(flightCharacteristicsCriteriaType);
        shoppingCriteria.setFlightCriteria(flightCriteria);
        return shoppingCriteria;
    }
}
