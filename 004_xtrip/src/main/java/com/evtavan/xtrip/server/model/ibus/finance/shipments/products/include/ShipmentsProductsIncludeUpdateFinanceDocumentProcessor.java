/*
 * Adds billing items from a batch to a finance document in two passes. The first pass keeps an
 * item only when its product resolves and some shipment holder in the batch matches it on
 * nomenclature, vendor, hotel provider, vendor agreement type and hotel VAT rate. For vendor
 * documents it also requires matching vendor document data on the product, and stamps that data
 * with the document's number and date. The second pass asks the product's handler whether each
 * kept item fits, given the other kept items and the product's prepayment billing items. Each
 * change to the document records its reference in FINANCE_DOCUMENT_REFERENCES.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemIncludeMode;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsProductsIncludeUpdateFinanceDocumentProcessor extends BaseProcessor {

    @SuppressWarnings("Duplicates")
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        EntityContainer<FinanceDocument> financeDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        EntityContainer<BillingItemsList> billingItemsListContainer = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);
        FinanceDocumentsIbusHelper.ShipmentHoldersBatch shipmentHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCH);
        BillingItemHoldersBatch billingItemsHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        boolean vendorDocument = shipmentHoldersBatch.isVendorDocument();
        VendorFinanceDocumentData vendorFinanceDocumentData = shipmentHoldersBatch.getVendorFinanceDocumentData();
        Date date = context.getMandatoryObject(IBusFinanceContextKeys.DATE);
        // When the batch is a vendor document and supplies a vendor date, that date replaces the
        // context date. For example, context date D1 and vendor date D2 give D2, while a missing
        // vendor date keeps D1.
        if (vendorDocument && vendorFinanceDocumentData != null && vendorFinanceDocumentData.getVendorDate() != null) {
            date = vendorFinanceDocumentData.getVendorDate();
        }
        BillingItemIncludeMode billingItemIncludeMode = shipmentHoldersBatch.getBillingItemIncludeMode();
        Collection<BillingItemHolder> billingItemHolders = billingItemsHoldersBatch.getBillingItemHolders();
        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        boolean consolidated = FinanceDocumentsHelper.isConsolidated(financeDocument.getType());
        // Consolidated documents keep their own date. For other types the date is changed, and the
        // reference recorded, only when it differs, so a document that already carries the chosen
        // date is not marked as changed by this step.
        if (!consolidated) {
            if (!date.equals(financeDocument.getDate())) {
                financeDocument.setDate(date);
                financeDocumentReferences.add(financeDocumentContainer.toReference());
            }
        }
        List<BillingItem> billingItems = new ArrayList<>();
        for (BillingItemHolder billingItemHolder : billingItemHolders) {
            BillingItem billingItem = billingItemHolder.getItem();
            // Items whose product does not resolve in the storage context are dropped here: they
            // never reach billingItems and so are never added to the document.
            BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
            if (product != null) {
                EntityReference<Organization> vendor = GeneralProductHelper.getSupplier(product);
                HotelProvider hotelProvider = null;
                Double hotelVatRate = null;
                if (product instanceof HotelProduct) {
                    hotelProvider = ((HotelProduct) product).getProvider();
                    hotelVatRate = HotelProductHelper.getHotelVatRate((HotelProduct) product);
                }
                // The agreement type stays null unless the product has a vendor contract relation
                // whose contract reference resolves; that contract is resolved through
                // EntityStorage.get(), not through the message's storage context.
                AgreementType agreementType = null;
                GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
                if (contractRelation != null) {
                    EntityReference<Contract> vendorContractRef = contractRelation.getGeneralData().getContractData().getContract();
                    if (vendorContractRef != null) {
                        EntityContainer<Contract> vendorContract = EntityStorage.get().resolve(vendorContractRef);
                        if (vendorContract != null) {
                            agreementType = vendorContract.getEntity().getAgreementType();
                        }
                    }
                }
                // These copies are effectively final, which the lambdas below need in order to
                // capture them.
                HotelProvider finalHotelProvider = hotelProvider;
                AgreementType finalAgreementType = agreementType;
                Double finalHotelVatRate = hotelVatRate;
                // A holder must match on all five keys at once; an item whose combination appears
                // in no holder of the batch is skipped by the check below.
                Set<ShipmentHolder> shipmentHolders = shipmentHoldersBatch.getShipmentHolders().stream()
                        .filter(item->MiscUtil.equals(item.getNomenclature(),billingItem.getNomenclature()))
                        .filter(item->MiscUtil.equals(item.getVendor(),vendor))
                        .filter(item->MiscUtil.equals(item.getHotelProvider(),finalHotelProvider))
                        .filter(item->MiscUtil.equals(item.getVendorAgreementType(), finalAgreementType))
                        .filter(item->MiscUtil.equals(item.getHotelVatRate(), finalHotelVatRate))
                        .collect(Collectors.toSet());
                if (shipmentHolders.isEmpty()) {
                    continue;
                }
                // Vendor documents with vendor data need an extra check: the product must list
                // vendor document data with the same type and vendor number and an equal vendor
                // date, and the product's supplier must be the batch's vendor.
                if (vendorDocument&&vendorFinanceDocumentData!=null){
                    Set<VendorFinanceDocumentData> vendorFinanceDocumentsData  = product.getVendorFinanceDocumentsData().stream()
                            .filter(item->vendorFinanceDocumentData.getType().equals(item.getType()))
                            .filter(item->vendorFinanceDocumentData.getVendorNumber().equals(item.getVendorNumber()))
                            .filter(item-> MiscUtil.compare(vendorFinanceDocumentData.getVendorDate(),item.getVendorDate())==0)
                            .collect(Collectors.toSet());
                    if (!shipmentHoldersBatch.getVendor().equals(GeneralProductHelper.getSupplier(product))
                            || vendorFinanceDocumentsData.isEmpty()){
                        continue;
                    }
                    // Each matched entry is stamped with the document's number and its date, which
                    // by now may hold the date set above. An existing sequence number is kept;
                    // only a missing one is taken from the batch's vendor data.
                    vendorFinanceDocumentsData.forEach(item->{
                        item.setNumber(financeDocument.getNumber());
                        item.setDate(financeDocument.getDate());
                        if (item.getSequenceNumber()==null){
                            item.setSequenceNumber(vendorFinanceDocumentData.getSequenceNumber());
                        }
                    });
                }
                billingItems.add(billingItem);
            }
        }
        // Prepayment billing items are cached per product, so items that share a product resolve
        // that product's prepayment documents only once; the map keys on BaseProduct equality.
        Map<BaseProduct, List<BillingItem>> billingItemsToProducts = new HashMap<>();
        for (BillingItem billingItem : billingItems) {
            BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
            if (product != null) {
                // Prepayment document references that do not resolve are skipped, and the billing
                // items of the rest are flattened into one list.
                List<BillingItem> prepaymentBillingItems = billingItemsToProducts.computeIfAbsent(product,
                        p -> product.getPrepaymentDocuments().stream()
                                .map(item -> EntityStorageHelper.resolve(item, storageContext))
                                .filter(Objects::nonNull)
                                .flatMap(item->FinanceDocumentHelper.getBillingItems(item.getEntity().getBillingItems(), storageContext).stream())
                                .collect(Collectors.toList()));
                // The handler receives the whole list of kept items along with the prepayment
                // items, so its verdict for one item can depend on the others.
                if (ProductHandler.of(product).isAppropriateBillingItem(product, financeDocument.getType(),
                        financeDocument.getUniversalDocumentStatus(),
                        billingItemIncludeMode, billingItem, billingItems, prepaymentBillingItems)) {
                    financeDocument.getBillingItems().add(new NestedEntityReference<>(billingItemsListContainer, billingItem));
                    // This guard stops the same document reference from being added once for every
                    // accepted item.
                    if (!financeDocumentReferences.contains(financeDocumentContainer.toReference())) {
                        financeDocumentReferences.add(financeDocumentContainer.toReference());
                    }
                }
            }
        }
    }
}
