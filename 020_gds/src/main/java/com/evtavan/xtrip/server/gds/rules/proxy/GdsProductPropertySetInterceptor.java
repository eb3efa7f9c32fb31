/*
 * Hooks into product property set initialization. It copies the reservation's online GDS account
 * into the custom parameters under "gdsAccount", and marks the set as having luggage when any
 * segment's fare details carry luggage.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySetInterceptor;

public class GdsProductPropertySetInterceptor implements ProductPropertySetInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    public void initPropertySet(Product product, ProductPropertySet propertySet) {
        // Like GdsProductPropertySet, this skips the account when the reservation is missing.
        if (product.getReservation() != null) {
            propertySet.getCustomParameters().put("gdsAccount", product.getReservation().getGdsNameInfo().getOnlineGdsAccount());
        }

        // Stops at the first segment where GDSHelper.hasLuggage returns TRUE; null or FALSE counts
        // as no luggage. The flag is never set to false here, so any earlier value stays.
        for (Segment segment : AirProductHelper.getSegments(product.getSegmentTariffs())) {
            if (Boolean.TRUE.equals(GDSHelper.hasLuggage(segment.getFareDetails()))) {
                propertySet.setHasLuggage(true);
                break;
            }
        }
    }
}
