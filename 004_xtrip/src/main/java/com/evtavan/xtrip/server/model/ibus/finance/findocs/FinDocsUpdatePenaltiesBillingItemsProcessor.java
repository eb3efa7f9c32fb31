/*
 * Completes a penalty billing item from the penalty products grouped into the current billing item
 * data. For each penalty product, the contract relation matching the description in the context is
 * looked up. Products without one are reported as warnings and skipped. For the others, forms of
 * payment without commissions are added to the item as references under the product's parent
 * booking-file container. The amount then comes either from prebuilt components or from the
 * penalty and its VAT stored in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Fills billing item's fops and saves amount.
 */
public class FinDocsUpdatePenaltiesBillingItemsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<ContractRelationDescription> relationDescription =
                (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        BillingItemData biData = (BillingItemData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        if (biData.getPenalties().isEmpty()) {
            return;
        }
        BillingItem item = (BillingItem) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        // One handler, resolved from the first penalty's class, serves every penalty product in
        // the loop.
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(biData.getPenalties().get(0).getClass());
        for (BaseProduct product : biData.getPenalties()) {
            GeneralProductContractRelationData relation = GeneralProductHelper.findContractRelation(handler.getUnmodifiableContractRelations(product), relationDescription);
            // The warning names the product by its short name and uid, or by the uid alone in
            // parentheses when the short name is blank.
            if (null == relation) {
                String name = handler.generateShortProductName(product);
                if (TextUtil.isBlank(name)) {
                    name = "(" + product.getUid() + ")";
                } else {
                    name = name + " (" + product.getUid() + ")";
                }
                logToLogAndContext(String.format("! relation (%s) for product %s is null, skip it", relationDescription.getUid(), name), ctx);
                continue;
            }
            for (GeneralProductFop fop : relation.getFops()) {
                // Only fops carrying no commissions are billed here, and the parent container is
                // looked up per fop inside this check.
                if (fop.getCommissions().isEmpty()) {
                    EntityContainer<BookingFile> ctr = EntityStorageHelper.findParentEntity(product, EntityContainer.class, context);
                    item.getFops().add(new NestedEntityReference(ctr.toReference(), fop.getUid(), Fop.class, fop.toString()));
                }
            }
        }
        // When components are present, the amount is replaced with their VAT sum. Otherwise the
        // context penalty, which must be present, and the optional penalty VAT are added onto the
        // item's current totals through MiscUtil.sum and set as a new VatAmount.
        if (!biData.getComponents().isEmpty()) {
            item.getComponents().addAll(biData.getComponents());
            item.setAmount(FinDocsHelper.getVatAmount(biData.getComponents()));
        } else {
            VatAmount amount = new VatAmount();
            BigDecimal penalty = (BigDecimal) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY);
            BigDecimal vat = (BigDecimal) ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT);
            amount.setTotalVatAmount(MiscUtil.sum(item.getAmount().getTotal(), penalty), MiscUtil.sum(item.getAmount().getVatAmount(), vat));
            item.setAmount(amount);
        }
    }

    /**
     * Timestamp format for warning messages: day, month and year, then time down to milliseconds.
     */
    private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss.SSS");

    /**
     * Logs the message and adds it to the context as a warning.
     */
    private void logToLogAndContext(String message, MessageContext ctx) {
        // The message goes to the debug log as is, and to the context prefixed with the current
        // local time in brackets, so the context copy shows when it was raised.
        log.debug(message);
        ctx.addMessage(MessageHelper.createWarningMessage("[" + LocalDateTime.now().format(DTF) + "] " + message));
    }
}
