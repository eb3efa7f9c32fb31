/*
 * Sets the name of the current billing item from its first discount, when the item exists and has
 * discounts. The name template comes from the first discount's description. When the template is
 * not blank and the billing item data lists products, the "${air_tickets_info}" placeholder is
 * replaced with group info for all those products, built with the first product's handler.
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

public class FinDocsUpdateDiscountsBillingItemNameProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        BillingItem item = ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        BillingItemData biData = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        // The billing item is optional in the context, and without it or without discounts the
        // name is left as it was.
        if (null == item||biData.getDiscounts().isEmpty()) {
            return;
        }
        boolean useCyrillicTravellerName = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_USE_CYRILLIC_TRAVELLER_NAME);
        String biName = FinDocsHelper.getFinanceName(biData.getDiscounts().get(0).getDescription());
        if(!TextUtil.isBlank(biName)&&!biData.getProducts().isEmpty()){
            BaseProduct bp = biData.getProducts().get(0);
            //noinspection unchecked
            ProductHandler<BaseProduct> bpHandler = HandlersRegistry.get().findProductHandler(bp.getClass());
            biName = biName.replace("${air_tickets_info}", FinDocsHelper.getGroupInfo(biData.getProducts(),bpHandler, useCyrillicTravellerName));
        }
        // The name is set even when the template is blank or there are no products to fill it; in
        // that case the template is stored unchanged.
        item.setName(biName);

    }
}
