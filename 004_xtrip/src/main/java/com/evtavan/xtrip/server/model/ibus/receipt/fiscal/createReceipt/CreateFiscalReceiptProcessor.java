/*
 * Builds one new fiscal receipt from a booking file batch and a batch of prepared receipt line
 * holders. It appends the receipt, wrapped in an entity container, to the RECEIPT_CONTAINERS list
 * in the context, creating the list if it is absent. The receipt is owned by the booking file and
 * starts in status NEW. Agency, type, client and optional e-mail come from the two batches. Items
 * and categories are taken straight from the holders, and the description is built from the
 * distinct products, the data types and the receipt type.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptData;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptStatus;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.BookingFileBatch;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ReceiptLineValueHolder;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ReceiptLinesHoldersBatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class CreateFiscalReceiptProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {

        BookingFileBatch bookingFileBatch = (BookingFileBatch) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.BOOKING_FILE_BATCH);
        String clientAddress = (String) ctx.getObject(IBusFiscalReceiptContextKeys.CLIENT_ADDRESS);
        ReceiptLinesHoldersBatch receiptLinesHoldersBatch = (ReceiptLinesHoldersBatch) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_LINES_HOLDERS_BATCH);
        ReceiptServiceType serviceType = (ReceiptServiceType) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_SERVICE_TYPE);
        EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // An existing list is reused, so each call adds one more receipt to it.
        List<EntityContainer<Receipt>> receiptContainers = IbusHelper.getObjectN(ctx, IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS, ArrayList::new);

        // The current locale is used for every translated name in the description.
        Locale loc = LocaleHelper.getCurrentLocale();

        Receipt receipt = new Receipt();
        receipt.setStatus(ReceiptStatus.NEW);
        receipt.setServiceType(serviceType);
        receipt.setOwner(bookingFileBatch.getBookingCtr().toReference());
        // A single Date instance serves as both created and updated time, so a new receipt shows
        // the two as equal.
        Date createDate = new Date();
        receipt.setCreated(createDate);
        receipt.setUpdated(createDate);

        ReceiptData receiptData = new ReceiptData();
        receipt.setReceiptData(receiptData);
        receiptData.setAgency(bookingFileBatch.getBookingCtr().getEntity().getAgency());
        receiptData.setType(receiptLinesHoldersBatch.getReceiptType());
        receiptData.setReceiptClient(receiptLinesHoldersBatch.getClient());
        // A missing or blank address is stored as null.
        receiptData.setClentEmail(TextUtil.nonBlank(clientAddress) ? clientAddress : null);
        // A set is used so that a product referenced by several lines is named only once in the
        // description.
        Set<BaseProduct> receiptProducts = new HashSet<>();
        for (ReceiptLineValueHolder holder : receiptLinesHoldersBatch.getReceiptLineHolders()) {
            ReceiptLine receiptLine = holder.getReceiptLine();
            // Lines are added as the same objects the holders keep, so later changes to a holder's
            // line also show in the receipt.
            receiptData.getItems().add(receiptLine);
            receiptData.getCategories().addAll(holder.getFiscalCategories());
            receiptProducts.add(EntityStorageHelper.resolve(receiptLine.getProductReference(), context));
        }

        String receiptType = receiptLinesHoldersBatch.getReceiptType().toString(loc);
        // HashSet order is unspecified, so product names can appear in any order; products whose
        // short name is blank are dropped.
        String productsName = receiptProducts.stream()
                .map(product -> ProductHandler.of(product).generateShortProductName(product))
                .filter(TextUtil::nonBlank)
                .collect(Collectors.joining(", "));
        String receiptDataTypes = receiptLinesHoldersBatch.getReceiptDataTypes().stream()
                .map(type -> type.toString(loc))
                .collect(Collectors.joining(", "));
        // For example, products A and B with data type X and receipt type Y give "A, B X (Y)";
        // with no named products, the description starts with a space.
        receipt.setDescription(String.format("%s %s (%s)", productsName, receiptDataTypes, receiptType));

        receiptContainers.add(EntityContainer.create(receipt));
    }
}
