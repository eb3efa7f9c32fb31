/*
 * Builds a new BillingItemsList from the billing items of the current holders batch and puts its
 * container into the message context. Each item's product is resolved. An item is dropped only
 * when its product resolves and no shipment holder in any of the shipment holder batches matches
 * it on nomenclature, vendor, hotel provider and vendor agreement type. The storage context and
 * holders batch are required keys. The shipment holder batches are read with getObject and are
 * consulted only for items whose product resolves.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Set;
import java.util.stream.Collectors;

public class FinanceDocumentsCreatePrepaymentDocumentBillingItemsListProcessor extends BaseProcessor {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        BillingItemHoldersBatch batch = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        Set<FinanceDocumentsIbusHelper.ShipmentHoldersBatch> shipmentHoldersBatches = context.getObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCHES);
        EntityContainer<BillingItemsList> billingItemsListContainer = EntityStorageHelper.createContainer(BillingItemsList.class, null, storageContext);
        BillingItemsList billingItemsList = billingItemsListContainer.getEntity();
        // keep items without a product, and items whose product matches at least one shipment holder
        billingItemsList.getData().addAll(batch.getBillingItemHolders().stream().map(BillingItemHolder::getItem).filter(billingItem -> {
            // Items whose product reference does not resolve skip the matching and reach the final
            // return, so they are kept.
            BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
            if(product != null) {
                EntityReference<Organization> vendor = GeneralProductHelper.getSupplier(product);
                HotelProvider hotelProvider = null;
                // Only hotel products carry a provider; for any other product the provider
                // compared below stays null.
                if(product instanceof HotelProduct) {
                    hotelProvider = ((HotelProduct) product).getProvider();
                }
                AgreementType agreementType = null;
                // The agreement type comes from the vendor contract found through the product's
                // contract relation. It stays null if the relation, the contract reference or the
                // resolved contract is missing.
                GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
                if(contractRelation != null) {
                    EntityReference<Contract> vendorContractRef = contractRelation.getGeneralData().getContractData().getContract();
                    if(vendorContractRef != null) {
                        // The contract is resolved through EntityStorage.get(), not through the
                        // message's storage context used for the product.
                        EntityContainer<Contract> vendorContract = EntityStorage.get().resolve(vendorContractRef);
                        if(vendorContract != null) {
                            agreementType = vendorContract.getEntity().getAgreementType();
                        }
                    }
                }
                // Effectively final copies are needed because the lambdas below capture these
                // values.
                HotelProvider finalHotelProvider = hotelProvider;
                AgreementType finalAgreementType = agreementType;
                // All four fields must match. For example, a hotel product with provider P and no
                // vendor contract keeps its item only if some holder has the same nomenclature and
                // vendor, provider P, and an agreement type that MiscUtil.equals finds equal to
                // null.
                Set<ShipmentHolder> shipmentHolders = shipmentHoldersBatches.stream()
                        .flatMap(item -> item.getShipmentHolders().stream())
                        .filter(item -> MiscUtil.equals(item.getNomenclature(), billingItem.getNomenclature()))
                        .filter(item -> MiscUtil.equals(item.getVendor(), vendor))
                        .filter(item -> MiscUtil.equals(item.getHotelProvider(), finalHotelProvider))
                        .filter(item -> MiscUtil.equals(item.getVendorAgreementType(), finalAgreementType))
                        .collect(Collectors.toSet());
                // Only whether a match exists matters; the matched holders themselves are not used
                // further.
                return !shipmentHolders.isEmpty();
            }
            return true;
        }).collect(Collectors.toList()));
        // The list holds the kept items in the stream order of the batch's holders.
        context.putObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER, billingItemsListContainer);
    }

}
