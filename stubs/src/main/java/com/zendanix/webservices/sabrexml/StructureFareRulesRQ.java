package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class StructureFareRulesRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class StructureFareRulesRQ {

    private List<StructureFareRulesRQ.OriginDestinationOption> airItineraryList = new ArrayList<>();
    private StructureFareRulesRQ.PriceRequestInformation priceRequestInformation;
    private String version;

    public List<StructureFareRulesRQ.OriginDestinationOption> getAirItineraryList() {
        return airItineraryList;
    }

    public void setAirItineraryList(List<StructureFareRulesRQ.OriginDestinationOption> value) {
        airItineraryList = value;
    }

    public StructureFareRulesRQ.PriceRequestInformation getPriceRequestInformation() {
        return priceRequestInformation;
    }

    public void setPriceRequestInformation(StructureFareRulesRQ.PriceRequestInformation value) {
        priceRequestInformation = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class OriginDestinationOption {

        private String flightSegmentArrivalAirport;
        private String flightSegmentArrivalDate;
        private String flightSegmentBookingDate;
        private String flightSegmentDepartureAirport;
        private String flightSegmentDepartureDate;
        private Short flightSegmentFlightNumber;
        private String flightSegmentRealReservationStatus;
        private String flightSegmentResBookDesigCode;
        private Short flightSegmentSegmentNumber;
        private String flightSegmentSegmentType;
        private StructureFareRulesRQ.OriginDestinationOption.MarketingAirline marketingAirline;
        private StructureFareRulesRQ.OriginDestinationOption.Marriage marriage;
        private List<StructureFareRulesRQ.OriginDestinationOption.PaxTypeInformation> paxTypeInformationList = new ArrayList<>();

        public String getFlightSegmentArrivalAirport() {
            return flightSegmentArrivalAirport;
        }

        public void setFlightSegmentArrivalAirport(String value) {
            flightSegmentArrivalAirport = value;
        }

        public String getFlightSegmentArrivalDate() {
            return flightSegmentArrivalDate;
        }

        public void setFlightSegmentArrivalDate(String value) {
            flightSegmentArrivalDate = value;
        }

        public String getFlightSegmentBookingDate() {
            return flightSegmentBookingDate;
        }

        public void setFlightSegmentBookingDate(String value) {
            flightSegmentBookingDate = value;
        }

        public String getFlightSegmentDepartureAirport() {
            return flightSegmentDepartureAirport;
        }

        public void setFlightSegmentDepartureAirport(String value) {
            flightSegmentDepartureAirport = value;
        }

        public String getFlightSegmentDepartureDate() {
            return flightSegmentDepartureDate;
        }

        public void setFlightSegmentDepartureDate(String value) {
            flightSegmentDepartureDate = value;
        }

        public Short getFlightSegmentFlightNumber() {
            return flightSegmentFlightNumber;
        }

        public void setFlightSegmentFlightNumber(Short value) {
            flightSegmentFlightNumber = value;
        }

        public String getFlightSegmentRealReservationStatus() {
            return flightSegmentRealReservationStatus;
        }

        public void setFlightSegmentRealReservationStatus(String value) {
            flightSegmentRealReservationStatus = value;
        }

        public String getFlightSegmentResBookDesigCode() {
            return flightSegmentResBookDesigCode;
        }

        public void setFlightSegmentResBookDesigCode(String value) {
            flightSegmentResBookDesigCode = value;
        }

        public Short getFlightSegmentSegmentNumber() {
            return flightSegmentSegmentNumber;
        }

        public void setFlightSegmentSegmentNumber(Short value) {
            flightSegmentSegmentNumber = value;
        }

        public String getFlightSegmentSegmentType() {
            return flightSegmentSegmentType;
        }

        public void setFlightSegmentSegmentType(String value) {
            flightSegmentSegmentType = value;
        }

        public StructureFareRulesRQ.OriginDestinationOption.MarketingAirline getMarketingAirline() {
            return marketingAirline;
        }

        public void setMarketingAirline(StructureFareRulesRQ.OriginDestinationOption.MarketingAirline value) {
            marketingAirline = value;
        }

        public StructureFareRulesRQ.OriginDestinationOption.Marriage getMarriage() {
            return marriage;
        }

        public void setMarriage(StructureFareRulesRQ.OriginDestinationOption.Marriage value) {
            marriage = value;
        }

        public List<StructureFareRulesRQ.OriginDestinationOption.PaxTypeInformation> getPaxTypeInformationList() {
            return paxTypeInformationList;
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

        public static class Marriage {

            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String value) {
                status = value;
            }
        }

        public static class PaxTypeInformation {

            private String fareBasisCode;
            private short fareComponentNumber;
            private String passengerType;

            public String getFareBasisCode() {
                return fareBasisCode;
            }

            public void setFareBasisCode(String value) {
                fareBasisCode = value;
            }

            public short getFareComponentNumber() {
                return fareComponentNumber;
            }

            public void setFareComponentNumber(short value) {
                fareComponentNumber = value;
            }

            public String getPassengerType() {
                return passengerType;
            }

            public void setPassengerType(String value) {
                passengerType = value;
            }
        }
    }

    public static class PriceRequestInformation {

        private String buyingDate;
        private List<StructureFareRulesRQ.PriceRequestInformation.PassengerType> passengerTypeList = new ArrayList<>();
        private StructureFareRulesRQ.PriceRequestInformation.ValidatingCarrier validatingCarrier;

        public String getBuyingDate() {
            return buyingDate;
        }

        public void setBuyingDate(String value) {
            buyingDate = value;
        }

        public List<StructureFareRulesRQ.PriceRequestInformation.PassengerType> getPassengerTypeList() {
            return passengerTypeList;
        }

        public void setPassengerTypeList(List<StructureFareRulesRQ.PriceRequestInformation.PassengerType> value) {
            passengerTypeList = value;
        }

        public StructureFareRulesRQ.PriceRequestInformation.ValidatingCarrier getValidatingCarrier() {
            return validatingCarrier;
        }

        public void setValidatingCarrier(StructureFareRulesRQ.PriceRequestInformation.ValidatingCarrier value) {
            validatingCarrier = value;
        }

        public static class PassengerType {

            private String code;
            private short count;

            public String getCode() {
                return code;
            }

            public void setCode(String value) {
                code = value;
            }

            public short getCount() {
                return count;
            }

            public void setCount(short value) {
                count = value;
            }
        }

        public static class ValidatingCarrier {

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
