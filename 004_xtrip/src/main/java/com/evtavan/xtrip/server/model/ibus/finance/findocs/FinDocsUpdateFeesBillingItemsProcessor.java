/*
 * Completes a fee billing item from the fee entries grouped into the current billing item data.
 * Each fee adds its product to a list of distinct products. It also adds the non-service forms of
 * payment from that product's contract relation, referenced through the product's parent
 * booking-file container. The item is then typed as FEE and given the count of distinct products.
 * Its amount is either the VAT sum of prebuilt components or the sum of fee equivalents added onto
 * its existing amount.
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
import com.evtavan.xtrip.common.model.booking.ServiceType;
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
 * Fills billing item's fops and saves amount.
 */
public class FinDocsUpdateFeesBillingItemsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        BillingItemData biData = (BillingItemData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        BillingItem item = (BillingItem) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        // Nothing is touched when there are no fees, which also guarantees that the product list
        // below is non-empty for get(0).
        if (biData.getFees().isEmpty()) {
            return;
        }
        EntityReference<ContractRelationDescription> relationDescription =
                (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        boolean isSimpleTaxed = (boolean) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SIMPLE_TAXES_FLAG);
        List<BaseProduct> products = new ArrayList<>();
        for (FinanceDocumentsCommissionData data : biData.getFees()) {
            BaseProduct bp = data.getProduct();
            // contains relies on equals, so a product listed in several fees is counted once for
            // positions, though its fops are added again for each fee.
            if (!products.contains(bp)) {
                products.add(bp);
            }
            EntityContainer<BookingFile> ctr = EntityStorageHelper.findParentEntity(data.getProduct(), EntityContainer.class, context);
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
            // The relation is chosen by the contract relation description taken from the context,
            // so fops come only from the matching contract relation.
            GeneralProductContractRelationData relation = GeneralProductHelper.findContractRelation(handler.getUnmodifiableContractRelations(bp), relationDescription);
            for (GeneralProductFop fop : relation.getFops()) {
                if (!GeneralProductHelper.isServiceFop(fop)) {
                    item.getFops().add(new NestedEntityReference(ctr.toReference(), fop.getUid(), Fop.class, fop.toString()));
                }
            }
        }
        // Status is read from the first distinct product only, and it decides the sign of the
        // whole fee total.
        BaseProduct bp = products.get(0);
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
        ProductStatus status = handler.getStatus(bp);
        item.setServiceType(ServiceType.FEE);
        item.setPositionsCount(products.size());
        // Prebuilt components take precedence: they are copied in and the amount is replaced with
        // their VAT sum, ignoring the fee equivalents.
        if (!biData.getComponents().isEmpty()) {
            item.getComponents().addAll(biData.getComponents());
            item.setAmount(FinDocsHelper.getVatAmount(biData.getComponents()));
        } else {
            BigDecimal total = BigDecimal.ZERO;
            for (FinanceDocumentsCommissionData data : biData.getFees()) {
                BigDecimal ec = data.getEquivalentAmount();
                // Fees without an equivalent amount are skipped. For example, equivalents 100,
                // null and 50 give 150, and a refunded first product turns that into -150.
                if (ec != null) {
                    total = total.add(ec);
                }
            }
            if (status == ProductStatus.REFUND) {
                total = total.negate();
            }
            VatAmount hAmount = new VatAmount();
            // Simple taxation uses a zero VAT rate; otherwise the default VAT from DictHelper is
            // used, passed through MiscUtil.guarded before conversion to double.
            hAmount.setTotalVat(total, isSimpleTaxed ? 0. : MiscUtil.guarded(DictHelper.getDefaultVat()).doubleValue());
            // The fee total and its VAT are added onto the item's current totals instead of
            // replacing them, so amounts already on the item are kept.
            item.getAmount().setTotalVatAmount(item.getAmount().getTotal().add(hAmount.getTotal()), item.getAmount().getVatAmount().add(hAmount.getVatAmount()));
        }
    }
}
