/*
 * Stores the price of the matched FLIGHT in each product in PRODUCTS, always under AFSType.P3D and
 * regardless of AFS_TYPE in context. FLIGHT is mandatory here, and AfsFindFlightFareProcessor sets
 * it only when a flight matched.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;

public class AfsValueFromFlightProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        Boolean isTicketing = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);

        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);

        for (Product product : products) {
            // Fare and taxes are always added together here, with no include-taxes option. They
            // are taken for each product's passenger type, so a fare of 200 with taxes of 45
            // stores 245.0.
            BigDecimal value = FlightHelper.getEquivalentFare(flight, product.getPassengerType())
                .add(FlightHelper.getEquivalentTaxSum(flight, product.getPassengerType()));

            StatisticsHelper.smartSetPricingAfsValue(product, AFSType.P3D, isTicketing, value.doubleValue());
        }
    }
}
