package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service enumeration class EnumSeatLimitationsTypeBase, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public enum EnumSeatLimitationsTypeBase {

    SEAT_TO_BE_LEFT_VACANT_OFFERED_LAST("SeatToBeLeftVacantOfferedLast"),
    SEAT_NOT_SUITABLE_FOR_CHILD("SeatNotSuitableForChild");

    private final String value;

    EnumSeatLimitationsTypeBase(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }
}
