/*
 * Names the current penalty billing item when an item exists and the data holds penalties. The
 * name comes from a fixed format string filled with the first penalty product's numbers,
 * comma-joined through CollectionUtil, followed by the group info of the data's products in
 * parentheses.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Updates penalty billing item name.
 */
public class FinDocsUpdatePenaltyBillingItemNameProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The item is optional here and read with getObject; a missing item or an empty penalty
        // list leaves nothing to name.
        BillingItem item = (BillingItem) ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        BillingItemData biData = (BillingItemData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        if (null == item || biData.getPenalties().isEmpty()) {
            return;
        }
        boolean useCyrillicTravellerName = (boolean) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_USE_CYRILLIC_TRAVELLER_NAME);
        BaseProduct bp = biData.getPenalties().get(0);
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
        String biName = String.format("Штраф за %s (%s)", CollectionUtil.collectionToString(handler.getProductNumbers(bp), ",", true),
                FinDocsHelper.getGroupInfo(biData.getProducts(), handler, useCyrillicTravellerName));
        item.setName(biName);
    }
}
