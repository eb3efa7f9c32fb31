/*
 * Builds ID-keyed lookup tables over the data lists of several MixVel messages, so that journeys,
 * passengers, segments and other objects referred to by ID can be resolved with one map lookup.
 * Each constructor takes one message's data lists and turns every list it handles into a map from
 * the element's ID to the element. Lists that a constructor does not handle, or that are absent,
 * stay as null maps. The getters read those maps directly, so callers may only ask for kinds of
 * object that the constructor they used has indexed.
 */
package com.evtavan.xtrip.server.gds.mixvel;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAllowanceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderDataListsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceClassType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceDefinitionType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.DataListsType;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Every field is final, set once by a constructor and only read afterwards through the getters.
 */
public class DataListsIndex {

    /**
     * Maps pax journey ID to the journey; null when the source list was absent or the chosen
     * constructor does not index journeys.
     */
    private final Map<String, PaxJourneyType> paxJourneys;

    private final Map<String, PaxType> paxes;

    private final Map<String, PaxSegmentType> paxSegments;

    private final Map<String, ValidatingPartyType> validatingParties;

    private final Map<String, BaggageAllowanceType> baggageAllowance;

    private final Map<String, PriceClassType> priceClass;

    /**
     * Filled only by the offer-price and order constructors; the air-shopping and order-rules
     * constructors leave it null.
     */
    private final Map<String, ServiceDefinitionType> serviceDefinitions;

    /**
     * Air-shopping variant: every list is optional here, and each missing list yields a null map
     * rather than an exception.
     */
    public DataListsIndex(DataListsType dataLists) {
        // Collectors.toMap throws IllegalStateException when two journeys share an ID, so each
        // list must carry unique IDs; the same holds for every map built in this class.
        paxJourneys = dataLists.getPaxJourneyList() == null
                ? null
                : dataLists.getPaxJourneyList()
                .getPaxJourney().stream()
                .collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
        paxes = dataLists.getPaxList() == null
                ? null
                : dataLists.getPaxList()
                .getPax().stream()
                .collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
        paxSegments = dataLists.getPaxSegmentList() == null
                ? null
                : dataLists.getPaxSegmentList()
                .getPaxSegment().stream()
                .collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        validatingParties = dataLists.getValidatingPartyList() == null
                ? null
                : dataLists.getValidatingPartyList()
                .getValidatingParty().stream()
                .collect(Collectors.toMap(ValidatingPartyType::getValidatingPartyID, Function.identity()));
        baggageAllowance = dataLists.getBaggageAllowanceList() == null
                ? null
                : dataLists.getBaggageAllowanceList()
                .getBaggageAllowance().stream()
                .collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()));
        priceClass = dataLists.getPriceClassList() == null
                ? null
                : dataLists.getPriceClassList()
                .getPriceClass().stream()
                .collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()));
        // Air-shopping data lists are not indexed for service definitions, so getServiceDefinition
        // must not be called on an index built here.
        serviceDefinitions = null;
    }

    /**
     * Offer-price variant: the journey, passenger, segment and validating-party lists are read
     * without a null check and must be present. Baggage allowances, price classes and service
     * definitions may be absent and then give null maps.
     */
    public DataListsIndex(https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00.DataListsType dataLists) {
        paxJourneys = dataLists.getPaxJourneyList()
                .getPaxJourney().stream()
                .collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
        paxes = dataLists.getPaxList()
                .getPax().stream()
                .collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
        paxSegments = dataLists.getPaxSegmentList()
                .getPaxSegment().stream()
                .collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        validatingParties = dataLists.getValidatingPartyList()
                .getValidatingParty().stream()
                .collect(Collectors.toMap(ValidatingPartyType::getValidatingPartyID, Function.identity()));
        baggageAllowance = dataLists.getBaggageAllowanceList() != null
                ? dataLists.getBaggageAllowanceList()
                .getBaggageAllowance().stream()
                .collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()))
                : null;
        priceClass = dataLists.getPriceClassList() != null
                ? dataLists.getPriceClassList()
                .getPriceClass().stream()
                .collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()))
                : null;
        serviceDefinitions = dataLists.getServiceDefinitionList() != null
                ? dataLists.getServiceDefinitionList()
                .getServiceDefinition().stream()
                .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()))
                : null;
    }

    /**
     * Order-rules variant: only segments are indexed, so getPaxSegment is the only usable getter,
     * and the segment list must be present.
     */
    public DataListsIndex(https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00.DataListsType dataLists) {
        paxJourneys = null;
        paxes = null;
        paxSegments = dataLists.getPaxSegmentList()
                .getPaxSegment().stream()
                .collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        validatingParties = null;
        baggageAllowance = null;
        priceClass = null;
        serviceDefinitions = null;
    }

    /**
     * Order data lists variant, built like the offer-price one: journeys, passengers, segments and
     * validating parties are required, and the last three lists are optional.
     */
    public DataListsIndex(OrderDataListsType dataLists) {
        paxJourneys = dataLists.getPaxJourneyList()
                .getPaxJourney().stream()
                .collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
        paxes = dataLists.getPaxList()
                .getPax().stream()
                .collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
        paxSegments = dataLists.getPaxSegmentList()
                .getPaxSegment().stream()
                .collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
        validatingParties = dataLists.getValidatingPartyList()
                .getValidatingParty().stream()
                .collect(Collectors.toMap(ValidatingPartyType::getValidatingPartyID, Function.identity()));
        baggageAllowance = dataLists.getBaggageAllowanceList() != null
                ? dataLists.getBaggageAllowanceList()
                .getBaggageAllowance().stream()
                .collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()))
                : null;
        priceClass = dataLists.getPriceClassList() != null
                ? dataLists.getPriceClassList()
                .getPriceClass().stream()
                .collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()))
                : null;
        serviceDefinitions = dataLists.getServiceDefinitionList() != null
                ? dataLists.getServiceDefinitionList()
                .getServiceDefinition().stream()
                .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()))
                : null;
    }

    /**
     * Returns null for an unknown ID, but throws NullPointerException when the chosen constructor
     * left this map null; the same holds for each getter below.
     */
    public PaxJourneyType getPaxJourney(String id) {
        return paxJourneys.get(id);
    }

    public PaxType getPax(String id) {
        return paxes.get(id);
    }

    public PaxSegmentType getPaxSegment(String id) {
        return paxSegments.get(id);
    }

    public ValidatingPartyType getValidatingParty(String id) {
        return validatingParties.get(id);
    }

    public BaggageAllowanceType getBaggageAllowance(String id) {
        return baggageAllowance.get(id);
    }

    public PriceClassType getPriceClass(String id) {
        return priceClass.get(id);
    }

    public ServiceDefinitionType getServiceDefinition(String id) {
        return serviceDefinitions.get(id);
    }
}
