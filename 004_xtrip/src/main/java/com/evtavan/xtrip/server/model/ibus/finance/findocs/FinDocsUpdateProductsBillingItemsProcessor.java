/*
 * Fills the billing item in the message context from its billing item data, in two passes. First,
 * for each product, it links the service fops of the contract relation that matches the context's
 * relation description, and logs a warning for any product that has a matching relation but no
 * service fop. Second, it sets the item's amount. When components are given, the amount is taken
 * from them. Otherwise it is summed from product prices and added to the item's existing amount.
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
import com.evtavan.xtrip.common.model.booking.ProductStatus;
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

public class FinDocsUpdateProductsBillingItemsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BillingItem item = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        BillingItemData data = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        if (data.getProducts().isEmpty()) {
            return;
        }
        EntityReference<ContractRelationDescription> relationDescription = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // The handler is found from the first product's class and reused for every product in both
        // loops.
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(data.getProducts().get(0).getClass());
        for (BaseProduct product : data.getProducts()) {
            // Products with no relation matching the description are skipped silently, with no
            // warning and no fops.
            @SuppressWarnings("unchecked")
            GeneralProductContractRelationData relation = GeneralProductHelper.findContractRelation(handler.getUnmodifiableContractRelations(product), relationDescription);
            if (null == relation) {
                continue;
            }
            // The fop references are nested under the product's parent booking file, so they are
            // built from that container's reference.
            EntityContainer<BookingFile> ctr = EntityStorageHelper.findParentEntity(product, EntityContainer.class, context);
            boolean found = false;
            for (GeneralProductFop fop : relation.getFops()) {
                // Only fops that pass isServiceFop are linked; found records whether at least one
                // was added for this product.
                if (GeneralProductHelper.isServiceFop(fop)) {
                    item.getFops().add(new NestedEntityReference<>(ctr.toReference(), fop.getUid(), Fop.class, fop.toString()));
                    found = true;
                }
            }
            if (!found) {
                String name = handler.generateShortProductName(product);
                if (TextUtil.isBlank(name)) {
                    // The warning names the product by its short name and uid, for example "Hotel
                    // (42)", or "(42)" alone when the short name is blank.
                    name = "(" + product.getUid() + ")";
                } else {
                    name = name + " (" + product.getUid() + ")";
                }
                warnToLogAndContext("product has no fops, " + name, ctx);
            }
        }
        // With components present, they are appended and the amount is replaced by their VAT
        // amount; any amount already on the item is not added in this branch.
        if (!data.getComponents().isEmpty()) {
            item.getComponents().addAll(data.getComponents());
            item.setAmount(FinDocsHelper.getVatAmount(data.getComponents()));
        } else {
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal vat = BigDecimal.ZERO;
            for (BaseProduct product : data.getProducts()) {
                VatAmount price = handler.calculateProductPrice(product, GeneralProductHelper.getContractType(relationDescription));
                total = MiscUtil.sum(total, price.getTotal());
                // The penalty comes off the total only; the VAT sum is not reduced by it.
                if (handler.getPenalty(product) != null) {
                    total = total.subtract(handler.getPenalty(product));
                }
                vat = MiscUtil.sum(vat, price.getVatAmount());
                BaseProduct prev = handler.getPreviousProduct(product);
                if (prev != null) {
                    ProductStatus status = handler.getStatus(product);
                    ProductHandler<BaseProduct> prevHandler = HandlersRegistry.get().findProductHandler(prev.getClass());
                    ProductStatus prevStatus = prevHandler.getStatus(prev);
                    // For a sale that replaced an exchanged product, the exchanged product's price
                    // is added as well. For example, price 100 with VAT 20, penalty 10 and
                    // previous price 50 with VAT 10 gives a total of 140 and VAT of 30.
                    if (ProductStatus.SELL == status && ProductStatus.EXCHANGE == prevStatus) {
                        // The previous product's status comes from its own handler, but its price
                        // is calculated with the first product's handler.
                        VatAmount prevPrice = handler.calculateProductPrice(prev, GeneralProductHelper.getContractType(relationDescription));
                        total = MiscUtil.sum(total, prevPrice.getTotal());
                        vat = MiscUtil.sum(vat, prevPrice.getVatAmount());
                    }
                }
            }
            VatAmount amount = new VatAmount();
            // The sums are added to the amount the item already has, so a item that starts at 10
            // total and 2 VAT ends at 150 and 32 in the example above.
            amount.setTotalVatAmount(item.getAmount().getTotal().add(total), item.getAmount().getVatAmount().add(vat));
            item.setAmount(amount);
        }
    }
    /**
     * Pattern for the timestamp that prefixes each warning, for example 05.03.2024 14:07:09.123.
     */
    private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss.SSS");
    /**
     * Sends the warning to the log without a timestamp and adds it to the message context as a
     * warning, prefixed with the current local time in brackets.
     */
    private void warnToLogAndContext(String message, MessageContext ctx){
        log.warn(message);
        ctx.addMessage(MessageHelper.createWarningMessage("["+LocalDateTime.now().format(DTF)+"] "+message));
    }
}
