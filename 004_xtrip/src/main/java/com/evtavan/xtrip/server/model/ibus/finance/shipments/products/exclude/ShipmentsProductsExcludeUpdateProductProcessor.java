/*
 * Detaches a product from a batch of shipments being excluded, using the shipment references held
 * as the value of the product batch entry. Fop components pointing at any of those shipments, as
 * main or correction shipment, have that link cleared. Each shipment so touched is added to the
 * shared set that drives the applied rules cleanup. Prepayment documents of the product are then
 * unlinked from the excluded shipments on both sides. Last, a fresh list of vendor data built from
 * the product's supplier is stored in the context for the finance document step.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsProductsExcludeUpdateProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Map.Entry<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> productBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_BATCH);
        BaseProduct product = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT);

        Collection<EntityReference<Shipment>> shipmentReferences = productBatch.getValue();

        Set<EntityReference<Shipment>> shipmentReferencesToUpdate = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES_TO_UPDATE_APPLIED_RULES);

        //clean detalization
        List<FopComponent> fopComponents = product.getFopDetalizations().values().stream()
                .flatMap(fd -> fd.getComponents().stream()).collect(Collectors.toList());
        // The main and correction links are checked separately, so one component can mark and
        // clear two shipments. A shipment is added to the update set only when a component
        // actually referenced it.
        for (FopComponent fopComponent : fopComponents) {
            if (shipmentReferences.contains(fopComponent.getShipment())) {
                shipmentReferencesToUpdate.add(fopComponent.getShipment());
                fopComponent.setShipment(null);
            }
            if (shipmentReferences.contains(fopComponent.getCorrectionShipment())) {
                shipmentReferencesToUpdate.add(fopComponent.getCorrectionShipment());
                fopComponent.setCorrectionShipment(null);
            }
        }

        //clean prepayment related info
        for (EntityReference<FinanceDocument> prepaymentDocumentRef : product.getPrepaymentDocuments()) {
            // Prepayment references that no longer resolve are skipped without error.
            EntityContainer<FinanceDocument> prepaymentDocument = EntityStorageHelper.resolve(prepaymentDocumentRef, storageContext);
            if (prepaymentDocument != null) {
                // The shipment-side references must be removed before the removeIf below. After
                // that call the document's related shipment list no longer names the excluded
                // shipments, so they could not be found.
                prepaymentDocument.getEntity().getRelatedShipments().stream()
                        .filter(shipmentReferences::contains)
                        .map(sr -> EntityStorageHelper.resolve(sr, storageContext))
                        .filter(Objects::nonNull)
                        .forEach(sc -> sc.getEntity().getPrepaymentFinanceDocuments().remove(prepaymentDocumentRef));
                prepaymentDocument.getEntity().getRelatedShipments().removeIf(shipmentReferences::contains);
            }
        }

        //prepare supplier vendor data for the following processors
        List<FinanceDocumentsIbusHelper.VendorData> vendorDatas = new ArrayList<>();
        // With no supplier, or no vendor document data on the product, the list stays empty.
        EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(product);
        if (supplier != null && product.getVendorFinanceDocumentsData() != null) {
            product.getVendorFinanceDocumentsData().stream()
                    .filter(vfdd -> vfdd.getType() != null && TextUtil.nonBlank(vfdd.getVendorNumber()) && vfdd.getVendorDate() != null)
                    .forEach(vfdd -> vendorDatas.add(new FinanceDocumentsIbusHelper.VendorData(supplier, vfdd)));
        }
        // The list is stored even when empty, so the later lookup finds an empty list rather than
        // nothing.
        context.putObject(IBusFinanceContextKeys.VENDOR_DATA_LIST, vendorDatas);
    }
}
