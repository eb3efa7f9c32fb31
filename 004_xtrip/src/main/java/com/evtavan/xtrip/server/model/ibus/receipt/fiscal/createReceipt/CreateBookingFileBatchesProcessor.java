/*
 * Regroups the product-to-FOP map into one batch per booking file and stores the list under
 * BOOKING_FILE_BATCH_LIST. Each map key pairs a booking file container with a product, and each
 * value holds that product's FOPs.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.BookingFileBatch;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CreateBookingFileBatchesProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        Map<MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct>, List<Fop>> productsToFopsMap = (Map<MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct>, List<Fop>>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PRODUCTS_TO_FOPS_MAP);
        // groupingBy collects into a HashMap keyed by the booking file container, so containers
        // are merged by equals/hashCode. The batch order follows that map, not the source map.
        List<BookingFileBatch> bookingFileBatches = productsToFopsMap.entrySet().stream().collect(Collectors.groupingBy(entry -> entry.getKey().getFirst())).entrySet().stream()
                .map(entry -> {
                    List<MiscUtil.Pair<BaseProduct, List<Fop>>> productToFopsPairs = entry.getValue().stream()
                            .map(pair -> new MiscUtil.Pair<>(pair.getKey().getSecond(), pair.getValue()))
                            .collect(Collectors.toList());
                    return new BookingFileBatch(entry.getKey(), productToFopsPairs);
                })
                .collect(Collectors.toList());
        ctx.putObject(IBusFiscalReceiptContextKeys.BOOKING_FILE_BATCH_LIST, bookingFileBatches);
    }
}
