/*
 * For the reservation in context, stores a fallback pricing value in each product listed in
 * AFS_PRODUCT_UIDS_TO_UPDATE. The value comes from the product's own stored fare, plus taxes when
 * the processor is so configured. The AFS type and ticketing flag are read from context. The
 * include-taxes setting is read once in configure and then reused for every message.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

public class AfsFallbackProcessor extends BaseProcessor {

    /**
     * This is false when the parameter is absent or not "true", because parseBoolean(null) returns
     * false.
     */
    private boolean includeTaxes;

    @Override
    public void configure(Map<String, String> parameters) {
        includeTaxes = Boolean.parseBoolean(parameters.get("include-taxes"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {

        AFSType afsType = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        Boolean isTicketing = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUids = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_PRODUCT_UIDS_TO_UPDATE);

        for (BaseProduct bp : reservation.getProducts()) {
            // Products that are not listed keep whatever pricing value they already hold.
            if (!productUids.contains(bp.getUid())) {
                continue;
            }
            // Every listed product of the reservation must be an air Product, or this cast throws
            // ClassCastException.
            Product product = (Product) bp;

            // For example, an equivalent fare of 100.00 with taxes of 25.50 gives 125.50 when
            // includeTaxes is true and 100.00 when it is false. The value is stored as a double.
            BigDecimal value = AfsHelper.getProductPrice(product, includeTaxes);
            StatisticsHelper.smartSetPricingAfsValue(product, afsType, isTicketing, value.doubleValue());
        }
    }
}
