package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirBookRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTAAirBookRQ {

    private List<OTAAirBookRQ.FlightSegment> originDestinationInformationList = new ArrayList<>();
    private Boolean returnHostCommand;
    private String version;

    public List<OTAAirBookRQ.FlightSegment> getOriginDestinationInformationList() {
        return originDestinationInformationList;
    }

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class FlightSegment {

        private String arrivalDateTime;
        private String departureDateTime;
        private String destinationLocation;
        private String flightNumber;
        private String marketingAirlineCode;
        private String marketingAirlineFlightNumber;
        private OTAAirBookRQ.FlightSegment.MarriageGrp marriageGrp;
        private OTAAirBookRQ.FlightSegment.OperatingAirline operatingAirline;
        private String originLocation;
        private String resBookDesigCode;
        private String status;
        private String numberInParty;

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

        public String getDestinationLocation() {
            return destinationLocation;
        }

        public void setDestinationLocation(String value) {
            destinationLocation = value;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String value) {
            flightNumber = value;
        }

        public String getMarketingAirlineCode() {
            return marketingAirlineCode;
        }

        public void setMarketingAirlineCode(String value) {
            marketingAirlineCode = value;
        }

        public String getMarketingAirlineFlightNumber() {
            return marketingAirlineFlightNumber;
        }

        public void setMarketingAirlineFlightNumber(String value) {
            marketingAirlineFlightNumber = value;
        }

        public OTAAirBookRQ.FlightSegment.MarriageGrp getMarriageGrp() {
            return marriageGrp;
        }

        public void setMarriageGrp(OTAAirBookRQ.FlightSegment.MarriageGrp value) {
            marriageGrp = value;
        }

        public OTAAirBookRQ.FlightSegment.OperatingAirline getOperatingAirline() {
            return operatingAirline;
        }

        public void setOperatingAirline(OTAAirBookRQ.FlightSegment.OperatingAirline value) {
            operatingAirline = value;
        }

        public String getOriginLocation() {
            return originLocation;
        }

        public void setOriginLocation(String value) {
            originLocation = value;
        }

        public String getResBookDesigCode() {
            return resBookDesigCode;
        }

        public void setResBookDesigCode(String value) {
            resBookDesigCode = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String value) {
            status = value;
        }

        public String getNumberInParty() {
            return numberInParty;
        }

        public void setNumberInParty(String value) {
            numberInParty = value;
        }

        public static class MarriageGrp {

            private boolean ind;

            public boolean getInd() {
                return ind;
            }

            public void setInd(boolean value) {
                ind = value;
            }
        }

        public static class OperatingAirline {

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
