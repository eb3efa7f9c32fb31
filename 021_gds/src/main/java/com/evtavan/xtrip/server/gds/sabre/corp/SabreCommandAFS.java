/*
 * Supplies a Sabre command string plus the main, pricing-block, element and alternate element tag
 * names a handler uses.
 */
package com.evtavan.xtrip.server.gds.sabre.corp;

public interface SabreCommandAFS {

    String getSabreCommand();

    String getSabreMainTagName();

    String getSabrePricingBlockTagName();

    String getSabrePricingElementTagName();

    String getAlternatePricingElementTagName();

}
