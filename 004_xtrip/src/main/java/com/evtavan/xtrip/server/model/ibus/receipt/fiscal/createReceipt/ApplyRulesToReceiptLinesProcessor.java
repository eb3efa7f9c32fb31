/*
 * Runs the fiscal rule set once for each receipt line of one product batch and writes the outcome
 * back onto each line. The product's type, status, supplier and exchange origin are worked out
 * once. For each line they are combined with that line's receipt data type into a property set.
 * Once the rule engine has filled the action set, the line gets its VAT type, print name, optional
 * sell type and fiscal categories. Nothing new goes into the context; all changes stay in the
 * holders.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalReceiptItemActionSet;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalReceiptItemPropertySet;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalTargets;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.IbusFiscalReceiptHelper;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ProductBatch;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ReceiptLineValueHolder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ApplyRulesToReceiptLinesProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        ProductBatch batch = (ProductBatch) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PRODUCT_BATCH);
        EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<ReceiptLineValueHolder> receiptLineHolders = (List<ReceiptLineValueHolder>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_LINE_HOLDERS_LOCAL);

        // Fails with a NullPointerException if the batch's product reference does not resolve in
        // the storage context, before any line is touched.
        BaseProduct product = Objects.requireNonNull(EntityStorageHelper.resolve(batch.getProductReference(), context));
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);

        // The previous product is used only to mark lines as issued in exchange; a null previous
        // product means not issued in exchange.
        BaseProduct previousProduct = handler.getPreviousProduct(product);
        // One ExtendedProductType instance is built here and shared by every line's property set,
        // since type and description do not change from line to line.
        ExtendedProductType ept = new ExtendedProductType();
        ept.setProductType(handler.getProductType(product));
        ept.setProductDescription(handler.getUniversalProductDescription(product));

        for (ReceiptLineValueHolder holder : receiptLineHolders) {
            ReceiptLine receiptLine = holder.getReceiptLine();
            RuleProxy<FiscalReceiptItemPropertySet, FiscalReceiptItemActionSet> fiscalReceiptItemProxy = new RuleProxy<>();
            FiscalReceiptItemPropertySet propertySet = new FiscalReceiptItemPropertySet();
            FiscalReceiptItemActionSet actionSet = new FiscalReceiptItemActionSet();
            // Only the receipt data type differs between lines; every other property comes from
            // the same product.
            propertySet.setProductType(ept);
            propertySet.setProductStatus(handler.getStatus(product));
            propertySet.setProductSupplier(GeneralProductHelper.getSupplier(product));
            propertySet.setIssuedInExchange(previousProduct != null && handler.getStatus(previousProduct) == ProductStatus.EXCHANGE);
            propertySet.setReceiptDataType(IbusFiscalReceiptHelper.convertReceiptLineType2ReceiptDataType(receiptLine.getLineType()));
            fiscalReceiptItemProxy.setProxyType(FiscalTargets.FISCAL_RECEIPT_ITEM.getId());
            // Each proxy is dated at the moment its line is evaluated, so lines in one batch can
            // carry slightly different dates.
            fiscalReceiptItemProxy.setProxyDate(new Date());
            fiscalReceiptItemProxy.setPropertySet(propertySet);
            fiscalReceiptItemProxy.setActionSet(actionSet);
            try {
                // Rules run against a single proxy at a time, and the engine records its decisions
                // in actionSet, which is read below.
                RuleEngine.applyRules(Collections.singletonList(fiscalReceiptItemProxy), IbusFiscalReceiptHelper.getFiscalSettings().getRuleSet());
            } catch (Exception e) {
                // Any rule failure becomes a developer error naming the product and data type, and
                // the remaining lines are not processed.
                throw Xeption.forDeveloper(String.format("Failed to apply fiscal rules to %s (%s)",
                        handler.generateShortProductName(product), propertySet.getReceiptDataType()));
            }

            // When the rules turn VAT display off, a null rate is passed instead of the FOP
            // component's rate.
            receiptLine.setVatType(IbusFiscalReceiptHelper.getReceiptVatType(actionSet.isShowVat() ? holder.getFopValueHolder().getFopComponent().getVatRate() : null));
            receiptLine.setPrintName(IbusFiscalReceiptHelper.getPrintName(holder, actionSet.getPattern(), context));

            // A null sell type from the rules leaves the line's existing sell type unchanged.
            if (actionSet.getSellType() != null) {
                receiptLine.setSellType(actionSet.getSellType());
            }

            // The chosen categories are appended in dictionary-code order after any the holder
            // already had, so the list only grows.
            holder.getFiscalCategories().addAll(actionSet.getFiscalCategories().stream()
                    .sorted(MiscUtil.comparator(DictionaryReference::getCode))
                    .collect(Collectors.toList()));
        }
    }
}
