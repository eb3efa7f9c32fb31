/*
 * Builds ID lookup tables over the data lists of an IATA seat availability response, so that other
 * code can resolve a reference ID to its full element. The constructor indexes each of the six
 * lists by that element's own ID. Each getter then reads one of those maps.
 */
package com.evtavan.xtrip.server.gds.sundc.seatsMap;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.ContactInfoType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.PaxType;

public class DataListsIndex {
    /**
     * Each map stays null when its list is absent from the data lists, so the matching getter must
     * only be called when that list was present.
     */
    private Map<String, BaggageAllowanceType> baggageAllowance;
    private Map<String, ContactInfoType> contactInfo;
    private Map<String, OriginDestType> originDest;
    private Map<String, PaxJourneyType> paxJourney;
    private Map<String, PaxType> pax;
    private Map<String, PaxSegmentType> paxSegment;

    /**
     * Collectors.toMap throws IllegalStateException if two elements of one list share an ID. It
     * also fails on a null ID in HashMap-backed collection, so every list element is expected to
     * carry a unique ID.
     */
    public DataListsIndex(DataListsType dataLists) {
        if (dataLists.getBaggageAllowanceList() != null) {
            this.baggageAllowance = dataLists.getBaggageAllowanceList().getBaggageAllowance()
                    .stream()
                    .collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()));
        }
        if (dataLists.getContactInfoList() != null) {
            this.contactInfo = dataLists.getContactInfoList().getContactInfo()
                    .stream()
                    .collect(Collectors.toMap(ContactInfoType::getContactInfoID, Function.identity()));
        }
        if (dataLists.getOriginDestList() != null) {
            this.originDest = dataLists.getOriginDestList().getOriginDest()
                    .stream()
                    .collect(Collectors.toMap(OriginDestType::getOriginDestID, Function.identity()));
        }
        if (dataLists.getPaxJourneyList() != null) {
            this.paxJourney = dataLists.getPaxJourneyList().getPaxJourney()
                    .stream()
                    .collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
        }
        if (dataLists.getPaxList() != null) {
            this.pax = dataLists.getPaxList().getPax()
                    .stream()
                    .collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
        }
        if (dataLists.getPaxSegmentList() != null) {
            this.paxSegment = dataLists.getPaxSegmentList().getPaxSegment()
                    .stream()
                    .collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        }
    }

    /**
     * Returns null for an ID not found in the list, so callers must handle a missing reference
     * themselves.
     */
    public BaggageAllowanceType getBaggageAllowance(String id) {
        return baggageAllowance.get(id);
    }

    public ContactInfoType getContactInfo(String id) {
        return contactInfo.get(id);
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
}
