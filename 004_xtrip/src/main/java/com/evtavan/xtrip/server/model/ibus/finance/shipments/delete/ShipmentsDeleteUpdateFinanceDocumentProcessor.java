/*
 * Detaches a shipment and one billing item from the finance document container in the context, and
 * deletes the document once it holds no billing items. For a vendor document, it first clears
 * number, date and sequence number on each entry of the vendor data list that matches the document
 * on vendor, type, vendor number and vendor date. ShipmentsDeleteUpdateProductProcessor fills that
 * list under the same key. Documents that lose the billing item are recorded in the shared finance
 * document references collection, and are removed from it again if they end up deleted.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;
import java.util.List;

public class ShipmentsDeleteUpdateFinanceDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences =
                context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        List<FinanceDocumentsIbusHelper.VendorData> vendorDatas = context.getObject(IBusFinanceContextKeys.VENDOR_DATA_LIST);

        final EntityContainer<FinanceDocument> financeDocumentContainer =
                context.getObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // With no document container, nothing changes, not even the vendor data entries.
        if (financeDocumentContainer == null) return;

        FinanceDocument document = financeDocumentContainer.getEntity();
        VendorFinanceDocumentData vendorFinanceDocumentData = document.getVendorFinanceDocumentData();
        EntityReference<Organization> vendor = document.getVendor();
        // The vendor data list is optional; when it is absent, the clearing pass is skipped even
        // for a vendor document.
        if (document.isVendorDocument() && vendorDatas != null) {
            vendorDatas.stream().filter(item -> item.getVendor().equals(vendor))
                    .filter(item -> item.getVendorFinanceDocumentData().getType() == vendorFinanceDocumentData.getType() &&
                            item.getVendorFinanceDocumentData().getVendorNumber().equals(vendorFinanceDocumentData.getVendorNumber()) &&
                            MiscUtil.compare(item.getVendorFinanceDocumentData().getVendorDate(), vendorFinanceDocumentData.getVendorDate()) == 0)
                    .forEach(item -> {
                        // Only the entries in the context list are changed here; the document's
                        // own vendor finance document data is left as it is.
                        item.getVendorFinanceDocumentData().setNumber(null);
                        item.getVendorFinanceDocumentData().setDate(null);
                        item.getVendorFinanceDocumentData().setSequenceNumber(null);
                    });
        }

        // The shipment is removed from the related shipments whether or not this document held the
        // billing item.
        document.getRelatedShipments().remove(shipmentContainer.toReference());

        // Only a document that actually held the billing item is recorded. The contains check
        // keeps the references collection from gaining the same document twice.
        if (document.getBillingItems().contains(billingItemReference)) {
            document.getBillingItems().remove(billingItemReference);
            if (!financeDocumentReferences.contains(financeDocumentContainer.toReference()))
                financeDocumentReferences.add(financeDocumentContainer.toReference());
        }

        // Example: a document holding only billing item A loses A above, so its size is 0. It is
        // unlinked from the shipment's finance documents and dropped from the references
        // collection, undoing the add just made, and its container is deleted. A document that
        // already had no billing items is deleted too.
        if (document.getBillingItems().size() == 0) {
            shipmentContainer.getEntity().getFinanceDocuments().remove(financeDocumentContainer.toReference());
            financeDocumentReferences.remove(financeDocumentContainer.toReference());
            EntityStorageHelper.deleteContainer(financeDocumentContainer, storageContext);
        }

    }
}
