/*
 * Binds the pricing_flight request to the shared pricing query, adding nothing.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("pricing_flight")
public class PricingFlightQuery extends AbstractPricingQuery {

}
