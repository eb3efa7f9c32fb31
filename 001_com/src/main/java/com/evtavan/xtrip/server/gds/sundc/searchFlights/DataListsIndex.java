/*
 * Indexes the data lists of an IATA AirShoppingRS by their IDs so that items can be looked up by
 * ID in constant time. The constructor builds one map per list type from the DataListsType, and
 * each getter is a plain lookup in its map. A list absent from the response leaves its map null,
 * so its getter throws NullPointerException; callers may only look up lists that the response
 * contained.
 */
package com.evtavan.xtrip.server.gds.sundc.searchFlights;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PriceClassType;

public class DataListsIndex {

    private Map<String, BaggageAllowanceType> baggageAllowance;
    private Map<String, OriginDestType> originDest;
    private Map<String, PaxJourneyType> paxJourney;
    private Map<String, PaxType> pax;
    private Map<String, PaxSegmentType> paxSegment;
    private Map<String, PriceClassType> priceClass;

    public DataListsIndex(DataListsType dataLists) {
        // Collectors.toMap throws IllegalStateException when two entries of one list share an ID,
        // so the whole index fails to build on a duplicate ID in any list.
        if (dataLists.getBaggageAllowanceList() != null)
            baggageAllowance = dataLists.getBaggageAllowanceList().getBaggageAllowance().stream().collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()));
        if (dataLists.getOriginDestList() != null)
            originDest = dataLists.getOriginDestList().getOriginDest().stream().collect(Collectors.toMap(OriginDestType::getOriginDestID, Function.identity()));
        if (dataLists.getPaxJourneyList() != null)
            paxJourney = dataLists.getPaxJourneyList().getPaxJourney().stream().collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
        if (dataLists.getPaxList() != null)
            pax = dataLists.getPaxList().getPax().stream().collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
        if (dataLists.getPaxSegmentList() != null)
            paxSegment = dataLists.getPaxSegmentList().getPaxSegment().stream().collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        if (dataLists.getPriceClassList() != null)
            priceClass = dataLists.getPriceClassList().getPriceClass().stream().collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()));
    }

    /**
     * Returns null for an ID that is not in the list, so callers must check the result before
     * using it.
     */
    public BaggageAllowanceType getBaggageAllowance(String id) {
        return baggageAllowance.get(id);
    }

    public OriginDestType getOriginDest(String id) {
        return originDest.get(id);
    }

    public PaxJourneyType getPaxJourney(String id) {
        return paxJourney.get(id);
    }

    public PaxType getPax(String id) {
        return pax.get(id);
    }

    public PaxSegmentType getPaxSegment(String id) {
        return paxSegment.get(id);
    }

    public PriceClassType getPriceClass(String id) {
        return priceClass.get(id);
    }
}
