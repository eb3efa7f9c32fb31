package org.opentravel.ota;

/**
 * Stand-in for the Sabre web service message class SessionCloseRS, the answer to SessionCloseRQ,
 * which the project reads without calling a member of it; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/org.opentravel.ota.xml).
 */
public class SessionCloseRS {
}
