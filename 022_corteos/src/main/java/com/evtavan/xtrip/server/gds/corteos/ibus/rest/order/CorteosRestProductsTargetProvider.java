/*
 * Supplies the products a later step acts on by looking up each uid from the context's product uid
 * list in the context's booking file. The result follows the order of the uid list and holds one
 * entry per uid occurrence, so a repeated uid yields the same product twice.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class CorteosRestProductsTargetProvider extends BaseTargetsProvider<BaseProduct> {

    @Override
    public Collection<BaseProduct> getTargets(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        @SuppressWarnings("unchecked")
        List<String> productUids = (List<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT_UIDS);
        List<BaseProduct> result = new ArrayList<>();
        for (String productUid : productUids) {
            BaseProduct product = BookingHelper.findProductByUid(productUid, bookingFile.getEntity());
            // A uid with no matching product throws a NullPointerException naming that uid, so a
            // partial list is never returned.
            Objects.requireNonNull(product, () -> "Product with uid " + productUid + " not found in booking");
            result.add(product);
        }
        return result;
    }

}
