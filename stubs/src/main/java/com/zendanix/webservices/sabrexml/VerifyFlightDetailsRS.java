package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class VerifyFlightDetailsRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class VerifyFlightDetailsRS {

    private ApplicationResults applicationResults;
    private VerifyFlightDetailsRS.OriginDestinationOptions originDestinationOptions;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public VerifyFlightDetailsRS.OriginDestinationOptions getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public void setOriginDestinationOptions(VerifyFlightDetailsRS.OriginDestinationOptions value) {
        originDestinationOptions = value;
    }

    public static class OriginDestinationOptions {

        private List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption> originDestinationOptionList = new ArrayList<>();

        public List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption> getOriginDestinationOptionList() {
            return originDestinationOptionList;
        }

        public static class OriginDestinationOption {

            private List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> flightSegmentList = new ArrayList<>();

            public List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> getFlightSegmentList() {
                return flightSegmentList;
            }

            public static class FlightSegment {

                private String airMilesFlown;
                private String arrivalDateTime;
                private String departureDateTime;
                private VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation destinationLocation;
                private String flightNumber;
                private VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.MarketingAirline marketingAirline;
                private VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OriginLocation originLocation;

                public String getAirMilesFlown() {
                    return airMilesFlown;
                }

                public String getArrivalDateTime() {
                    return arrivalDateTime;
                }

                public void setArrivalDateTime(String value) {
                    arrivalDateTime = value;
                }

                public String getDepartureDateTime() {
                    return departureDateTime;
                }

                public void setDepartureDateTime(String value) {
                    departureDateTime = value;
                }

                public VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation getDestinationLocation() {
                    return destinationLocation;
                }

                public void setDestinationLocation(VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation value) {
                    destinationLocation = value;
                }

                public String getFlightNumber() {
                    return flightNumber;
                }

                public VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.MarketingAirline getMarketingAirline() {
                    return marketingAirline;
                }

                public VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OriginLocation getOriginLocation() {
                    return originLocation;
                }

                public void setOriginLocation(VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OriginLocation value) {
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
}
