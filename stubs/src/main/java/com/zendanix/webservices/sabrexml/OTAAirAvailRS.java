package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirAvailRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTAAirAvailRS {

    private ApplicationResults applicationResults;
    private OTAAirAvailRS.OriginDestinationOptions originDestinationOptions;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public OTAAirAvailRS.OriginDestinationOptions getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public static class OriginDestinationOptions {

        private List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption> originDestinationOptionList = new ArrayList<>();

        public List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption> getOriginDestinationOptionList() {
            return originDestinationOptionList;
        }

        public static class OriginDestinationOption {

            private List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> flightSegmentList = new ArrayList<>();

            public List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> getFlightSegmentList() {
                return flightSegmentList;
            }

            public static class FlightSegment {

                private String arrivalDateTime;
                private List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.BookingClassAvail> bookingClassAvailList = new ArrayList<>();
                private String departureDateTime;
                private OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation destinationLocation;
                private OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DisclosureAirline disclosureAirline;
                private OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.Equipment equipment;
                private String flightNumber;
                private OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.MarketingAirline marketingAirline;
                private List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.Meal> mealList = new ArrayList<>();
                private OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OperatingAirline operatingAirline;
                private OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OriginLocation originLocation;
                private String stopQuantity;

                public String getArrivalDateTime() {
                    return arrivalDateTime;
                }

                public List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.BookingClassAvail> getBookingClassAvailList() {
                    return bookingClassAvailList;
                }

                public String getDepartureDateTime() {
                    return departureDateTime;
                }

                public OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation getDestinationLocation() {
                    return destinationLocation;
                }

                public OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DisclosureAirline getDisclosureAirline() {
                    return disclosureAirline;
                }

                public OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.Equipment getEquipment() {
                    return equipment;
                }

                public String getFlightNumber() {
                    return flightNumber;
                }

                public OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.MarketingAirline getMarketingAirline() {
                    return marketingAirline;
                }

                public List<OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.Meal> getMealList() {
                    return mealList;
                }

                public OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OperatingAirline getOperatingAirline() {
                    return operatingAirline;
                }

                public OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OriginLocation getOriginLocation() {
                    return originLocation;
                }

                public String getStopQuantity() {
                    return stopQuantity;
                }

                public static class BookingClassAvail {

                    private String availability;
                    private String resBookDesigCode;

                    public String getAvailability() {
                        return availability;
                    }

                    public String getResBookDesigCode() {
                        return resBookDesigCode;
                    }
                }

                public static class DestinationLocation {

                    private String locationCode;

                    public String getLocationCode() {
                        return locationCode;
                    }
                }

                public static class DisclosureAirline {

                    private List<String> textList = new ArrayList<>();

                    public List<String> getTextList() {
                        return textList;
                    }
                }

                public static class Equipment {

                    private String airEquipType;

                    public String getAirEquipType() {
                        return airEquipType;
                    }
                }

                public static class MarketingAirline {

                    private String code;

                    public String getCode() {
                        return code;
                    }
                }

                public static class Meal {

                    private String mealCode;

                    public String getMealCode() {
                        return mealCode;
                    }
                }

                public static class OperatingAirline {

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
                }
            }
        }
    }
}
