/*
 * Finds the product a replace-details request targets by looking up the product UID inside the
 * booking file held in the context, then stores that product under PRODUCT, where
 * ProductReplaceValueAdvice later reads it.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class FindProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String productUid = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.PRODUCT_UID);
        EntityContainer<BookingFile> bookingFileContainer = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.BOOKING_FILE_CONTAINER);

        BaseProduct product = BookingHelper.findProductByUid(productUid, bookingFileContainer.getEntity());
        // If no product is found, the step stops with a NullPointerException; the supplier builds
        // the message naming the UID and the container only in that case.
        Objects.requireNonNull(product, () -> String.format("Product with uid %s not found in booking file %s", productUid, bookingFileContainer));
        ctx.putObject(IbusReplaceDetailsContextKey.PRODUCT, product);
    }
}
