/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * One flight segment as read from a message. Every member has only a getter, so on an instance
 * made with new each getter returns null. Callers walking nested values must null-check each step.
 */
public class ListOfFlightSegmentType {
    /**
     * Key string for this segment, returned as stored; null when absent.
     */
    private String segmentKey;
    private MarketingCarrierFlightType marketingCarrier;
    /**
     * The operating carrier uses this class's own nested wrappers. The marketing carrier instead
     * uses MarketingCarrierFlightType, whose members are AirlineIDType and FlightNumber, so the
     * two carriers are read through different types.
     */
    private ListOfFlightSegmentType.OperatingCarrier operatingCarrier;
    private FlightDepartureType departure;
    private FlightArrivalType arrival;
    private ListOfFlightSegmentType.Equipment equipment;
    private FlightDetailType flightDetail;
    private FlightCOSCoreType classOfService;

    public String getSegmentKey() {
        return segmentKey;
    }

    public MarketingCarrierFlightType getMarketingCarrier() {
        return marketingCarrier;
    }

    public ListOfFlightSegmentType.OperatingCarrier getOperatingCarrier() {
        return operatingCarrier;
    }

    public FlightDepartureType getDeparture() {
        return departure;
    }

    public FlightArrivalType getArrival() {
        return arrival;
    }

    public ListOfFlightSegmentType.Equipment getEquipment() {
        return equipment;
    }

    public FlightDetailType getFlightDetail() {
        return flightDetail;
    }

    public FlightCOSCoreType getClassOfService() {
        return classOfService;
    }

    public static class Arrival {

        public static class Terminal {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class Departure {

        public static class Terminal {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Aircraft type of the segment. The code text sits one level down, so it is read as
     * getEquipment().getAircraftCode().getString(), and any of those three calls may return null.
     */
    public static class Equipment {
        private ListOfFlightSegmentType.Equipment.AircraftCode aircraftCode;

        public ListOfFlightSegmentType.Equipment.AircraftCode getAircraftCode() {
            return aircraftCode;
        }

        public static class AircraftCode {
            private String string;

            public String getString() {
                return string;
            }
        }
    }

    /**
     * Carrier that operates the segment. Its airline and flight number are each wrapped in a
     * nested class holding one string, read as getAirlineID().getString() and
     * getFlightNumber().getString(), with a null check before each getString.
     */
    public static class OperatingCarrier {
        private ListOfFlightSegmentType.OperatingCarrier.AirlineID airlineID;
        private ListOfFlightSegmentType.OperatingCarrier.FlightNumber flightNumber;

        public ListOfFlightSegmentType.OperatingCarrier.AirlineID getAirlineID() {
            return airlineID;
        }

        public ListOfFlightSegmentType.OperatingCarrier.FlightNumber getFlightNumber() {
            return flightNumber;
        }

        public static class AirlineID {
            private String string;

            public String getString() {
                return string;
            }
        }

        public static class FlightNumber {
            private String string;

            public String getString() {
                return string;
            }
        }
    }
}
