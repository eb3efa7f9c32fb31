/*
 * Inherits all setup from FlightCommissionsTestBase and declares no tests of its own.
 */
package com.evtavan.xtrip.server.gds.rules;

public class FlightTripartiteCommissionsTest extends FlightCommissionsTestBase {

}
