package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service enumeration class EnumSeatLocationTypeBase, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public enum EnumSeatLocationTypeBase {

    NO_SEAT_AT_THIS_LOCATION("NoSeatAtThisLocation");

    private final String value;

    EnumSeatLocationTypeBase(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }
}
