package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service enumeration class EnumSeatOccupationTypeBase, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public enum EnumSeatOccupationTypeBase {

    SEAT_IS_FREE("SeatIsFree"),
    NO_SEAT_HERE("NoSeatHere");

    private final String value;

    EnumSeatOccupationTypeBase(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }
}
