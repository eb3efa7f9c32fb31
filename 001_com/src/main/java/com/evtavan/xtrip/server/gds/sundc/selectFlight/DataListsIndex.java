/*
 * Indexes each data list of an offer-price response by its element ID, so that reference IDs found
 * elsewhere in the response can be turned into the full element with one map lookup. The
 * constructor builds one map per list that is present in the input, and each getter reads only
 * from its own map. A list missing from the input leaves its map null, so callers should only look
 * up kinds of elements the response actually carried.
 */
package com.evtavan.xtrip.server.gds.sundc.selectFlight;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_offerpricers.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PaxType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PriceClassType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.TermType;

/**
 * Built once per response and then only read; the getters never change the maps, so one instance
 * can serve every lookup made for that response.
 */
public class DataListsIndex {
    private Map<String, BaggageAllowanceType> baggageAllowance;
    private Map<String, OriginDestType> originDest;
    private Map<String, PaxJourneyType> paxJourney;
    private Map<String, PaxType> pax;
    private Map<String, PaxSegmentType> paxSegment;
    private Map<String, PriceClassType> priceClass;
    private Map<String, TermType> terms;

    /**
     * Each present list is turned into a map keyed by its ID with the element itself as value.
     * Collectors.toMap throws IllegalStateException when two elements in one list share an ID, so
     * a response with duplicate IDs in any list fails here rather than silently keeping one of
     * them. An empty list gives an empty map, not null.
     */
    public DataListsIndex(DataListsType dataLists) {
        if (dataLists.getBaggageAllowanceList() != null) {
            baggageAllowance = dataLists.getBaggageAllowanceList().getBaggageAllowance()
                    .stream().collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()));
        }
        if (dataLists.getOriginDestList() != null) {
            originDest = dataLists.getOriginDestList().getOriginDest()
                    .stream().collect(Collectors.toMap(OriginDestType::getOriginDestID, Function.identity()));
        }
        if (dataLists.getPaxJourneyList() != null) {
            paxJourney = dataLists.getPaxJourneyList().getPaxJourney()
                    .stream().collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
        }
        if (dataLists.getPaxList() != null) {
            pax = dataLists.getPaxList().getPax()
                    .stream().collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
        }
        if (dataLists.getPaxSegmentList() != null) {
            paxSegment = dataLists.getPaxSegmentList().getPaxSegment()
                    .stream().collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        }
        if (dataLists.getPriceClassList() != null) {
            priceClass = dataLists.getPriceClassList().getPriceClass()
                    .stream().collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()));
        }
        if (dataLists.getTermsList() != null) {
            terms = dataLists.getTermsList().getTerm()
                    .stream().collect(Collectors.toMap(TermType::getTermID, Function.identity()));
        }
    }

    /**
     * Returns null when the ID is not in the list, for example a reference to an element the
     * response did not include.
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

    /**
     * Named in the plural but returns the single term whose TermID matches, or null if there is
     * none.
     */
    public TermType getTerms(String id) {
        return terms.get(id);
    }
}
