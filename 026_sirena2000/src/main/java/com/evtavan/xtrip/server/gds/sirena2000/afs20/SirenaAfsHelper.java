/*
 * Totals the price of a pricing-answer variant across its flights, with or without taxes.
 */
package com.evtavan.xtrip.server.gds.sirena2000.afs20;

import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingAnswer;

import java.math.BigDecimal;

public class SirenaAfsHelper {
    public static BigDecimal getVariantPrice(AbstractPricingAnswer.Variant variant, boolean withTaxes){
        BigDecimal result = BigDecimal.ZERO;
        for(AbstractPricingAnswer.Variant.Flight flight : variant.getFlights()){
            // only the first price of each flight is counted
            AbstractPricingAnswer.Variant.Flight.Price price = flight.getPrices().get(0);
            result = result.add(new BigDecimal(price.getFare().getValue()));
            // For example, flights with fares 1000 and 1500 and taxes of 200 each give 2900 with
            // taxes and 2500 without; a variant with no flights gives zero.
            if(withTaxes && price.getTaxes() != null) {
                for (AbstractPricingAnswer.Variant.Flight.Price.Tax tax : price.getTaxes()) {
                    result = result.add(new BigDecimal(tax.getValue()));
                }
            }
        }
        return result;
    }
}
