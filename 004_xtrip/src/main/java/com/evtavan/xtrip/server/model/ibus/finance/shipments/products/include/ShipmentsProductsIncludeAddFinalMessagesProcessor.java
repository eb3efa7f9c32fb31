/*
 * Reports each requested product that none of the used billing item holder batches reaches. It
 * reads the storage context, the product references, the used batches and the mismatched
 * parameters from the message context. It gathers the set of products behind the used batches'
 * items. For each requested product outside that set, it adds one message that lists the
 * mismatched parameters recorded for that product.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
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

public class ShipmentsProductsIncludeAddFinalMessagesProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences = (Collection<NestedEntityReference<BookingFile, BaseProduct>>) context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_REFERENCES);
        Collection<BillingItemHoldersBatch> usedBillingItemHoldersBatches = (Collection<BillingItemHoldersBatch>) context.getMandatoryObject(IBusFinanceContextKeys.USED_BILLING_ITEM_HOLDERS_BATCHES);
        List<FinanceDocumentsIbusHelper.MismatchedParameter> mismatchedParameters = (List<FinanceDocumentsIbusHelper.MismatchedParameter>) context.getMandatoryObject(IBusFinanceContextKeys.MISMATCHED_PARAMETERS);
        // The set holds the products resolved from every item of every used batch. Items whose
        // product does not resolve are dropped, so the set never holds null. A reference that
        // resolves to null below therefore always fails the contains check and gets a message.
        Set<BaseProduct> addedProducts = usedBillingItemHoldersBatches.stream().flatMap(b -> b.getBillingItemHolders().stream()).map(BillingItemHolder::getItem).map(i -> EntityStorageHelper.resolve(i.getProduct(), storageContext)).filter(Objects::nonNull).collect(Collectors.toSet());
        for (NestedEntityReference<BookingFile, BaseProduct> productReference : productReferences) {
            BaseProduct product = EntityStorageHelper.resolve(productReference, storageContext);
            if (!addedProducts.contains(product)) {
                // Severity depends on the whole run. When no product was added at all, each
                // message is an error; otherwise each missing product is only a warning. For
                // example, 3 requested products with 1 added give two warnings, and 3 requested
                // with none added give three errors.
                MessageType messageType = addedProducts.isEmpty() ? MessageType.ERROR : MessageType.WARNING;
                // A reference that does not resolve is shown as "?" because it has no system
                // number to print.
                String productTitle = product != null ? GeneralProductHelper.getSystemNumber(product) : "?";
                // Only mismatches whose product set contains this product are used. Each one
                // becomes a block with the parameter name, then the required value and the current
                // value under localized labels. The blocks are joined with newlines, and no
                // matching mismatch gives an empty string.
                String message = mismatchedParameters.stream()
                        .filter(i -> i.getProducts().contains(product))
                        .map(i -> i.getParameterName() + ":\n" + L10nResourcesManager.getStr("FinanceShipments_requiredValue") + " - " + i.getRequiredValue() + "\n" + L10nResourcesManager.getStr("FinanceShipments_currentValue") + " - " + i.getCurrentValue()).collect(Collectors.joining("\n"));
                // A blank detail text leaves the second argument empty; a non-blank one is put on
                // a new line after the product title.
                context.addMessage(MessagesHelper.createMessage(messageType, Messages.FinanceShipments_includeProductsIsNotIncluded, new Object[]{productTitle, TextUtil.nonBlank(message) ? "\n" + message : ""}));
            }
        }
    }
}
