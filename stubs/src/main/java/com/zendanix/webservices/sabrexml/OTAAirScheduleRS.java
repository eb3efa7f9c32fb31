package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirScheduleRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTAAirScheduleRS {

    private ApplicationResults applicationResults;
    private OTAAirScheduleRS.OriginDestinationOptions originDestinationOptions;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public OTAAirScheduleRS.OriginDestinationOptions getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public static class OriginDestinationOptions {

        private String destinationTimeZone;
        private List<OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption> originDestinationOptionList = new ArrayList<>();
        private String originTimeZone;
        private String timeZoneDifference;

        public String getDestinationTimeZone() {
            return destinationTimeZone;
        }

        public List<OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption> getOriginDestinationOptionList() {
            return originDestinationOptionList;
        }

        public String getOriginTimeZone() {
            return originTimeZone;
        }

        public String getTimeZoneDifference() {
            return timeZoneDifference;
        }

        public static class OriginDestinationOption {

            private List<OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> flightSegmentList = new ArrayList<>();

            public List<OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> getFlightSegmentList() {
                return flightSegmentList;
            }

            public static class FlightSegment {

                private String arrivalDateTime;
                private List<OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.BookingClassAvail> bookingClassAvailList = new ArrayList<>();
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation daysOfOperation;
                private String departureDateTime;
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation destinationLocation;
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DisclosureAirline disclosureAirline;
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.Equipment equipment;
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.FlightDetails flightDetails;
                private String flightNumber;
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.MarketingAirline marketingAirline;
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OperatingAirline operatingAirline;
                private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OriginLocation originLocation;

                public String getArrivalDateTime() {
                    return arrivalDateTime;
                }

                public List<OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.BookingClassAvail> getBookingClassAvailList() {
                    return bookingClassAvailList;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation getDaysOfOperation() {
                    return daysOfOperation;
                }

                public String getDepartureDateTime() {
                    return departureDateTime;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation getDestinationLocation() {
                    return destinationLocation;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DisclosureAirline getDisclosureAirline() {
                    return disclosureAirline;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.Equipment getEquipment() {
                    return equipment;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.FlightDetails getFlightDetails() {
                    return flightDetails;
                }

                public String getFlightNumber() {
                    return flightNumber;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.MarketingAirline getMarketingAirline() {
                    return marketingAirline;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OperatingAirline getOperatingAirline() {
                    return operatingAirline;
                }

                public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.OriginLocation getOriginLocation() {
                    return originLocation;
                }

                public static class BookingClassAvail {

                    private String resBookDesigCode;

                    public String getResBookDesigCode() {
                        return resBookDesigCode;
                    }
                }

                public static class DaysOfOperation {

                    private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation.OperationSchedule operationSchedule;

                    public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation.OperationSchedule getOperationSchedule() {
                        return operationSchedule;
                    }

                    public static class OperationSchedule {

                        private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation.OperationSchedule.OperationTimes operationTimes;

                        public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation.OperationSchedule.OperationTimes getOperationTimes() {
                            return operationTimes;
                        }

                        public static class OperationTimes {

                            private OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation.OperationSchedule.OperationTimes.OperationTime operationTime;

                            public OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation.OperationSchedule.OperationTimes.OperationTime getOperationTime() {
                                return operationTime;
                            }

                            public static class OperationTime {

                                private Boolean fri;
                                private Boolean mon;
                                private Boolean sat;
                                private Boolean sun;
                                private Boolean thur;
                                private Boolean tue;
                                private Boolean weds;

                                public Boolean getFri() {
                                    return fri;
                                }

                                public Boolean getMon() {
                                    return mon;
                                }

                                public Boolean getSat() {
                                    return sat;
                                }

                                public Boolean getSun() {
                                    return sun;
                                }

                                public Boolean getThur() {
                                    return thur;
                                }

                                public Boolean getTue() {
                                    return tue;
                                }

                                public Boolean getWeds() {
                                    return weds;
                                }
                            }
                        }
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

                public static class FlightDetails {

                    private String discontinueDate;
                    private String effectiveDate;

                    public String getDiscontinueDate() {
                        return discontinueDate;
                    }

                    public String getEffectiveDate() {
                        return effectiveDate;
                    }
                }

                public static class MarketingAirline {

                    private String code;

                    public String getCode() {
                        return code;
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
