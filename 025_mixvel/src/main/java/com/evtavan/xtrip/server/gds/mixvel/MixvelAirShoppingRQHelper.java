/*
 * Assembles parts of a MixVel air-shopping request from the booking model and the GDS account
 * settings: cabin preferences, location codes, passengers, flight criteria, payload limits and
 * timeout attributes. CriteriaAccumulator collects carrier and connection preferences into one
 * ShoppingCriteriaType. It gives each distinct preference a numbered ID once and returns that same
 * ID on later requests, so several parts of the request can point to shared criteria without
 * duplicating them. The remaining methods are stateless static builders.
 */
package com.evtavan.xtrip.server.gds.mixvel;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.common.util.CollectionUtil;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierFlightType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ConnectionCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FlightCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ObjectNameCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PayloadRestrictionsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PrefLevelType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PreferenceFilterRE;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectionsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingRequestCabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.PaxType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.RequestType;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MixvelAirShoppingRQHelper {

    /**
     * Maps the booking class of service to the cabin name sent to MixVel. Premium business folds
     * into Business and premium first into First; null gives null, and any other enum value throws
     * a developer Xeption.
     */
    public static String getCabinTypeCode(ClassOfService classOfService) {
        if (classOfService == null) {
            return null;
        }
        switch (classOfService) {
            case ECONOMY: return "Economy";
            case PREMIUM: return "Premium Economy";
            case BUSINESS:
            case PREMIUM_BUSINESS: return "Business";
            case FIRST:
            case PREMIUM_FIRST: return "First";
            default:
                throw Xeption.forDeveloper("unexpected class of service {0}", classOfService);
        }
    }

    /**
     * Wraps a cabin code and a preference level in a new cabin element, setting both exactly as
     * given, null included.
     */
    public static ShoppingRequestCabinTypeType buildCabin(String cabinTypeCodeType,
            PreferenceFilterRE prefLevelCodeType) {
        ShoppingRequestCabinTypeType cabinType = new ShoppingRequestCabinTypeType();
        cabinType.setCabinTypeCode(cabinTypeCodeType);
        PrefLevelType prefLevel = new PrefLevelType();
        prefLevel.setPrefLevelCode(prefLevelCodeType);
        cabinType.setPrefLevel(prefLevel);
        return cabinType;
    }

    /**
     * True when the first character lies in the Cyrillic ranges А–Я or а–я; the value must be
     * non-empty, because charAt(0) is read without a length check.
     */
    private static boolean isTchCode(String value) {
        char c = value.charAt(0);
        return (c >= 'А' && c <= 'Я') || (c >= 'а' && c <= 'я');
    }

    /**
     * Uses the location's native code; a code starting with a Cyrillic letter is tagged with the
     * TCH standard, and any other code is left without a standard attribute.
     */
    public static LocationCodeType buildLocationCodeType(DictionaryReference<GeoLocation> locationRef) {
        LocationCodeType locationCodeType = new LocationCodeType();
        locationCodeType.setValue(MixvelHelper.getNativeCode(locationRef));
        if (isTchCode(locationCodeType.getValue())) {
            locationCodeType.setStandart("TCH");
        }
        return locationCodeType;
    }

    /**
     * Value object for one carrier preference: an equal airline set plus an equal flight number
     * make equal criteria, which lets CriteriaAccumulator reuse an existing ID.
     */
    private static class CarrierCriteria {
        private static final String ID_PREFIX = "Carrier-";

        private final Set<String> airlines;
        private final String flightNumber;

        public CarrierCriteria(Collection<String> airlines, String flightNumber) {
            // Copying into a HashSet makes equality ignore airline order and repeats, e.g.
            // airlines A, B and B, A, A give equal criteria.
            this.airlines = new HashSet<>(airlines);
            this.flightNumber = flightNumber;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CarrierCriteria that = (CarrierCriteria) o;
            return Objects.equals(airlines, that.airlines) &&
                    Objects.equals(flightNumber, that.flightNumber);
        }

        @Override
        public int hashCode() {
            return Objects.hash(airlines, flightNumber);
        }

        /**
         * Builds the criteria element with ID Carrier-idx. With a flight number it emits one
         * carrier entry, holding the airline taken by CollectionUtil.single from the set plus that
         * number; without one, it emits one entry per airline and no flight number.
         */
        public CarrierCriteriaType toCarrierCriteriaType(int idx) {
            CarrierCriteriaType result = new CarrierCriteriaType();
            result.setCarrierPrefID(getPrefId(idx));
            if (flightNumber != null) {
                CarrierFlightType carrier = toCarrierFlightType(CollectionUtil.single(airlines));
                carrier.getMarketingCarrierFlightNumberText().add(flightNumber);
                result.getCarrier().add(carrier);
            } else {
                airlines.stream()
                        .map(CarrierCriteria::toCarrierFlightType)
                        .forEach(result.getCarrier()::add);
            }
            return result;
        }

        private static CarrierFlightType toCarrierFlightType(String airline) {
            CarrierFlightType carrier = new CarrierFlightType();
            carrier.setAirlineDesigCode(airline);
            return carrier;
        }

        public String getPrefId(int idx) {
            return ID_PREFIX.concat(Integer.toString(idx));
        }
    }

    /**
     * Connection preference keyed only by skipConnected, so an accumulator holds at most two
     * distinct connection criteria.
     */
    private static class ConnectionCriteria {
        private static final String ID_PREFIX = "Connection-";

        private final boolean skipConnected;

        public ConnectionCriteria(boolean skipConnected) {
            this.skipConnected = skipConnected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ConnectionCriteria that = (ConnectionCriteria) o;
            return skipConnected == that.skipConnected;
        }

        @Override
        public int hashCode() {
            return Objects.hash(skipConnected);
        }

        /**
         * Airport changes are always allowed. skipConnected adds a maximum of zero connections;
         * otherwise no connection limit is set.
         */
        public ConnectionCriteriaType toConnectionCriteriaType(int idx) {
            ConnectionCriteriaType result = new ConnectionCriteriaType();
            result.setConnectionPrefID(getPrefId(idx));
            result.setAllowAirportChangeInd(Boolean.TRUE);
            if (skipConnected) {
                result.setMaximumConnectionQty(BigInteger.ZERO);
            }
            return result;
        }

        public String getPrefId(int idx) {
            return ID_PREFIX.concat(Integer.toString(idx));
        }
    }

    /**
     * Deduplicates carrier and connection preferences for one ShoppingCriteriaType, appending each
     * new distinct preference to it once. Separate maps keep separate counters, so carrier IDs and
     * connection IDs both start at 1.
     */
    public static class CriteriaAccumulator {

        private final ShoppingCriteriaType shoppingCriteria;

        private final Map<CarrierCriteria, Integer> carrierPrefs;

        private final Map<ConnectionCriteria, Integer> connectionPrefs;

        public CriteriaAccumulator(ShoppingCriteriaType shoppingCriteria) {
            this.shoppingCriteria = shoppingCriteria;
            this.carrierPrefs = new HashMap<>();
            this.connectionPrefs = new HashMap<>();
        }

        /**
         * Returns the ID of an equal earlier preference if there is one; otherwise numbers the new
         * one size+1. E.g. a first call with true gives Connection-1, a later false gives
         * Connection-2, and another true returns Connection-1 without adding anything.
         */
        public String accumulateConnectionCriteria(boolean skipConnected) {
            ConnectionCriteria pref = new ConnectionCriteria(skipConnected);
            Integer idx = connectionPrefs.get(pref);
            if (idx == null) {
                // Indices stay consecutive because entries are never removed from the map.
                idx = connectionPrefs.size() + 1;
                connectionPrefs.put(pref, idx);
                ConnectionCriteriaType connectionCriteria = pref.toConnectionCriteriaType(idx);
                shoppingCriteria.getConnectionCriteria().add(connectionCriteria);
            }
            return pref.getPrefId(idx);
        }

        /**
         * Same scheme for carriers: the first distinct airline set and flight number become
         * Carrier-1, the next Carrier-2, and a repeat returns the existing ID.
         */
        public String accumulateCarrierCriteria(Collection<String> airlines, String flightNumber) {
            CarrierCriteria pref = new CarrierCriteria(airlines, flightNumber);
            Integer idx = carrierPrefs.get(pref);
            if (idx == null) {
                idx = carrierPrefs.size() + 1;
                carrierPrefs.put(pref, idx);
                CarrierCriteriaType carrierCriteria = pref.toCarrierCriteriaType(idx);
                shoppingCriteria.getCarrierCriteria().add(carrierCriteria);
            }
            return pref.getPrefId(idx);
        }
    }

    /**
     * Passenger IDs are Pax- plus the given number, e.g. 1 gives Pax-1. For a code starting with
     * CHILD_, the last two characters are parsed as the age, so CHILD_12 gives 12 and the suffix
     * must be two digits. Plain CHILD gets age 3, and any other code gets no age.
     */
    public static PaxType buildPax(DictionaryReference<PassengerType> passengerTypeRef, int id) {
        PaxType pax = new PaxType();
        pax.setPaxID("Pax-".concat(String.valueOf(id)));
        String ptc = passengerTypeRef.getCode();
        if (ptc.startsWith("CHILD_")) {
            pax.setAgeMeasure(new BigInteger(ptc.substring(ptc.length() - 2)));
        } else if (ptc.equals("CHILD")) {
            pax.setAgeMeasure(new BigInteger("3"));
        }
        pax.setPTC(MixvelHelper.getPassengerTypeCode(passengerTypeRef));
        return pax;
    }

    public static FlightCriteriaType buildFlightCriteria() {
        FlightCriteriaType flightCriteria = new FlightCriteriaType();
        flightCriteria.setMixRBDInd(Boolean.TRUE);
        return flightCriteria;
    }

    /**
     * Adds a payload restriction only when a limit or the account's iteration count is configured;
     * with both null the request is left unchanged. The limit is widened to long, and the
     * iteration count becomes the selection set for OFFER objects.
     */
    public static void addPayloadRestrictions(RequestType request, MixvelGdsAccount gdsAccount, Integer limit) {
        Integer numberOfIterations = gdsAccount.getNumberOfIterations();
        if (limit != null || numberOfIterations != null) {
            PayloadRestrictionsType prt = new PayloadRestrictionsType();
            if (limit != null) {
                prt.setLimit((long) limit);
            }
            if (numberOfIterations != null) {
                prt.setObjectName(ObjectNameCodeType.OFFER);
                SelectionsType selections = new SelectionsType();
                selections.setSet(numberOfIterations);
                prt.setSelections(selections);
            }
            request.getPayloadRestrictions().add(prt);
        }
    }

    /**
     * Returns null when the account has no response-after-timeout value; otherwise it wraps that
     * value, converted to BigInteger, in a new attributes object.
     */
    public static IATAPayloadStandardAttributesType buildPayloadAttributes(MixvelGdsAccount gdsAccount) {
        Integer responseAfterTimeout = gdsAccount.getResponseAfterTimeout();
        if (responseAfterTimeout == null) {
            return null;
        }
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        payloadAttributes.setResponseAfterTimeout(BigInteger.valueOf(responseAfterTimeout));
        return payloadAttributes;
    }

}
