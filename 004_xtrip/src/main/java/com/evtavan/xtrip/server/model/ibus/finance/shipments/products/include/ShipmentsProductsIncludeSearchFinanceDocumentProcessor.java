/*
 * Finds, among the finance documents already linked to a batch of shipments, one whose settings
 * match those requested by the shipment-holders batch, and stores it in the message context. The
 * storage context and both batches are read from the context. Each shipment's document references
 * are resolved, then each candidate is compared field by field against the requested settings. The
 * first match, or null when none matches, is written back under the finance-document key for later
 * steps to read.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItemIncludeMode;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.UniversalDocumentStatus;
import com.evtavan.xtrip.common.model.finance.VatViewMode;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsProductsIncludeSearchFinanceDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // All three inputs are read from the message context by key and cast; an object of another
        // type there fails the cast with a ClassCastException.
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch =
                (FinanceDocumentsIbusHelper.ShipmentsBatch) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        FinanceDocumentsIbusHelper.ShipmentHoldersBatch shipmentHoldersBatch =
                (FinanceDocumentsIbusHelper.ShipmentHoldersBatch) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCH);
        // The requested settings are read once here and then compared against every candidate
        // document in the loop below.
        FinanceDocumentType type = shipmentHoldersBatch.getType();
        EntityReference<TemplateDocument> template = shipmentHoldersBatch.getTemplate();
        BillingItemIncludeMode billingItemIncludeMode = shipmentHoldersBatch.getBillingItemIncludeMode();
        VatViewMode vatViewMode = shipmentHoldersBatch.getVatViewMode();
        boolean groupByTraveller = shipmentHoldersBatch.isGroupByTraveller();
        boolean notGroupByProduct = shipmentHoldersBatch.isNotGroupByProduct();
        Boolean mergeBillingItems = shipmentHoldersBatch.getMergeBillingItems();
        boolean notGroupByServiceType = shipmentHoldersBatch.isNotGroupByServiceType();
        boolean invertSign = shipmentHoldersBatch.isInvertSign();
        boolean vendorDocument = shipmentHoldersBatch.isVendorDocument();
        UniversalDocumentStatus universalDocumentStatus = shipmentHoldersBatch.getUniversalDocumentStatus();

        List<EntityContainer<Shipment>> shipmentContainers = shipmentsBatch.getShipments();
        // References from all shipments are resolved through the storage context, and any that
        // resolve to null are dropped. Collecting into a Set removes duplicates as EntityContainer
        // equality defines them. The Set has no fixed iteration order, so if several documents
        // match, which one is returned is not fixed.
        Set<EntityContainer<FinanceDocument>> financeDocumentContainers = shipmentContainers.stream()
            .flatMap(item -> {
                Shipment shipment = item.getEntity();
                return shipment.getFinanceDocuments().stream();
            })
            .map(item -> EntityStorageHelper.resolve(item, storageContext))
            .filter(item -> item != null)
            .collect(Collectors.toSet());
        // Stays null when nothing matches, and that null is still put into the context.
        EntityContainer<FinanceDocument> searchFinanceDocumentContainer = null;
        for (EntityContainer<FinanceDocument> financeDocumentContainer : financeDocumentContainers) {
            FinanceDocument financeDocument = financeDocumentContainer.getEntity();
            // Every listed setting must agree. Merge billing items is the one loose case: null on
            // either side counts as a match. A document with null matches a request of true or
            // false, but a document with true does not match a request of false.
            if (MiscUtil.equals(financeDocument.getType(), type) &&
                MiscUtil.equals(financeDocument.getTemplate(), template) &&
                MiscUtil.equals(financeDocument.getBillingItemIncludeMode(), billingItemIncludeMode) &&
                MiscUtil.equals(financeDocument.getVatViewMode(), vatViewMode) &&
                financeDocument.isGroupByTraveller() == groupByTraveller &&
                financeDocument.isNotGroupByProduct() == notGroupByProduct &&
                (financeDocument.getMergeBillingItems() == null || mergeBillingItems == null ||
                    financeDocument.getMergeBillingItems().equals(mergeBillingItems)) &&
                financeDocument.isNotGroupByServiceType() == notGroupByServiceType &&
                financeDocument.isInvertSign() == invertSign &&
                financeDocument.isVendorDocument() == vendorDocument &&
                financeDocument.getUniversalDocumentStatus() == universalDocumentStatus) {
                // A non-vendor document is accepted at the first full match. A vendor document
                // must also have the same vendor and the same vendor data type, vendor number and
                // vendor date, with the dates compared to zero. If these checks fail, the loop
                // moves on to the next candidate instead of stopping.
                if (!vendorDocument) {
                    searchFinanceDocumentContainer = financeDocumentContainer;
                    break;
                } else if ((financeDocument.getVendor() != null) && (financeDocument.getVendor().equals(shipmentHoldersBatch.getVendor())) &&
                    (financeDocument.getVendorFinanceDocumentData() != null) &&
                    (financeDocument.getVendorFinanceDocumentData().getType().equals((shipmentHoldersBatch.getVendorFinanceDocumentData()).getType())) &&
                    (financeDocument.getVendorFinanceDocumentData().getVendorNumber().equals
                        (shipmentHoldersBatch.getVendorFinanceDocumentData().getVendorNumber())) &&
                    (MiscUtil.compare(financeDocument.getVendorFinanceDocumentData().getVendorDate(),
                        shipmentHoldersBatch.getVendorFinanceDocumentData().getVendorDate()) == 0)) {
                    searchFinanceDocumentContainer = financeDocumentContainer;
                    break;
                }
            }
        }
        // Written under the same key whether or not a match was found, so later steps must handle
        // a null container.
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER, searchFinanceDocumentContainer);
    }
}
