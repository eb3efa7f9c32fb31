/*
 * Indexes each list inside a ServiceList response's DataLists by the item's own ID, so that ID
 * references elsewhere in the response can be resolved with a map lookup. The constructor does all
 * the work once. For each list present, it streams the items into a map keyed by that item type's
 * ID getter. For an absent list, it leaves the field null. The getters only read these maps, so an
 * index is built once per response and then used for lookups.
 */
package com.evtavan.xtrip.server.gds.sundc.getAncillaryFees;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_servicelistrs.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.BaggageDisclosureType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.ContactInfoType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.FareListType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.PriceClassType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.SeatProfileType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.ServiceDefinitionType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.TermType;

public class ServiceListRSDataListsIndex {
    /**
     * Each map stays null when its list is missing from the response. A list that is present but
     * empty gives an empty map, so get returns null for every ID.
     */
    private Map<String, BaggageAllowanceType> baggageAllowance;
    private Map<String, ContactInfoType> contactInfo;
    private Map<String, OriginDestType> originDest;
    private Map<String, PaxJourneyType> paxJourney;
    private Map<String, PaxType> pax;
    private Map<String, PaxSegmentType> paxSegment;
    private Map<String, BaggageDisclosureType> baggageDisclosure;
    private Map<String, FareListType.FareGroup> fare;
    private Map<String, PriceClassType> priceClass;
    private Map<String, SeatProfileType> seatProfile;
    private Map<String, ServiceDefinitionType> serviceDefinition;
    private Map<String, TermType> terms;

    /**
     * dataLists itself must be non-null. Collectors.toMap throws IllegalStateException when two
     * items share an ID, and NullPointerException when a mapped value is null. For example, two
     * PaxSegment items that both carry the ID SEG1 abort construction instead of one silently
     * replacing the other.
     */
    public ServiceListRSDataListsIndex(DataListsType dataLists) {

        if (dataLists.getBaggageAllowanceList() != null) {
            baggageAllowance = dataLists.getBaggageAllowanceList().getBaggageAllowance().stream().collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()));
        }
        if (dataLists.getContactInfoList() != null) {
            contactInfo = dataLists.getContactInfoList().getContactInfo().stream().collect(Collectors.toMap(ContactInfoType::getContactInfoID, Function.identity()));
        }
        if (dataLists.getOriginDestList() != null) {
            originDest = dataLists.getOriginDestList().getOriginDest().stream().collect(Collectors.toMap(OriginDestType::getOriginDestID, Function.identity()));
        }
        if (dataLists.getPaxJourneyList() != null) {
            paxJourney = dataLists.getPaxJourneyList().getPaxJourney().stream().collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
        }
        if (dataLists.getPaxList() != null) {
            pax = dataLists.getPaxList().getPax().stream().collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
        }
        if (dataLists.getPaxSegmentList() != null) {
            paxSegment = dataLists.getPaxSegmentList().getPaxSegment().stream().collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        }
        if (dataLists.getBaggageDisclosureList() != null) {
            baggageDisclosure = dataLists.getBaggageDisclosureList().getBaggageDisclosure().stream().collect(Collectors.toMap(BaggageDisclosureType::getBaggageDisclosureID, Function.identity()));
        }
        if (dataLists.getFareList() != null) {
            // FareList items are FareGroup elements, so this map holds fare groups keyed by
            // FareGroupID and is read through getFareGroup rather than a getter named after the
            // field.
            fare = dataLists.getFareList().getFareGroup().stream().collect(Collectors.toMap(FareListType.FareGroup::getFareGroupID, Function.identity()));
        }
        if (dataLists.getPriceClassList() != null) {
            priceClass = dataLists.getPriceClassList().getPriceClass().stream().collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()));
        }
        if (dataLists.getSeatProfileList() != null) {
            seatProfile = dataLists.getSeatProfileList().getSeatProfile().stream().collect(Collectors.toMap(SeatProfileType::getSeatProfileID, Function.identity()));
        }
        if (dataLists.getServiceDefinitionList() != null) {
            serviceDefinition = dataLists.getServiceDefinitionList().getServiceDefinition().stream().collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));
        }
        if (dataLists.getTermsList() != null) {
            terms = dataLists.getTermsList().getTerm().stream().collect(Collectors.toMap(TermType::getTermID, Function.identity()));
        }
    }

    /**
     * Returns the matching item, or null when no item has that ID. When the response had no
     * BaggageAllowanceList, the map itself is null and the call throws NullPointerException. Every
     * other getter below behaves the same way for its own list.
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

    public BaggageDisclosureType getBaggageDisclosure(String id) {
        return baggageDisclosure.get(id);
    }

    /**
     * The key here is the FareGroupID, which the constructor used when indexing the FareList.
     */
    public FareListType.FareGroup getFareGroup(String id) {
        return fare.get(id);
    }

    public PriceClassType getPriceClass(String id) {
        return priceClass.get(id);
    }

    public SeatProfileType getSeatProfile(String id) {
        return seatProfile.get(id);
    }

    public ServiceDefinitionType getServiceDefinition(String id){
        return serviceDefinition.get(id);
    }

    /**
     * Backed by the terms map, which the constructor fills from the TermsList items using
     * TermType::getTermID.
     */
    public TermType getTerm(String id){
        return terms.get(id);
    }

}
