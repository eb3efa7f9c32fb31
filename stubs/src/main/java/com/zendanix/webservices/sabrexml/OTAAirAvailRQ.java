package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirAvailRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTAAirAvailRQ {

    private OTAAirAvailRQ.OptionalQualifiers optionalQualifiers;
    private OTAAirAvailRQ.OriginDestinationInformation originDestinationInformation;
    private boolean returnHostCommand;
    private String version;

    public OTAAirAvailRQ.OptionalQualifiers getOptionalQualifiers() {
        return optionalQualifiers;
    }

    public void setOptionalQualifiers(OTAAirAvailRQ.OptionalQualifiers value) {
        optionalQualifiers = value;
    }

    public OTAAirAvailRQ.OriginDestinationInformation getOriginDestinationInformation() {
        return originDestinationInformation;
    }

    public void setOriginDestinationInformation(OTAAirAvailRQ.OriginDestinationInformation value) {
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

        private OTAAirAvailRQ.OptionalQualifiers.AdditionalAvailability additionalAvailability;
        private OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers flightQualifiers;
        private OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers timeQualifiers;

        public OTAAirAvailRQ.OptionalQualifiers.AdditionalAvailability getAdditionalAvailability() {
            return additionalAvailability;
        }

        public void setAdditionalAvailability(OTAAirAvailRQ.OptionalQualifiers.AdditionalAvailability value) {
            additionalAvailability = value;
        }

        public OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers getFlightQualifiers() {
            return flightQualifiers;
        }

        public void setFlightQualifiers(OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers value) {
            flightQualifiers = value;
        }

        public OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers getTimeQualifiers() {
            return timeQualifiers;
        }

        public void setTimeQualifiers(OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers value) {
            timeQualifiers = value;
        }

        public static class AdditionalAvailability {

            private Boolean directAccess;
            private Boolean ind;

            public Boolean getDirectAccess() {
                return directAccess;
            }

            public void setDirectAccess(Boolean value) {
                directAccess = value;
            }

            public Boolean getInd() {
                return ind;
            }

            public void setInd(Boolean value) {
                ind = value;
            }
        }

        public static class FlightQualifiers {

            private Boolean directOnly;
            private OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs vendorPrefs;

            public Boolean getDirectOnly() {
                return directOnly;
            }

            public void setDirectOnly(Boolean value) {
                directOnly = value;
            }

            public OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs getVendorPrefs() {
                return vendorPrefs;
            }

            public void setVendorPrefs(OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs value) {
                vendorPrefs = value;
            }

            public static class VendorPrefs {

                private List<OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline> airlineList = new ArrayList<>();
                private Boolean directAccess;

                public List<OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline> getAirlineList() {
                    return airlineList;
                }

                public Boolean getDirectAccess() {
                    return directAccess;
                }

                public void setDirectAccess(Boolean value) {
                    directAccess = value;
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

            private OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers.DepartureTime departureTime;

            public OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers.DepartureTime getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers.DepartureTime value) {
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
        private String flightSegmentFlightNumber;
        private String flightSegmentOriginLocation;
        private String flightSegmentResBookDesigCode;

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

        public String getFlightSegmentFlightNumber() {
            return flightSegmentFlightNumber;
        }

        public void setFlightSegmentFlightNumber(String value) {
            flightSegmentFlightNumber = value;
        }

        public String getFlightSegmentOriginLocation() {
            return flightSegmentOriginLocation;
        }

        public void setFlightSegmentOriginLocation(String value) {
            flightSegmentOriginLocation = value;
        }

        public String getFlightSegmentResBookDesigCode() {
            return flightSegmentResBookDesigCode;
        }

        public void setFlightSegmentResBookDesigCode(String value) {
            flightSegmentResBookDesigCode = value;
        }
    }
}
