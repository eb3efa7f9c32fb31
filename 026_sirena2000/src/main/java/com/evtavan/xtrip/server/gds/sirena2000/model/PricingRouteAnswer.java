/*
 * Binds the pricing_route reply to the shared pricing answer, adding nothing.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("pricing_route")
public class PricingRouteAnswer extends AbstractPricingAnswer {

}
