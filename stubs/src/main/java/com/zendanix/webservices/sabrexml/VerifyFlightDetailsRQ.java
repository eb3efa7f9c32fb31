package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class VerifyFlightDetailsRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class VerifyFlightDetailsRQ {

    private VerifyFlightDetailsRQ.OriginDestinationInformation originDestinationInformation;
    private String version;

    public VerifyFlightDetailsRQ.OriginDestinationInformation getOriginDestinationInformation() {
        return originDestinationInformation;
    }

    public void setOriginDestinationInformation(VerifyFlightDetailsRQ.OriginDestinationInformation value) {
        originDestinationInformation = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class OriginDestinationInformation {

        private VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment flightSegment;

        public VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment getFlightSegment() {
            return flightSegment;
        }

        public void setFlightSegment(VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment value) {
            flightSegment = value;
        }

        public static class FlightSegment {

            private String departureDateTime;
            private VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.DestinationLocation destinationLocation;
            private String flightNumber;
            private VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.MarketingAirline marketingAirline;
            private VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.OriginLocation originLocation;

            public String getDepartureDateTime() {
                return departureDateTime;
            }

            public void setDepartureDateTime(String value) {
                departureDateTime = value;
            }

            public VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.DestinationLocation getDestinationLocation() {
                return destinationLocation;
            }

            public void setDestinationLocation(VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.DestinationLocation value) {
                destinationLocation = value;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public void setFlightNumber(String value) {
                flightNumber = value;
            }

            public VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.MarketingAirline getMarketingAirline() {
                return marketingAirline;
            }

            public void setMarketingAirline(VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.MarketingAirline value) {
                marketingAirline = value;
            }

            public VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.OriginLocation getOriginLocation() {
                return originLocation;
            }

            public void setOriginLocation(VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.OriginLocation value) {
                originLocation = value;
            }

            public static class DestinationLocation {

                private String locationCode;

                public String getLocationCode() {
                    return locationCode;
                }

                public void setLocationCode(String value) {
                    locationCode = value;
                }
            }

            public static class MarketingAirline {

                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String value) {
                    code = value;
                }
            }

            public static class OriginLocation {

                private String locationCode;

                public String getLocationCode() {
                    return locationCode;
                }

                public void setLocationCode(String value) {
                    locationCode = value;
                }
            }
        }
    }
}
