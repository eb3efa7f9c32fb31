/*
 * Completes a discount billing item from the discounts gathered in the billing item data. A first
 * pass over the discounts collects the distinct products in first-seen order. For each discount it
 * also adds references to the non-service forms of payment of that product's matching contract
 * relation, anchored to the product's booking file. A second pass sums the discount amounts into a
 * negative total, flips it for refunds, splits out VAT and adds the result onto the item's
 * existing amounts.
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
import com.evtavan.xtrip.common.model.finance.FinanceDocumentsCommissionData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *         Processor update discounts billing item.
 */

public class FinDocsUpdateDiscountsBillingItemsProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {

        EntityReference<ContractRelationDescription> relationDescription =
                 ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        BillingItemData biData = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        // Without discounts there is nothing to add, and this early return also guarantees that
        // the product list read below is not empty.
        if (biData.getDiscounts().isEmpty()) {
            return;
        }
        boolean isSimpleTaxed = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SIMPLE_TAXES_FLAG);

        BillingItem item = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);

        //update billing item
        List<BaseProduct> products = new ArrayList<>();

        for (FinanceDocumentsCommissionData data : biData.getDiscounts()) {
            BaseProduct bp = data.getProduct();

            if (!products.contains(bp)) {
                products.add(bp);
            }
            // The booking file container is the owner used when building nested fop references, so
            // each fop reference points into its product's booking file.
            EntityContainer<BookingFile> bookingFileContainer =
                    EntityStorageHelper.findParentEntity(data.getProduct(), EntityContainer.class, context);
            //noinspection unchecked
            ProductHandler<BaseProduct> bpHandler = HandlersRegistry.get().findProductHandler(bp.getClass());
            GeneralProductContractRelationData relation =
                    GeneralProductHelper.findContractRelation(bpHandler.getUnmodifiableContractRelations(bp),
                            relationDescription);
            //update fops
            for (GeneralProductFop fop : relation.getFops()) {
                // Service fops are left out, and only the remaining fops are attached to the
                // billing item.
                if (!GeneralProductHelper.isServiceFop(fop)) {
                    item.getFops().add(new NestedEntityReference<>(bookingFileContainer.toReference(), fop.getUid(), Fop.class, fop.toString()));
                }
            }
        }

        // Status is taken from the first product only and decides the sign of the whole total,
        // even when the discounts come from several products.
        BaseProduct bp = products.get(0);
        //noinspection unchecked
        ProductHandler<BaseProduct> bpHandler = HandlersRegistry.get().findProductHandler(bp.getClass());
        ProductStatus status = bpHandler.getStatus(bp);
        //update amount
        BigDecimal total = BigDecimal.ZERO;
        for (FinanceDocumentsCommissionData data : biData.getDiscounts()) {
            BigDecimal amount = data.getEquivalentAmount();
            if (amount != null) {
                total = total.subtract(amount);
            }
        }

        // For a refund the sign flips, so the same discounts give +150.
        if (status == ProductStatus.REFUND) {
            total = total.negate();
        }

        VatAmount vatAmount = new VatAmount();
        // With the simple taxes flag the VAT rate is zero. Otherwise the dictionary's default VAT
        // is passed through the guard before it is converted to a double.
        vatAmount.setTotalVat( total, isSimpleTaxed ? 0D : MiscUtil.guarded(DictHelper.getDefaultVat()).doubleValue());
        // The discount total and its VAT are added to the totals already on the item instead of
        // replacing them, so the item keeps any amounts it held before.
        item.getAmount().setTotalVatAmount(item.getAmount().getTotal().add(vatAmount.getTotal()),
                item.getAmount().getVatAmount().add(vatAmount.getVatAmount())
        );
    }
}
