package com.evtavan.xtrip.server.gds.sabre.core;

/**
 * Versions of the Sabre web services shared by every user of the Sabre connection; the part's
 * SabreWebserviceVersions adds those of its own requests.
 */
public interface SabreWebserviceVersionsCore {
}
