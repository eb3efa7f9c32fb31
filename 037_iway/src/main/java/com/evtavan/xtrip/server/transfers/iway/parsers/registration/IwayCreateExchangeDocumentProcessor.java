/*
 * Builds one JSON exchange document from raw Iway order content in the message context, and puts
 * it in a one-element list for registration along with a checksum of that content. The document is
 * always marked unprocessed and keeps the raw bytes. When the bytes parse as an order, the order
 * number, booker number, transaction type, issue date and passenger names are copied in as well.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.registration;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.IwayJsonExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.Passenger;

import java.util.Collections;
import java.util.Date;
import java.util.stream.Collectors;

public class IwayCreateExchangeDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        byte[] content = ctx.getObject(IBusParsersContextKeys.DOCUMENT_CONTENT);
        IwayJsonExchangeDocument document = new IwayJsonExchangeDocument();
        document.setStatus(ProcessingStatus.UNPROCESSED);
        document.setContentType(ContentType.JSON);
        document.setCreated(new Date());
        document.setDescription("Iway order info");
        document.setTitle("Iway order info");
        document.setContent(content);
        // Stays null when parsing fails, which skips the whole order-detail block below.
        IwayOrder iwayOrder = null;
        try {
            iwayOrder = IwayAPIHelper.MAPPER.readValue(content, IwayOrder.class);
        } catch (Exception ex) {
            // unparsable content is still registered, just without order details
        }
        if (iwayOrder != null) {
            document.setSystemNumber(iwayOrder.getOrderId());
            document.setBookerNumber(iwayOrder.getBookerNumber());
            ProductStatus productStatus = IwayHelper.getProductStatus(iwayOrder);
            // Only SELL and REFUND map to a transaction type; any other product status leaves the
            // transaction type unset.
            if (productStatus == ProductStatus.SELL) {
                document.setTransactionType(TransactionType.SELL);
            }
            if (productStatus == ProductStatus.REFUND) {
                document.setTransactionType(TransactionType.REFUND);
            }
            document.setIssueDate(iwayOrder.getDate());
            if (iwayOrder.getPassengers() != null) {
                // Names go through a set first, so a name repeated in one order is added once; a
                // null passenger list adds nothing.
                document.getTravellers().addAll(iwayOrder.getPassengers().stream().map(Passenger::getName).collect(Collectors.toSet()));
            }
        }
        // The checksum covers the raw bytes whether or not they parsed, and the registration error
        // advice reads it back from the context.
        ctx.putObject(IBusParsersContextKeys.CHECK_SUM, MiscUtil.getCheckSum(content));
        ctx.putObject(IBusParsersContextKeys.REGISTRING_DOCUMENTS_LIST, Collections.singletonList(document));
    }
}
