package com.zendanix.webservices.triprecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class CarbonCalculatorRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.triprecord.xml).
 */
public class CarbonCalculatorRQ {

    private BaseTripAttributes baseTripAttributes;
    private List<CarbonCalculatorRQ.Segment> segmentList = new ArrayList<>();

    public BaseTripAttributes getBaseTripAttributes() {
        return baseTripAttributes;
    }

    public void setBaseTripAttributes(BaseTripAttributes value) {
        baseTripAttributes = value;
    }

    public List<CarbonCalculatorRQ.Segment> getSegmentList() {
        return segmentList;
    }

    public void setSegmentList(List<CarbonCalculatorRQ.Segment> value) {
        segmentList = value;
    }

    public static class Segment {

        private CarbonCalculatorRQ.Segment.Flight flight;

        public CarbonCalculatorRQ.Segment.Flight getFlight() {
            return flight;
        }

        public void setFlight(CarbonCalculatorRQ.Segment.Flight value) {
            flight = value;
        }

        public static class Flight {

            private String arrivalAirport;
            private String departureAirport;
            private String airlineCode;
            private String equipmentType;

            public String getArrivalAirport() {
                return arrivalAirport;
            }

            public void setArrivalAirport(String value) {
                arrivalAirport = value;
            }

            public String getDepartureAirport() {
                return departureAirport;
            }

            public void setDepartureAirport(String value) {
                departureAirport = value;
            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(String value) {
                airlineCode = value;
            }

            public String getEquipmentType() {
                return equipmentType;
            }

            public void setEquipmentType(String value) {
                equipmentType = value;
            }
        }
    }
}
