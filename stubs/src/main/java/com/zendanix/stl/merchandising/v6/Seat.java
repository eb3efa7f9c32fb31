package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class Seat, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class Seat {

    private List<SeatFacilities1> facilityList = new ArrayList<>();
    private List<SeatLimitations1> limitationList = new ArrayList<>();
    private List<SeatLocation1> locationList = new ArrayList<>();
    private Boolean noInfantInd;
    private String number;
    private List<Seat.Occupation> occupationList = new ArrayList<>();
    private Boolean occupiedInd;
    private List<Offer> offerList = new ArrayList<>();

    public List<SeatFacilities1> getFacilityList() {
        return facilityList;
    }

    public List<SeatLimitations1> getLimitationList() {
        return limitationList;
    }

    public List<SeatLocation1> getLocationList() {
        return locationList;
    }

    public Boolean getNoInfantInd() {
        return noInfantInd;
    }

    public String getNumber() {
        return number;
    }

    public List<Seat.Occupation> getOccupationList() {
        return occupationList;
    }

    public Boolean getOccupiedInd() {
        return occupiedInd;
    }

    public List<Offer> getOfferList() {
        return offerList;
    }

    public static class Occupation {

        private Seat.Occupation.Detail detail;

        public Seat.Occupation.Detail getDetail() {
            return detail;
        }

        public static class Detail {

            private EnumSeatOccupationTypeBase enumSeatOccupationTypeBase;

            public EnumSeatOccupationTypeBase getEnumSeatOccupationTypeBase() {
                return enumSeatOccupationTypeBase;
            }
        }
    }
}
