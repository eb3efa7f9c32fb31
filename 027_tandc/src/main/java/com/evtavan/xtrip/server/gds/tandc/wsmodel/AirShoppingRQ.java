/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Outgoing shopping request with setters only; each part stays null until set, and none of them
 * can be read back through this class.
 */
public class AirShoppingRQ {
    private ShoppingResponseIDType coreQueryShoppingResponseID;
    private AirShopReqMetadataType metadata;
    private AirShopReqParamsType parameters;
    /**
     * The query's origin-destination list lives inside the AirShopReqAttributeQueryType object
     * passed here, not in this class.
     */
    private AirShopReqAttributeQueryType coreQueryOriginDestinations;
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    /**
     * Passengers go in through a DataLists wrapper, whose inner PassengerList must itself be set
     * before getPassengerList can be called on it.
     */
    private AirShoppingRQ.DataLists dataLists;
    private AirShoppingRQ.Preference preference;
    private AirShoppingRQ.Qualifier qualifier;

    public void setCoreQueryShoppingResponseID(ShoppingResponseIDType coreQueryShoppingResponseID) {
        this.coreQueryShoppingResponseID = coreQueryShoppingResponseID;
    }

    public void setMetadata(AirShopReqMetadataType metadata) {
        this.metadata = metadata;
    }

    public void setParameters(AirShopReqParamsType parameters) {
        this.parameters = parameters;
    }

    public void setCoreQueryOriginDestinations(AirShopReqAttributeQueryType coreQueryOriginDestinations) {
        this.coreQueryOriginDestinations = coreQueryOriginDestinations;
    }

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    public void setDataLists(AirShoppingRQ.DataLists dataLists) {
        this.dataLists = dataLists;
    }

    public void setPreference(AirShoppingRQ.Preference preference) {
        this.preference = preference;
    }

    public void setQualifier(AirShoppingRQ.Qualifier qualifier) {
        this.qualifier = qualifier;
    }

    public static class DataLists {
        private AirShoppingRQ.DataLists.PassengerList passengerList;

        public void setPassengerList(AirShoppingRQ.DataLists.PassengerList passengerList) {
            this.passengerList = passengerList;
        }

        public static class PassengerList {
            /**
             * Created empty, so passengers are appended to the returned live list.
             */
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }
    }

    /**
     * Airline, cabin and flight preferences are independent setters; any of them may be left null.
     */
    public static class Preference {
        private AirlinePreferencesType airlinePreferences;
        private CabinPreferencesType cabinPreferences;
        private FlightPreferencesType flightPreferences;

        public void setAirlinePreferences(AirlinePreferencesType airlinePreferences) {
            this.airlinePreferences = airlinePreferences;
        }

        public void setCabinPreferences(CabinPreferencesType cabinPreferences) {
            this.cabinPreferences = cabinPreferences;
        }

        public void setFlightPreferences(FlightPreferencesType flightPreferences) {
            this.flightPreferences = flightPreferences;
        }
    }

    /**
     * Wraps a single special-fare qualifier, so a request with no special fares can leave the
     * qualifier null.
     */
    public static class Qualifier {
        private FareQualifierType specialFareQualifiers;

        public void setSpecialFareQualifiers(FareQualifierType specialFareQualifiers) {
            this.specialFareQualifiers = specialFareQualifiers;
        }
    }
}
