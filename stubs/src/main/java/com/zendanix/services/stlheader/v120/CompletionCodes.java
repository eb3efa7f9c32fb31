package com.zendanix.services.stlheader.v120;

/**
 * Stand-in for the Sabre web service enumeration class CompletionCodes, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.stlheader.v120.xml).
 */
public enum CompletionCodes {

    COMPLETE
}
