/*
 * Sets the name of the billing item held in the message context, using the handler of the first
 * product in the billing item data. The item is optional, and nothing happens when it is absent or
 * when there are no products. When that product is a sale that follows an exchange, the code
 * searches the booking file's shipments for the invoice that billed the sale before the exchange,
 * so its number can go into the name. The handler's name template then has its "$group_info"
 * placeholder filled from all the products.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsUpdateProductsBillingItemNameProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BillingItem item = ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        BillingItemData biData = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        // The item is read with getObject, so it may be absent here, unlike the billing item data,
        // which is mandatory. Either case leaves the name untouched.
        if (null == item || biData.getProducts().isEmpty()) {
            return;
        }
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        boolean useCyrillicTravellerName = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_USE_CYRILLIC_TRAVELLER_NAME);
        // Only the first product decides the handler, status and previous product, so all products
        // in the data are treated as sharing its type.
        BaseProduct bp = biData.getProducts().get(0);
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
        ProductStatus status = handler.getStatus(bp);
        BaseProduct previousProduct = handler.getPreviousProduct(bp);
        String relatedInvoiceNumber = null;
        // A chain such as first sale, then exchange, then new sale qualifies: the current product
        // is a SELL and its predecessor is an EXCHANGE. Any other status leaves
        // relatedInvoiceNumber null.
        if (status==ProductStatus.SELL && previousProduct!=null && handler.getStatus(previousProduct)==ProductStatus.EXCHANGE){
            // Two steps back in the previous-product chain is the sale that the exchange replaced;
            // the search looks for that product in the invoices.
            BaseProduct firstSell = handler.getPreviousProduct(previousProduct);
            // find the invoice whose billing items contain the original sale
            shipments:
            for (EntityReference<Shipment> shipmentRef : firstSell.getReservation().getBookingFile().getShipments()) {
                for (EntityReference<FinanceDocument> finDocRef : EntityStorageHelper.resolve(shipmentRef, context).getEntity().getFinanceDocuments()) {
                    EntityContainer<FinanceDocument> finDocCtr = EntityStorageHelper.resolve(finDocRef,context);
                    // Only INVOICE and INVOICE_DETAILED documents are checked; other types in the
                    // shipment are skipped.
                    if (finDocCtr.getEntity().getType() != FinanceDocumentType.INVOICE && finDocCtr.getEntity().getType() != FinanceDocumentType.INVOICE_DETAILED) {
                        continue;
                    }
                    for (NestedEntityReference<BillingItemsList, BillingItem> billingItemRef : finDocCtr.getEntity().getBillingItems()) {
                        BillingItem bi = EntityStorageHelper.resolve(billingItemRef,context);
                        for (NestedEntityReference<BookingFile, Fop> fopRef : bi.getFops()) {
                            BaseProduct product = BookingHelper.getProductByFop(fopRef, context);
                            // A billing item belongs to the original sale when one of its fops
                            // resolves to a product equal to firstSell.
                            if (firstSell.equals(product)){
                                relatedInvoiceNumber = TextUtil.buildFullNumber(finDocCtr.getEntity());
                                // The labelled break leaves all four loops at the first match, so
                                // the first matching invoice in shipment and document order wins.
                                break shipments;
                            }
                        }
                    }
                }
            }
        }
        // relatedInvoiceNumber may still be null here, for example when no invoice matched or the
        // sale did not follow an exchange.
        String biName = handler.getBillingItemName(bp, relatedInvoiceNumber);
        // Group info is built from every product, not just the first, and is inserted wherever the
        // template contains "$group_info".
        item.setName(biName.replace("$group_info", FinDocsHelper.getGroupInfo(biData.getProducts(), handler, useCyrillicTravellerName)));
    }
}
