/*
 * Holds a schedule request as a tree of plain getter and setter beans: a root with origin and
 * destination data, optional flight, time and extra-availability qualifiers, a host-command flag
 * and a version string. Every nested object starts as null and must be built and set by the
 * caller, except the airline list, which starts empty, has no setter and is filled by adding to
 * the list its getter returns.
 */
package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirScheduleRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTAAirScheduleRQ {

    private OTAAirScheduleRQ.OptionalQualifiers optionalQualifiers;
    private OTAAirScheduleRQ.OriginDestinationInformation originDestinationInformation;
    private boolean returnHostCommand;
    private String version;

    public OTAAirScheduleRQ.OptionalQualifiers getOptionalQualifiers() {
        return optionalQualifiers;
    }

    public void setOptionalQualifiers(OTAAirScheduleRQ.OptionalQualifiers value) {
        optionalQualifiers = value;
    }

    public OTAAirScheduleRQ.OriginDestinationInformation getOriginDestinationInformation() {
        return originDestinationInformation;
    }

    public void setOriginDestinationInformation(OTAAirScheduleRQ.OriginDestinationInformation value) {
        originDestinationInformation = value;
    }

    public boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class OptionalQualifiers {

        private OTAAirScheduleRQ.OptionalQualifiers.AdditionalAvailability additionalAvailability;
        private OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers flightQualifiers;
        private OTAAirScheduleRQ.OptionalQualifiers.TimeQualifiers timeQualifiers;

        public OTAAirScheduleRQ.OptionalQualifiers.AdditionalAvailability getAdditionalAvailability() {
            return additionalAvailability;
        }

        public void setAdditionalAvailability(OTAAirScheduleRQ.OptionalQualifiers.AdditionalAvailability value) {
            additionalAvailability = value;
        }

        public OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers getFlightQualifiers() {
            return flightQualifiers;
        }

        public void setFlightQualifiers(OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers value) {
            flightQualifiers = value;
        }

        public OTAAirScheduleRQ.OptionalQualifiers.TimeQualifiers getTimeQualifiers() {
            return timeQualifiers;
        }

        public void setTimeQualifiers(OTAAirScheduleRQ.OptionalQualifiers.TimeQualifiers value) {
            timeQualifiers = value;
        }

        public static class AdditionalAvailability {

            private boolean ind;

            public boolean getInd() {
                return ind;
            }

            public void setInd(boolean value) {
                ind = value;
            }
        }

        public static class FlightQualifiers {

            private boolean directOnly;
            private boolean extendedSearch;
            private OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs vendorPrefs;

            public boolean getDirectOnly() {
                return directOnly;
            }

            public void setDirectOnly(boolean value) {
                directOnly = value;
            }

            public boolean getExtendedSearch() {
                return extendedSearch;
            }

            public void setExtendedSearch(boolean value) {
                extendedSearch = value;
            }

            public OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs getVendorPrefs() {
                return vendorPrefs;
            }

            public void setVendorPrefs(OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs value) {
                vendorPrefs = value;
            }

            public static class VendorPrefs {

                private List<OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline> airlineList = new ArrayList<>();

                public List<OTAAirScheduleRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline> getAirlineList() {
                    return airlineList;
                }

                public static class Airline {

                    private String code;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String value) {
                        code = value;
                    }
                }
            }
        }

        public static class TimeQualifiers {

            private OTAAirScheduleRQ.OptionalQualifiers.TimeQualifiers.DepartureTime departureTime;

            public OTAAirScheduleRQ.OptionalQualifiers.TimeQualifiers.DepartureTime getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(OTAAirScheduleRQ.OptionalQualifiers.TimeQualifiers.DepartureTime value) {
                departureTime = value;
            }

            public static class DepartureTime {

                private String windowAfter;
                private String windowBefore;

                public String getWindowAfter() {
                    return windowAfter;
                }

                public void setWindowAfter(String value) {
                    windowAfter = value;
                }

                public String getWindowBefore() {
                    return windowBefore;
                }

                public void setWindowBefore(String value) {
                    windowBefore = value;
                }
            }
        }
    }

    public static class OriginDestinationInformation {

        private String flightSegmentDepartureDateTime;
        private String flightSegmentDestinationLocation;
        private String flightSegmentOriginLocation;

        public String getFlightSegmentDepartureDateTime() {
            return flightSegmentDepartureDateTime;
        }

        public void setFlightSegmentDepartureDateTime(String value) {
            flightSegmentDepartureDateTime = value;
        }

        public String getFlightSegmentDestinationLocation() {
            return flightSegmentDestinationLocation;
        }

        public void setFlightSegmentDestinationLocation(String value) {
            flightSegmentDestinationLocation = value;
        }

        public String getFlightSegmentOriginLocation() {
            return flightSegmentOriginLocation;
        }

        public void setFlightSegmentOriginLocation(String value) {
            flightSegmentOriginLocation = value;
        }
    }
}
