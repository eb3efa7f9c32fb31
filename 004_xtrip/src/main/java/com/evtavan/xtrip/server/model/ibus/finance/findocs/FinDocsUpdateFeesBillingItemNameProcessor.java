/*
 * Sets the name of the current fee billing item from the description of its first fee, and runs
 * only when an item exists in the context and the item data holds fees. FinDocsHelper derives the
 * finance name, and an ${air_tickets_info} placeholder in it is replaced with group info built
 * from all of the data's products.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentsCommissionData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Updates fee-based billing item name.
 */
public class FinDocsUpdateFeesBillingItemNameProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The item is read with getObject rather than getMandatoryObject, so a missing item is
        // allowed and simply ends the step below.
        BillingItem item = (BillingItem) ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        BillingItemData biData = (BillingItemData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        if (null == item || biData.getFees().isEmpty()) {
            return;
        }
        boolean useCyrillicTravellerName = (boolean) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_USE_CYRILLIC_TRAVELLER_NAME);
        String biName = FinDocsHelper.getFinanceName(biData.getFees().get(0).getDescription());
        // With a blank name or no products, the name is set unchanged and any placeholder stays in
        // the text. The handler is resolved from the first product's class and used for the whole
        // group.
        if (!TextUtil.isBlank(biName) && !biData.getProducts().isEmpty()) {
            BaseProduct bp = biData.getProducts().get(0);
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
            biName = biName.replace("${air_tickets_info}", FinDocsHelper.getGroupInfo(biData.getProducts(), handler, useCyrillicTravellerName));
        }
        item.setName(biName);
    }
}
