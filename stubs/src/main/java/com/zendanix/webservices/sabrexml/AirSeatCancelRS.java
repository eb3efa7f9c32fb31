package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class AirSeatCancelRS, the answer to AirSeatCancelRQ:
 * no caller reads it, but the web service invoker reads each answer through the binding of its
 * request; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class AirSeatCancelRS {
}
