/*
 * Removes one billing item from a finance document and unlinks or deletes the document once it, or
 * the shipment it was billed through, has nothing left. For a vendor document, the vendor data
 * list that the product processor stores under the same context key is searched first. Entries
 * matching this document's vendor, type, vendor number and vendor date lose their assigned number,
 * date and sequence number. The document is recorded in the shared finance document reference
 * collection when it changes, and taken out of it again if it ends up deleted.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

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

public class ShipmentsProductsExcludeUpdateFinanceDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        EntityContainer<FinanceDocument> financeDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        // Read with getObject rather than getMandatoryObject, so the vendor reset below must cope
        // with the list being absent.
        List<FinanceDocumentsIbusHelper.VendorData> vendorDatas = context.getObject(IBusFinanceContextKeys.VENDOR_DATA_LIST);

        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        VendorFinanceDocumentData vendorFinanceDocumentData = financeDocument.getVendorFinanceDocumentData();
        EntityReference<Organization> vendor = financeDocument.getVendor();

        // All four fields must agree for an entry to be reset: vendor, type, vendor number and
        // vendor date, with dates compared through MiscUtil.compare returning zero. Entries that
        // differ in any one keep their number, date and sequence number.
        if (financeDocument.isVendorDocument() && vendorDatas != null) {
            vendorDatas.stream()
                    .filter(vd -> vd.getVendor().equals(vendor))
                    .filter(vd -> vd.getVendorFinanceDocumentData().getType() == vendorFinanceDocumentData.getType()
                            && vd.getVendorFinanceDocumentData().getVendorNumber().equals(vendorFinanceDocumentData.getVendorNumber())
                            && MiscUtil.compare(vd.getVendorFinanceDocumentData().getVendorDate(), vendorFinanceDocumentData.getVendorDate()) == 0)
                    .forEach(vd -> {
                        vd.getVendorFinanceDocumentData().setNumber(null);
                        vd.getVendorFinanceDocumentData().setDate(null);
                        vd.getVendorFinanceDocumentData().setSequenceNumber(null);
                    });
        }

        // The document is added to the reference collection only if the item was really on it, and
        // only once, so repeated runs for the same document leave a single entry.
        if (financeDocument.getBillingItems().contains(billingItemReference)) {
            financeDocument.getBillingItems().remove(billingItemReference);
            if (!financeDocumentReferences.contains(financeDocumentContainer.toReference())) {
                financeDocumentReferences.add(financeDocumentContainer.toReference());
            }
        }

        // The shipment's billing items are checked as they stand at this point. If none remain,
        // the link is dropped in both directions: the document leaves the shipment and the
        // shipment leaves the document.
        if (shipmentContainer.getEntity().getBillingItems().size() == 0) {
            shipmentContainer.getEntity().getFinanceDocuments().remove(financeDocumentContainer.toReference());
            financeDocument.getRelatedShipments().remove(shipmentContainer.toReference());
        }

        // An empty document is unlinked the same way and then deleted. It is also removed from the
        // reference collection, which may have just received it above, so a deleted document is
        // not passed on as updated.
        if (financeDocument.getBillingItems().size() == 0) {
            shipmentContainer.getEntity().getFinanceDocuments().remove(financeDocumentContainer.toReference());
            financeDocument.getRelatedShipments().remove(shipmentContainer.toReference());
            financeDocumentReferences.remove(financeDocumentContainer.toReference());
            EntityStorageHelper.deleteContainer(financeDocumentContainer, storageContext);
        }
    }
}
