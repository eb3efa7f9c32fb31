/*
 * Indexes the data lists of an order view response by their IDs, so that references found
 * elsewhere in the response can be resolved with a map lookup. A map is built for each of the
 * seven lists that is present. The field for an absent list stays null, so that list's getter
 * throws instead of returning null.
 */
package com.evtavan.xtrip.server.gds.sundc;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ContactInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceDefinitionType;

public class OrderViewRsDataListsIndex {
  private Map<String, BaggageAllowanceType> baggageAllowance;
  private Map<String, ContactInfoType> contactInfo;
  private Map<String, OriginDestType> originDest;
  private Map<String, PaxJourneyType> paxJourney;
  private Map<String, PaxType> pax;
  private Map<String, PaxSegmentType> paxSegment;
  private Map<String, ServiceDefinitionType> serviceDefinition;

  /**
   * dataLists must not be null, and Collectors.toMap throws IllegalStateException if two entries
   * of one list share an ID.
   */
  public OrderViewRsDataListsIndex(DataListsType dataLists) {
    // When the response has no baggage allowance list, the map is left null rather than empty.
    if (dataLists.getBaggageAllowanceList() != null) {
      baggageAllowance = dataLists.getBaggageAllowanceList().getBaggageAllowance()
          .stream()
          .collect(Collectors.toMap(BaggageAllowanceType::getBaggageAllowanceID, Function.identity()));
    }
    if (dataLists.getContactInfoList() != null) {
      contactInfo = dataLists.getContactInfoList().getContactInfo()
          .stream()
          .collect(Collectors.toMap(ContactInfoType::getContactInfoID, Function.identity()));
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
  }

  /**
   * Returns null for an unknown ID, and throws NullPointerException when the list was absent from
   * the response; the other getters follow the same rule for their lists.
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

  public ServiceDefinitionType getServiceDefinition(String id) {
    return serviceDefinition.get(id);
  }
}
