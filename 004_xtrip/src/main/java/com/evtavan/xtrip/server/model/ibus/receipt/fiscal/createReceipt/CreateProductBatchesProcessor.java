/*
 * Splits one booking file batch into product batches and stores them under PRODUCT_BATCH_MAP,
 * keyed by a batch key. Each batch holds the FOP components of one product that still have to go
 * on a receipt. Which components are kept depends on the cancellation flag and on whether a
 * component already has a receipt. For voided products it also depends on that receipt's type.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.BookingFileBatch;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.FopValueHolder;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ProductBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CreateProductBatchesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        BookingFileBatch bookingFileBatch = (BookingFileBatch) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.BOOKING_FILE_BATCH);
        ReceiptServiceType serviceType = (ReceiptServiceType) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_SERVICE_TYPE);
        EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // IS_CANCELLATION is optional, and a missing value counts as false.
        Boolean isCancellation = (Boolean) ctx.getObject(IBusFiscalReceiptContextKeys.IS_CANCELLATION);

        // fiscal devices of type ATOL get one batch per product, others share a single batch
        Map<String, List<ProductBatch>> productBatchMap = new HashMap<>();
        for (MiscUtil.Pair<BaseProduct, List<Fop>> pair : bookingFileBatch.getProductToFopsPairs()) {
            BaseProduct product = pair.getFirst();
            // The status is read once per product and copied into every FopValueHolder made for
            // it.
            ProductStatus productStatus = ProductHandler.of(product).getStatus(product);
            String batchKey = serviceType == ReceiptServiceType.ATOL_FISCAL_DEVICE ? product.getUid() : null;
            // A product without FOP detalizations is skipped and gets no batch.
            if (!product.getFopDetalizations().isEmpty()) {
                // Each FOP in the pair is looked up in the product's detalizations by its uid, and
                // every component that is kept becomes one holder.
                List<FopValueHolder> fopValueHolders = pair.getSecond().stream()
                        .flatMap(fop -> product.getFopDetalizations().get(fop.getUid()).getComponents().stream()
                                .filter(fopComponent ->
                                        BooleanUtil.nullAsFalse(isCancellation)
                                                || fopComponent.getReceipt() == null
                                                || productStatus == ProductStatus.VOID && isValidVoidProductFopComponent(fopComponent, context)
                                )
                                .map(fopComponent -> new FopValueHolder(fop, fopComponent, productStatus)))
                        .collect(Collectors.toList());
                // A batch is added even when every component was filtered out, and its holder list
                // is then empty.
                ProductBatch productBatch = new ProductBatch(bookingFileBatch.getBookingCtr(), product, fopValueHolders);
                // Batches that share a key keep the order of the booking file batch's pairs.
                productBatchMap.computeIfAbsent(batchKey, k -> new ArrayList<>()).add(productBatch);
            }
        }
        ctx.putObject(IBusFiscalReceiptContextKeys.PRODUCT_BATCH_MAP, productBatchMap);
    }

    private boolean isValidVoidProductFopComponent(FopComponent fopComponent, EntityStorageContext context) {
        // Only reached for components with a non-null receipt, because the earlier null check in
        // the filter short-circuits.
        EntityContainer<Receipt> receiptCtr = EntityStorageHelper.resolve(fopComponent.getReceipt(), context);
        return receiptCtr.getEntity().getReceiptData().getType() == ReceiptType.SELL;
    }
}
