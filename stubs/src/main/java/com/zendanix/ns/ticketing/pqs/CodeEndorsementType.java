package com.zendanix.ns.ticketing.pqs;

/**
 * Stand-in for the Sabre web service enumeration class CodeEndorsementType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public enum CodeEndorsementType {

    ENS
}
