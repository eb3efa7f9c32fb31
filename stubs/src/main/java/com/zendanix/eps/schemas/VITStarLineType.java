package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service enumeration class VITStarLineType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public enum VITStarLineType {

    A, O, P
}
