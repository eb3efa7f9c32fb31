/*
 * Puts a booking file reference into the context, taken from the source of the product indexes
 * being processed.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ExtractBookingFileReferenceProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<ProductIndex> indexes = (Collection<ProductIndex>) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_INDEXES);
        // Only the first index is read, so the collection must not be empty. The result is right
        // only when all indexes share one source, as in groups grouped by source.
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE, indexes.iterator().next().getSource());
    }
}
