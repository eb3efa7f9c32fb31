/*
 * Binds the pricing_route request to the shared pricing query, adding nothing.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("pricing_route")
public class PricingRouteQuery extends AbstractPricingQuery {

}
