package com.evtavan.sabre.bfm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class BookFlightSegmentType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class BookFlightSegmentType {

    private BookFlightSegmentType.ArrivalAirport arrivalAirport;
    private String arrivalDateTime;
    private BookFlightSegmentType.DepartureAirport departureAirport;
    private String departureDateTime;
    private BookFlightSegmentType.DisclosureAirline disclosureAirline;
    private BigInteger elapsedTime;
    private List<ResponseEquipmentType> equipmentList = new ArrayList<>();
    private String flightNumber;
    private BookFlightSegmentType.MarketingAirline marketingAirline;
    private String marriageGrp;
    private BookFlightSegmentType.OperatingAirline operatingAirline;
    private String resBookDesigCode;
    private BookFlightSegmentType.StopAirports stopAirports;
    private BigInteger stopQuantity;
    private BookFlightSegmentType.TPAExtensions1 tpaExtensions1;

    public BookFlightSegmentType.ArrivalAirport getArrivalAirport() {
        return arrivalAirport;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public BookFlightSegmentType.DepartureAirport getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public BookFlightSegmentType.DisclosureAirline getDisclosureAirline() {
        return disclosureAirline;
    }

    public BigInteger getElapsedTime() {
        return elapsedTime;
    }

    public List<ResponseEquipmentType> getEquipmentList() {
        return equipmentList;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public BookFlightSegmentType.MarketingAirline getMarketingAirline() {
        return marketingAirline;
    }

    public String getMarriageGrp() {
        return marriageGrp;
    }

    public BookFlightSegmentType.OperatingAirline getOperatingAirline() {
        return operatingAirline;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public BookFlightSegmentType.StopAirports getStopAirports() {
        return stopAirports;
    }

    public BigInteger getStopQuantity() {
        return stopQuantity;
    }

    public BookFlightSegmentType.TPAExtensions1 getTPAExtensions1() {
        return tpaExtensions1;
    }

    public static class ArrivalAirport {

        private BookFlightSegmentType.ArrivalAirport.ResponseLocationType responseLocationType;
        private String terminalID;

        public BookFlightSegmentType.ArrivalAirport.ResponseLocationType getResponseLocationType() {
            return responseLocationType;
        }

        public String getTerminalID() {
            return terminalID;
        }

        public static class ResponseLocationType {

            private String locationCode;

            public String getLocationCode() {
                return locationCode;
            }
        }
    }

    public static class DepartureAirport {

        private BookFlightSegmentType.DepartureAirport.ResponseLocationType responseLocationType;
        private String terminalID;

        public BookFlightSegmentType.DepartureAirport.ResponseLocationType getResponseLocationType() {
            return responseLocationType;
        }

        public String getTerminalID() {
            return terminalID;
        }

        public static class ResponseLocationType {

            private String locationCode;

            public String getLocationCode() {
                return locationCode;
            }
        }
    }

    public static class DisclosureAirline {

        private String string;

        public String getString() {
            return string;
        }
    }

    public static class MarketingAirline {

        private CompanyIDAttributesGroup companyIDAttributesGroup;

        public CompanyIDAttributesGroup getCompanyIDAttributesGroup() {
            return companyIDAttributesGroup;
        }
    }

    public static class OperatingAirline {

        private CompanyNameType companyNameType;
        private String flightNumber;

        public CompanyNameType getCompanyNameType() {
            return companyNameType;
        }

        public String getFlightNumber() {
            return flightNumber;
        }
    }

    public static class StopAirports {

        private List<BookFlightSegmentType.StopAirports.StopAirport> stopAirportList = new ArrayList<>();

        public List<BookFlightSegmentType.StopAirports.StopAirport> getStopAirportList() {
            return stopAirportList;
        }

        public static class StopAirport {

            private String arrivalDateTime;
            private String departureDateTime;
            private int duration;
            private BookFlightSegmentType.StopAirports.StopAirport.ResponseLocationType responseLocationType;

            public String getArrivalDateTime() {
                return arrivalDateTime;
            }

            public String getDepartureDateTime() {
                return departureDateTime;
            }

            public int getDuration() {
                return duration;
            }

            public BookFlightSegmentType.StopAirports.StopAirport.ResponseLocationType getResponseLocationType() {
                return responseLocationType;
            }

            public static class ResponseLocationType {

                private String locationCode;

                public String getLocationCode() {
                    return locationCode;
                }
            }
        }
    }

    public static class TPAExtensions1 {

        private BookFlightSegmentType.TPAExtensions1.DataElement dataElement;
        private BookFlightSegmentType.TPAExtensions1.ETicket eTicket;

        public BookFlightSegmentType.TPAExtensions1.DataElement getDataElement() {
            return dataElement;
        }

        public BookFlightSegmentType.TPAExtensions1.ETicket getETicket() {
            return eTicket;
        }

        public static class DataElement {

            private Boolean subjectToGovernmentApproval;

            public Boolean getSubjectToGovernmentApproval() {
                return subjectToGovernmentApproval;
            }
        }

        public static class ETicket {

            private Boolean ind;

            public Boolean getInd() {
                return ind;
            }
        }
    }
}
