/*
 * Records one category mismatch entry per shipment batch for a single billing item holder batch.
 * It resolves the products behind the holder batch's items. For every shipment batch in the
 * context, it appends an entry to the shared mismatched-parameter list. Each entry compares the
 * shipment batch's categories with the holder batch's categories and is tagged with those
 * products. The final-messages processor later reads this list to explain, per product, why it was
 * not included.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsProductsIncludeAddMessageProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        BillingItemHoldersBatch billingItemsHoldersBatch = (BillingItemHoldersBatch) context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        List<FinanceDocumentsIbusHelper.MismatchedParameter> mismatchedParameters = (List<FinanceDocumentsIbusHelper.MismatchedParameter>) context.getMandatoryObject(IBusFinanceContextKeys.MISMATCHED_PARAMETERS);
        Collection<FinanceDocumentsIbusHelper.ShipmentsBatch> shipmentsBatches = (Collection<FinanceDocumentsIbusHelper.ShipmentsBatch>) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCHES);
        // Items whose product reference does not resolve are dropped, so the set holds only
        // resolved, distinct products.
        Set<BaseProduct> products = billingItemsHoldersBatch.getBillingItemHolders().stream()
                .map(BillingItemHolder::getItem)
                .map(i -> EntityStorageHelper.resolve(i.getProduct(), storageContext))
                .filter(Objects::nonNull).collect(Collectors.toSet());
        // An entry is added for each shipment batch whatever the two category strings contain, and
        // an empty shipment batch collection adds nothing.
        for (FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch : shipmentsBatches) {
            // Both category lists are sorted by caption with MiscUtil.compare and joined into one
            // comma-separated string. Each category is shown by its caption, or by its code when
            // the caption is blank. For example, a category with a blank caption and code TRF
            // appears as TRF. The shipment batch string is the second constructor argument and the
            // holder batch string is the third.
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_categories"),
                    shipmentsBatch.getCategories().stream().sorted((c1, c2) -> MiscUtil.compare(c1.getCaption(), c2.getCaption())).map(i -> TextUtil.nonBlank(i.getCaption()) ? i.getCaption() : i.getCode()).collect(Collectors.joining(", ")),
                    billingItemsHoldersBatch.getCategories().stream().sorted((c1, c2) -> MiscUtil.compare(c1.getCaption(), c2.getCaption())).map(i -> TextUtil.nonBlank(i.getCaption()) ? i.getCaption() : i.getCode()).collect(Collectors.joining(", ")));
            // Every entry gets the same product set, so each of these products is later reported
            // with all of the shipment batches' category comparisons.
            mismatchedParameter.getProducts().addAll(products);
            mismatchedParameters.add(mismatchedParameter);
        }
    }
}
