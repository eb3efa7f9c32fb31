package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service enumeration class EnumSeatRowTypeBase, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public enum EnumSeatRowTypeBase {

    ROW_DOES_NOT_EXIST
}
