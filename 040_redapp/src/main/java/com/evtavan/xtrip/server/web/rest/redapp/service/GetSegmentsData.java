/*
 * Gathers per-segment, per-traveller seat, fare basis and baggage data for a booking's applicable
 * air products, and car and seat data for its applicable rail products. The constructor does all
 * the work, air then rail, and the getters expose the live results. Within one reservation,
 * segments that compare equal under the comparators share the uid of the first one seen. Copies of
 * a flight carried by several travellers' products therefore merge into one entry keyed by that
 * uid, with one data entry per traveller. The reverse maps from segment to uid per reservation are
 * kept for callers.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRailTravellerData;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestTravellerData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class GetSegmentsData {
  private BookingFile bookingFile;
  //из заказа
  private List<Product> airProducts;
  private List<RailwayProduct> railProducts;
  //то, что вернем
  private Map<String, Map<String, RestTravellerData>> travellerAirSegmentsData = new HashMap<>();
  private Map<String, Map<String, RestRailTravellerData>> travellerRailSegmentsData = new HashMap<>();
  //обратные отображения, для выявления сегментов Reservaton в настоящем запросе
  private Map<Reservation, Map<Segment, String>> reservationAirSegments = new HashMap<>();
  private Map<String, Map<RailwaySegment, String>> reservationRailSegments = new HashMap<>();

  public GetSegmentsData(BookingFile bookingFile) {
    this.bookingFile = bookingFile;
    parseAirData();
    parseRailData();
  }

  /**
   * Orders by start date, departure code, arrival code, airline code, class of service ignoring
   * case, and flight number, then by airline locator through TextUtil. A result of 0 is what makes
   * the TreeMap treat two segments as one. The fields other than the locator are compared directly
   * and must be non-null.
   */
  private static int compareAirSegments(Segment s1, Segment s2) {
    int result = s1.getStartDate().compareTo(s2.getStartDate());
    if (result == 0) {
      result = s1.getDepartureLocation().getCode().compareTo(s2.getDepartureLocation().getCode());
      if (result == 0) {
        result = s1.getArriveLocation().getCode().compareTo(s2.getArriveLocation().getCode());
        if (result == 0) {
          result = s1.getAirline().getCode().compareTo(s2.getAirline().getCode());
          if (result == 0) {
            result = s1.getClassOfSvcCode().compareToIgnoreCase(s2.getClassOfSvcCode());
            if (result == 0) {
              result = s1.getFlightNo().compareTo(s2.getFlightNo());
              if (result == 0) {
                result = TextUtil.compare(s1.getAirlineLocator(), s2.getAirlineLocator(), true, true);
              }
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Orders by departure date, departure station, arrival station, train number, slot and arrival
   * date; the last three go through the null-tolerant TextUtil and MiscUtil helpers, while the
   * first three must be non-null.
   */
  private static int compareRailSegments(RailwaySegment s1, RailwaySegment s2) {
    int result = s1.getDepartureDate().compareTo(s2.getDepartureDate());
    if (result == 0) {
      result = s1.getDepartureStation().getCode().compareTo(s2.getDepartureStation().getCode());
      if (result == 0) {
        result = s1.getArriveStation().getCode().compareTo(s2.getArriveStation().getCode());
        if (result == 0) {
          result = TextUtil.compare(s1.getTrainNumber(), s2.getTrainNumber(), true, true);
          if (result == 0) {
            result = TextUtil.compare(s1.getSlot(), s2.getSlot(), true, true);
            if (result == 0) {
              result = MiscUtil.compare(s1.getArriveDate(), s2.getArriveDate(), true);
            }
          }
        }
      }
    }
    return result;
  }

  private void parseAirData() {
    // peek registers an empty TreeMap for every applicable reservation as the stream flows, and
    // collect ends the stream, so all maps exist before the forEach below reads them.
    airProducts = bookingFile.getReservations().stream()
        .filter(RestHelper::isApplicableReservation)
        .peek(r -> reservationAirSegments.put(r, new TreeMap<>(GetSegmentsData::compareAirSegments)))
        .flatMap(AirProductHelper::getAirProductsStream)
        .filter(RestHelper::isApplicableAirProduct)
        .collect(Collectors.toList());
    airProducts.forEach(
        p -> {
          // The product's reservation must be one of those registered above, since the lookup uses
          // the Reservation object itself as the key.
          Map<Segment, String> airSegments = reservationAirSegments.get(p.getReservation());
          Traveller traveller = p.getTraveller();
          AirProductHelper.getProductSegmentsStream(p)
              .filter(RestHelper::isApplicableAirSegment)
              .forEach(
                  s -> {
                    // The first equal segment seen supplies the uid, and later ones get that uid
                    // back. For example, travellers A and B with separate products on the same
                    // flight both map to uid U, giving U -> {A, B}.
                    String segmentUid = airSegments.computeIfAbsent(s, BaseIdentity::getUid);
                    Map<String, RestTravellerData> segmentData = travellerAirSegmentsData
                        .computeIfAbsent(segmentUid, key -> new HashMap<>());
                    RestTravellerData data = new RestTravellerData();
                    data.setSeat(s.getSeatNo());
                    data.setFarebasis(s.getFareBasis());
                    data.setBaggage(convertLuggageInfo2Rest(s.getLuggageInfo()));
                    // putIfAbsent keeps the first data when the same traveller meets the same
                    // merged segment twice.
                    segmentData.putIfAbsent(traveller.getUid(), data);
                  }
              );
        }
    );
  }

  private void parseRailData() {
    // Like the air pass, but every product of each reservation is scanned and the railway ones are
    // kept and cast; reservations are keyed by uid here.
    railProducts = bookingFile.getReservations().stream()
        .filter(RestHelper::isApplicableReservation)
        .peek(r -> reservationRailSegments.put(r.getUid(), new TreeMap<>(GetSegmentsData::compareRailSegments)))
        .flatMap(r -> r.getProducts().stream())
        .filter(RestHelper::isRailwayProduct)
        .map(p -> (RailwayProduct) p)
        .filter(RestHelper::isApplicableRailProduct)
        .collect(Collectors.toList());
    railProducts.forEach(
        p -> p.getSegments().stream()
            .filter(RestHelper::isApplicableRailSegment)
            .forEach(
                railSegment -> {
                  Map<RailwaySegment, String> railSegments = reservationRailSegments.get(p.getReservation().getUid());
                  String segmentUid = railSegments.computeIfAbsent(railSegment, BaseIdentity::getUid);
                  Map<String, RestRailTravellerData> segmentData = travellerRailSegmentsData
                      .computeIfAbsent(segmentUid, key -> new HashMap<>());
                  // Every passenger of the product receives identical car and seat values, since
                  // they come from the segment, not the passenger.
                  p.getPassengers().forEach(
                      passenger -> {
                        RestRailTravellerData data = new RestRailTravellerData();
                        data.setCar(railSegment.getCarriageNumber());
                        // All places of the segment are joined, so places "12" and "14" become
                        // "12, 14".
                        data.setSeat(railSegment.getPlaces().stream().collect(Collectors.joining(", ")));
                        segmentData.putIfAbsent(passenger.getUid(), data);
                      }
                  );
                }
            )
    );
  }

  /**
   * Null info gives null and a nil flag gives "NIL". Otherwise quantity and unit code are
   * concatenated with no separator, for example 2 and "KG" give "2KG". When both are missing the
   * result is null, not an empty string.
   */
  private String convertLuggageInfo2Rest(LuggageInfo luggageInfo) {
    if (luggageInfo == null) {
      return null;
    }
    if (luggageInfo.isNil()) {
      return "NIL";
    }
    Optional<String> optQuantity = Optional.ofNullable(luggageInfo.getQuantity()).map(Object::toString);
    Optional<String> optUnit = Optional.ofNullable(luggageInfo.getUnit()).map(DictionaryReference::getCode);
    String baggage = optQuantity.orElse("") + optUnit.orElse("");
    return baggage.isEmpty() ? null : baggage;
  }

  /**
   * This and the other getters return the live fields, so caller changes show up in this object.
   */
  public List<Product> getAirProducts() {
    return airProducts;
  }

  public Map<String, Map<String, RestTravellerData>> getTravellerAirSegmentsData() {
    return travellerAirSegmentsData;
  }

  public List<RailwayProduct> getRailProducts() {
    return railProducts;
  }

  public Map<String, Map<String, RestRailTravellerData>> getTravellerRailSegmentsData() {
    return travellerRailSegmentsData;
  }

  public Map<Reservation, Map<Segment, String>> getReservationAirSegments() {
    return reservationAirSegments;
  }

  public Map<String, Map<RailwaySegment, String>> getReservationRailSegments() {
    return reservationRailSegments;
  }
}
