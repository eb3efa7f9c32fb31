package com.evtavan.xtrip.server.gds.sabre.core;

/**
 * Action codes of the Sabre web services shared by every user of the Sabre connection; the part's
 * SabreWebserviceActionCodes adds those of its own requests.
 */
public interface SabreWebserviceActionCodesCore {
}
