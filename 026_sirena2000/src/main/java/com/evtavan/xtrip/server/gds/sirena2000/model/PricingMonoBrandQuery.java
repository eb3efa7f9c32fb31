/*
 * Binds the pricing_mono_brand request to the shared pricing query, adding nothing.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("pricing_mono_brand")
public class PricingMonoBrandQuery extends AbstractPricingQuery {

}
