package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service enumeration class TicketType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public enum TicketType {

    E_TICKET
}
