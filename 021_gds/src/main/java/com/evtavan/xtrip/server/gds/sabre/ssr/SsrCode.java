/*
 * Shared constant holding the DOCS special service request code.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

public interface SsrCode {

    String DOCS="DOCS";

}
