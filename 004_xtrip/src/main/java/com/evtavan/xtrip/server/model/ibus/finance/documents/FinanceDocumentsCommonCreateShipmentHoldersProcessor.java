/*
 * Groups the billing items of a shipment into ShipmentHolders and adds them to the
 * SHIPMENT_HOLDERS collection in the message context. Items come from
 * BILLING_ITEMS_LIST_TO_INCLUDE when present, otherwise from the shipment itself. They are grouped
 * by booking file and then by product, and each product is resolved from its loaded booking file.
 * A string key built from nomenclature code, supplier, hotel provider, hotel VAT rate and vendor
 * agreement type picks the holder. The first item with a given key creates the holder, and later
 * items only add product uids and categories.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Creates ShipmentHolders from product groups.
 */
public class FinanceDocumentsCommonCreateShipmentHoldersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<ShipmentHolder> shipmentHolders = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS);
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        Shipment shipment = shipmentContainer.getEntity();
        List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemsList = context.getObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_TO_INCLUDE);
        // A list supplied in the context replaces the shipment's own billing items entirely; the
        // two are not combined.
        List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems = Optional.ofNullable(billingItemsList).orElse(shipment.getBillingItems());

        Map<String, ShipmentHolder> shipmentHolderMap = new HashMap<>();
        // Billing items without a product are dropped. The rest are keyed first by the product
        // reference's outer uid, which is loaded below as a BookingFile, and then by its nested
        // product uid.
        HashMap<String, Map<String, List<BillingItem>>> groupedBillingItems = FinanceDocumentHelper.getBillingItems(billingItems, storageContext).stream()
                .filter(item -> item.getProduct() != null).collect(Collectors.groupingBy(item -> item.getProduct().getUid(), HashMap::new,
                        Collectors.groupingBy(item -> item.getProduct().getNestedEntityUid())));

        for (Map.Entry<String, Map<String, List<BillingItem>>> bfGroup : groupedBillingItems.entrySet()) {
            // Groups whose booking file cannot be loaded are skipped silently, and none of their
            // items reach a holder.
            EntityContainer<BookingFile> bookingFile = EntityStorage.get().load(BookingFile.class, bfGroup.getKey());
            if (bookingFile != null) {
                for (Map.Entry<String, List<BillingItem>> productGroup : bfGroup.getValue().entrySet()) {
                    BaseProduct product = null;
                    for (BillingItem billingItem : productGroup.getValue()) {
                        // The product is resolved from the first billing item for which lookup
                        // succeeds, then reused for the rest of the group, since all items in the
                        // group share the same nested uid.
                        if (product == null) {
                            product = EntityStorageHelper.findNestedEntity(bookingFile.getEntity(), billingItem.getProduct());
                        }
                        if (product != null) {
                            // Nomenclature is read per billing item, not per product, so one
                            // product whose items differ in nomenclature can contribute to several
                            // holders.
                            DictionaryReference<Nomenclature> nomenclature = billingItem.getNomenclature();
                            EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(product);
                            Double hotelVatRate = null;
                            HotelProvider hotelProvider = null;
                            // Hotel provider and hotel VAT rate are filled only for hotel
                            // products; for other products both stay null and show as "?" in the
                            // key.
                            if (product instanceof HotelProduct) {
                                hotelProvider = ((HotelProduct) product).getProvider();
                                hotelVatRate = HotelProductHelper.getHotelVatRate((HotelProduct) product);
                            }
                            AgreementType agreementType = null;
                            // The agreement type stays null unless the vendor contract relation,
                            // its contract reference and the resolved contract all exist.
                            GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
                            if (contractRelation != null) {
                                EntityReference<Contract> contractRef = contractRelation.getGeneralData().getContractData().getContract();
                                if (contractRef != null) {
                                    EntityContainer<Contract> contract = EntityStorage.get().resolve(contractRef);
                                    if (contract != null) {
                                        agreementType = contract.getEntity().getAgreementType();
                                    }
                                }
                            }
                            // Each absent part becomes "?", and the supplier reference is
                            // formatted with its string form. For example, a non-hotel product
                            // with nomenclature code A and no contract gives "A_<supplier>_?_?_?",
                            // and any product matching all five parts shares that holder.
                            String key = String.format("%s_%s_%s_%s_%s", nomenclature != null ? nomenclature.getCode() : "?", supplier != null ? supplier : "?", hotelProvider != null ? hotelProvider.name().toLowerCase() : "?", hotelVatRate != null ? hotelVatRate : "?",
                                    agreementType != null ? agreementType.name().toLowerCase() : "?");
                            ShipmentHolder shipmentHolder = shipmentHolderMap.get(key);
                            // Holder fields are set only on creation from the first matching item,
                            // so they must be identical for all items with that key; the key is
                            // built to guarantee this.
                            if (shipmentHolder == null) {
                                shipmentHolder = new ShipmentHolder();
                                shipmentHolder.setShipment(shipmentContainer);
                                shipmentHolder.setNomenclature(nomenclature);
                                shipmentHolder.setVendor(supplier);
                                shipmentHolder.setCustomer(shipment.getCustomer());
                                shipmentHolder.setHotelProvider(hotelProvider);
                                shipmentHolder.setVendorAgreementType(agreementType);
                                shipmentHolder.setHotelVatRate(hotelVatRate);
                                shipmentHolderMap.put(key, shipmentHolder);
                            }
                            // Categories and the product uid are added on every matching item,
                            // including the one that created the holder.
                            shipmentHolder.getCategories().addAll(shipment.getCategories());
                            shipmentHolder.getProductUids().add(product.getUid());
                        }
                    }
                }
            }
        }
        // Holders are published only after all groups are processed; their order follows the
        // HashMap and is unspecified.
        shipmentHolders.addAll(shipmentHolderMap.values());
    }
}
