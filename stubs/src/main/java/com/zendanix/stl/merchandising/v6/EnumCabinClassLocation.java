package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service enumeration class EnumCabinClassLocation, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public enum EnumCabinClassLocation {

    MAINDECK, UPPERDECK, LOWERDECK
}
