/*
 * Clears the shipment link on each FOP component of the billing item being deleted. It also
 * collects vendor finance document data from the billing item's product and publishes it under the
 * vendor data list key. The billing item is found by uid in the billing items list container. With
 * no container, the method returns without putting a list; with no matching item, an empty list is
 * put. Whether the shipment is a correction decides which of the component's two shipment links is
 * cleared.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ShipmentsDeleteUpdateProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext =
                context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        EntityContainer<BillingItemsList> billingItemsListContainer = context.getObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);

        // Returning here leaves whatever is already stored under the vendor data list key
        // unchanged.
        if (billingItemsListContainer == null) return;

        List<FinanceDocumentsIbusHelper.VendorData> vendorDatas = new ArrayList<>();
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // Unlike the list processor's loop, this filter does not skip null entries; the first item
        // with a matching uid is used.
        BillingItem billingItem = billingItemsListContainer.getEntity().getData().stream()
                .filter(item -> item.getUid().equals(billingItemReference.getNestedEntityUid()))
                .findFirst()
                .orElse(null);
        if (billingItem != null) {
            Set<NestedEntityReference<BookingFile, FopComponent>> componentReferences = billingItem.getFopComponents();
            for (NestedEntityReference<BookingFile, FopComponent> componentReference : componentReferences) {
                // A component reference that does not resolve skips only the link clearing; the
                // product step below still runs for it.
                FopComponent component = EntityStorageHelper.resolve(componentReference, storageContext);

                if (component != null) {
                    Shipment shipment = shipmentContainer.getEntity();
                    // A correction shipment is tracked in the component's correction shipment
                    // field, and a regular one in its shipment field, so only the matching field
                    // is set to null.
                    if(shipment.isCorrection()){
                        component.setCorrectionShipment(null);
                    } else {
                        component.setShipment(null);
                    }
                }

                // The product comes from the billing item rather than from the component, and it
                // is resolved once for each component reference.
                BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
                if(product != null) {
                    EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(product);
                    // An entry is kept only when it has a type, a non-blank vendor number and a
                    // vendor date. Each kept entry is paired with the product's supplier, so a
                    // product without a supplier contributes nothing.
                    if (supplier != null && product.getVendorFinanceDocumentsData() != null) {
                        product.getVendorFinanceDocumentsData().stream()
                                .filter(item -> item.getType() != null && TextUtil.nonBlank(item.getVendorNumber()) && item.getVendorDate() != null)
                                .forEach(item -> vendorDatas.add(new FinanceDocumentsIbusHelper.VendorData(supplier, item)));
                    }
                }
            }
        }
        // The list is put even when empty, so later steps reading this key get a list rather than
        // null.
        context.putObject(IBusFinanceContextKeys.VENDOR_DATA_LIST, vendorDatas);
    }
}
