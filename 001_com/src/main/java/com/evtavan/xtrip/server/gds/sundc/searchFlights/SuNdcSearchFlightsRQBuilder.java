/*
 * Fills the Request part of the shared AirShoppingRQ for an open flight search described by
 * FlightSearchParameters. process reads the parameters and the request object that the common
 * builder stored, and createRequest assembles origin–destination criteria from the route,
 * passengers from the seats, response parameters driven by the bagless fare flag, and shopping
 * criteria with the cabin and any preferred carriers. The common builder must run first so that
 * SU_NDC_REQUEST is present; this processor only sets the Request element on it.
 */
package com.evtavan.xtrip.server.gds.sundc.searchFlights;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.JaxWsHelper;

import java.util.List;

import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.CabinTypeType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.CarrierCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.CarrierType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.DestArrivalCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.FlightRequestType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.IATAAirShoppingRQ;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.OriginDepCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.OriginDestCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.PaxsType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.ShoppingCriteriaType;

public class SuNdcSearchFlightsRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        IATAAirShoppingRQ iataAirShoppingRQ = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        RequestType request = createRequest(fsp);
        iataAirShoppingRQ.setRequest(request);
    }

    private RequestType createRequest(FlightSearchParameters fsp) {
        RequestType request = new RequestType();
        FlightRequestType flightCriteria = createFlightCriteriaForRequest(fsp.getRoute());
        PaxsType paxs = SuNdcHelper.createPaxsForAirShoppingRQ(fsp.getSeats());
        // The helper gets true unless bagless fares are excluded; for example,
        // isExcludeBaglessFares() returning true passes false. The fare request builder always
        // passes false.
        ResponseParametersType responseParameters = SuNdcHelper.createResponseParametersForAirShoppingRQ(!fsp.isExcludeBaglessFares());
        ShoppingCriteriaType shoppingCriteria = createShoppingCriteriaForRequest(fsp);

        request.setFlightCriteria(flightCriteria);
        request.setPaxs(paxs);
        request.setResponseParameters(responseParameters);
        request.setShoppingCriteria(shoppingCriteria);

        return request;
    }

    /**
     * Adds one criterion per route segment in route order, so a route of two segments yields two
     * OriginDestCriteria, the first segment first. Each holds a departure date and location code
     * on the origin side and only a location code on the arrival side.
     */
    private FlightRequestType createFlightCriteriaForRequest(List<RouteSegment> routeSegments) {
        FlightRequestType flightCriteria = new FlightRequestType();
        for (RouteSegment rs: routeSegments) {
            OriginDestCriteriaType criterion = new OriginDestCriteriaType();
            DestArrivalCriteriaType destArrivalCriteria = new DestArrivalCriteriaType();
            destArrivalCriteria.setIATALocationCode(SuNdcHelper.getNativeCode(rs.getLocationEnd()));
            criterion.setDestArrivalCriteria(destArrivalCriteria);
            OriginDepCriteriaType originDepCriteria = new OriginDepCriteriaType();
            originDepCriteria.setDate(JaxWsHelper.toGregorianLocalDate(rs.getDate()));
            originDepCriteria.setIATALocationCode(SuNdcHelper.getNativeCode(rs.getLocationBegin()));
            criterion.setOriginDepCriteria(originDepCriteria);
            flightCriteria.getOriginDestCriteria().add(criterion);
        }
        return flightCriteria;
    }

    private ShoppingCriteriaType createShoppingCriteriaForRequest(FlightSearchParameters fsp) {
        ShoppingCriteriaType shoppingCriteria = new ShoppingCriteriaType();
        // Exactly one cabin criterion is always sent, mapped from the service class by
        // SuNdcHelper.getCabinTypeCode; whatever that returns goes into the request unchanged.
        String cabinTypeCode = SuNdcHelper.getCabinTypeCode(fsp.getServiceClass());
        CabinTypeType cabinTypeType = new CabinTypeType();
        cabinTypeType.setCabinTypeCode(cabinTypeCode);
        shoppingCriteria.getCabinTypeCriteria().add(cabinTypeType);

        // getPreferredAirlines must not be null. Each airline becomes its own CarrierCriteria in
        // list order, so two airlines give two entries and a repeated airline appears twice, while
        // an empty list sends no carrier criteria.
        if (!fsp.getPreferredAirlines().isEmpty()) {
            for (DictionaryReference<Airline> airline: fsp.getPreferredAirlines()) {
                CarrierCriteriaType carrierCriteriaType = new CarrierCriteriaType();
                CarrierType carrier = new CarrierType();
                carrier.setAirlineDesigCode(SuNdcHelper.getNativeCode(airline));
                carrierCriteriaType.setCarrier(carrier);
                shoppingCriteria.getCarrierCriteria().add(carrierCriteriaType);
            }
        }
        return shoppingCriteria;
    }
}
