/*
 * Computes an undiscounted fare for an air product and records it as the product's AFS pricing
 * value. The equivalent fare is grossed up by a percentage found in the first segment's fare basis
 * and the equivalent taxes are added. The total goes to StatisticsHelper together with the AFS
 * type and ticketing flag taken from the context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.afs20;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.afs20.IBusGdsAfsKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SirenaP3DProcessor extends BaseProcessor {
    /**
     * Matches one of three literal prefixes followed by digits, with an optional leading slash;
     * find() takes the first match anywhere in the fare basis, and group 2 holds the digits.
     */
    private static final Pattern P_AD = Pattern.compile("/?(AD|CO|NLMK)([0-9]+)");

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // Only the first segment of the first tariff decides the percentage.
        String fareBasis = product.getSegmentTariffs().get(0).getSegments().get(0).getFareBasis();
        BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(product);
        if (equivalentFare == null) {
            equivalentFare = BigDecimal.ZERO;
        }
        BigDecimal undiscountedFare;
        Matcher m = P_AD.matcher(fareBasis);
        if(m.find()){
            BigDecimal p = new BigDecimal(m.group(2));
            if(p.compareTo(BigDecimal.ZERO) != 0){
                // Grosses the fare up by the percentage; for example 8000 with AD20 gives 8000 /
                // 0.8 = 10000, rounded to whole units. The factor itself is exact, whatever the
                // scale of the fare. A percentage of 100 or more gives a zero or negative divisor.
                BigDecimal d = BigDecimal.ONE.subtract(p.divide(new BigDecimal(100)));
                undiscountedFare = equivalentFare.divide(d, 0, RoundingMode.HALF_UP);
            } else {
                // A zero percentage keeps the fare at its own scale, whereas the division branch
                // rounds to whole units.
                undiscountedFare = equivalentFare;
            }
        } else {
            undiscountedFare = equivalentFare;
        }
        // Taxes are added after the gross-up, so they are not scaled; for example, 10000 plus 1500
        // of taxes records 11500.
        BigDecimal taxes = AirProductHelper.calculateTaxesEquivalentAmount(product);
        if(taxes != null){
            undiscountedFare = undiscountedFare.add(taxes);
        }
        AFSType afsType = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        Boolean isTicketing = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        StatisticsHelper.smartSetPricingAfsValue(product, afsType, isTicketing, undiscountedFare.doubleValue());
    }
}
