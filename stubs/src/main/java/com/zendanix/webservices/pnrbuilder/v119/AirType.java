package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AirType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class AirType {

    private String actionCode;
    private String airMilesFlown;
    private String airlineRefId;
    private String arrivalAirport;
    private String arrivalDateTime;
    private String arrivalTerminalCode;
    private String departureAirport;
    private String departureDateTime;
    private String departureTerminalCode;
    private AirType.DisclosureCarrier disclosureCarrier;
    private String elapsedTime;
    private String equipmentType;
    private String flightNumber;
    private List<AirType.HiddenStop> hiddenStopList = new ArrayList<>();
    private String marketingAirlineCode;
    private List<AirType.Meal> mealList = new ArrayList<>();
    private BigInteger numberInParty;
    private String operatingAirlineCode;
    private AirType.OperatingAirlinePricing operatingAirlinePricing;
    private String operatingAirlineShortName;
    private String resBookDesigCode;
    private Short sequence;
    private String stopQuantity;
    private String updatedArrivalTime;
    private String updatedDepartureDate;
    private String updatedDepartureTime;

    public String getActionCode() {
        return actionCode;
    }

    public String getAirMilesFlown() {
        return airMilesFlown;
    }

    public String getAirlineRefId() {
        return airlineRefId;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalTerminalCode() {
        return arrivalTerminalCode;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDepartureTerminalCode() {
        return departureTerminalCode;
    }

    public AirType.DisclosureCarrier getDisclosureCarrier() {
        return disclosureCarrier;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public List<AirType.HiddenStop> getHiddenStopList() {
        return hiddenStopList;
    }

    public String getMarketingAirlineCode() {
        return marketingAirlineCode;
    }

    public List<AirType.Meal> getMealList() {
        return mealList;
    }

    public BigInteger getNumberInParty() {
        return numberInParty;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public AirType.OperatingAirlinePricing getOperatingAirlinePricing() {
        return operatingAirlinePricing;
    }

    public String getOperatingAirlineShortName() {
        return operatingAirlineShortName;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public Short getSequence() {
        return sequence;
    }

    public String getStopQuantity() {
        return stopQuantity;
    }

    public String getUpdatedArrivalTime() {
        return updatedArrivalTime;
    }

    public String getUpdatedDepartureDate() {
        return updatedDepartureDate;
    }

    public String getUpdatedDepartureTime() {
        return updatedDepartureTime;
    }

    public static class DisclosureCarrier {

        private String banner;
        private String code;

        public String getBanner() {
            return banner;
        }

        public String getCode() {
            return code;
        }
    }

    public static class HiddenStop {

        private String airport;
        private String arrivalDateTime;
        private String departureDateTime;

        public String getAirport() {
            return airport;
        }

        public String getArrivalDateTime() {
            return arrivalDateTime;
        }

        public String getDepartureDateTime() {
            return departureDateTime;
        }
    }

    public static class Meal {

        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class OperatingAirlinePricing {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
