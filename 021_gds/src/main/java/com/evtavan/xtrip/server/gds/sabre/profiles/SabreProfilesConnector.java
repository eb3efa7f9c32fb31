/*
 * Declares an empty class with no fields or methods.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

public class SabreProfilesConnector {
}
