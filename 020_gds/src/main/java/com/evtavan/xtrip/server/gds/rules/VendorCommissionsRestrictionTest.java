/*
 * Declares no members; any tests it runs come from FlightCommissionsTestBase.
 */
package com.evtavan.xtrip.server.gds.rules;

public class VendorCommissionsRestrictionTest extends FlightCommissionsTestBase {
}
