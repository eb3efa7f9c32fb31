/*
 * Indexes the data lists of an order reshop response by their IDs, so that ID references found
 * elsewhere in the response can be resolved with a map lookup. The constructor builds one map for
 * each list that is present and leaves the field null for any absent list. Each getter then looks
 * up its own map.
 */
package com.evtavan.xtrip.server.gds.sundc;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.BaggageDisclosureType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.ContactInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.FareListType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.PriceClassType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.ServiceDefinitionType;

public class OrderReshopRSDataListIndex {
  private Map<String, BaggageAllowanceType> baggageAllowance;
  private Map<String, BaggageDisclosureType> baggageDisclosure;
  private Map<String, ContactInfoType> contactInfo;
  private Map<String, FareListType.FareGroup> fareGroup;
  private Map<String, OriginDestType> originDest;
  private Map<String, PaxJourneyType> paxJourney;
  private Map<String, PaxType> pax;
  private Map<String, PaxSegmentType> paxSegment;
  private Map<String, ServiceDefinitionType> serviceDefinition;
  private Map<String, PriceClassType> priceClass;

  /**
   * dataLists must not be null. Collectors.toMap throws IllegalStateException when two entries of
   * one list share an ID, so a response with duplicate IDs cannot be indexed.
   */
  public OrderReshopRSDataListIndex(DataListsType dataLists) {
    if (dataLists.getBaggageAllowanceList() != null) {
      baggageAllowance = dataLists.getBaggageAllowanceList().getBaggageAllowance()
          .stream()
          .collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()));
    }
    if (dataLists.getBaggageDisclosureList() != null) {
      baggageDisclosure = dataLists.getBaggageDisclosureList().getBaggageDisclosure()
          .stream()
          .collect(Collectors.toMap(BaggageDisclosureType::getBaggageDisclosureID, Function.identity()));
    }
    if (dataLists.getContactInfoList() != null) {
      contactInfo = dataLists.getContactInfoList().getContactInfo()
          .stream()
          .collect(Collectors.toMap(ContactInfoType::getContactInfoID, Function.identity()));
    }
    // Fare groups are the nested FareListType.FareGroup type, keyed by their FareGroupID.
    if (dataLists.getFareList() != null) {
      fareGroup = dataLists.getFareList().getFareGroup()
          .stream()
          .collect(Collectors.toMap(FareListType.FareGroup::getFareGroupID, Function.identity()));
    }
    if (dataLists.getOriginDestList() != null) {
      originDest = dataLists.getOriginDestList().getOriginDest()
          .stream()
          .collect(Collectors.toMap(OriginDestType::getOriginDestID, Function.identity()));
    }
    if (dataLists.getPaxJourneyList() != null) {
      paxJourney = dataLists.getPaxJourneyList().getPaxJourney()
          .stream()
          .collect(Collectors.toMap(PaxJourneyType::getPaxJourneyID, Function.identity()));
    }
    if (dataLists.getPaxList() != null) {
      pax = dataLists.getPaxList().getPax()
          .stream()
          .collect(Collectors.toMap(PaxType::getPaxID, Function.identity()));
    }
    if (dataLists.getPaxSegmentList() != null) {
      paxSegment = dataLists.getPaxSegmentList().getPaxSegment()
          .stream()
          .collect(Collectors.toMap(PaxSegmentType::getPaxSegmentID, Function.identity()));
    }
    if (dataLists.getServiceDefinitionList() != null) {
      serviceDefinition = dataLists.getServiceDefinitionList().getServiceDefinition()
          .stream()
          .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));
    }
    if (dataLists.getPriceClassList() != null) {
      priceClass = dataLists.getPriceClassList().getPriceClass()
          .stream()
          .collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()));
    }
  }

  /**
   * Returns null for an unknown ID, and throws NullPointerException when the response had no
   * baggage allowance list. Every other getter behaves the same way for its own list.
   */
  public BaggageAllowanceType getBaggageAllowance(String id) {
    return baggageAllowance.get(id);
  }

  /**
   * Unlike the other getters, this one has no "get" prefix, so callers must use it under this
   * name.
   */
  public BaggageDisclosureType baggageDisclosure(String id) {
    return baggageDisclosure.get(id);
  }

  public ContactInfoType getContactInfo(String id) {
    return contactInfo.get(id);
  }

  public FareListType.FareGroup getFareGroup(String id) {
    return fareGroup.get(id);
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

  public ServiceDefinitionType getServiceDefinition(String id) {
    return serviceDefinition.get(id);
  }

  public PriceClassType getPriceClass(String id) {
    return priceClass.get(id);
  }
}
