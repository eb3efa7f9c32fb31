/*
 * Creates a placeholder billing item with a zero amount. Its service type and position count come
 * from the first non-empty collection in the billing item data. The item is added to the shared
 * billing items list and also published under its own key for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.List;

public class FinDocsCreateEmptyBillingItemProcessor extends BaseProcessor
{
    @SuppressWarnings("unchecked")
    public void process(final MessageContext ctx) throws Exception
    {
        BillingItemData data = (BillingItemData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        List<BillingItem> billingItems = (List<BillingItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEMS_LIST);

        BillingItem item = new BillingItem();
        ServiceType serviceType = null;
        int positionsCount = 0;
        // Checked in fixed priority: products, fees, discounts, penalties. Data with 2 products
        // and 3 fees gives TICKET with count 2, and the fees are not counted; when all four are
        // empty the type stays null and the count stays 0.
        if (!data.getProducts().isEmpty())
        {
            positionsCount = data.getProducts().size();
            serviceType = ServiceType.TICKET;
        } else if (!data.getFees().isEmpty())
        {
            positionsCount = data.getFees().size();
            serviceType = ServiceType.FEE;
        } else if (!data.getDiscounts().isEmpty())
        {
            positionsCount = data.getDiscounts().size();
            serviceType = ServiceType.DISCOUNT;
        } else if (!data.getPenalties().isEmpty())
        {
            positionsCount = data.getPenalties().size();
            serviceType = ServiceType.PENALTY;
        }
        item.setServiceType(serviceType);
        item.setPositionsCount(positionsCount);
        VatAmount amount = new VatAmount();
        // Zero is passed for both values, so the item starts with a real amount object instead of
        // null.
        amount.setTotalVatAmount(BigDecimal.ZERO, BigDecimal.ZERO);
        item.setAmount(amount);

        billingItems.add(item);

        ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM, item);
    }
}
