/*
 * Supplies as targets the form-of-payment references listed on the billing item in the context,
 * each nested under its booking file, so a following step can run once per listed form of payment.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinDocsFopsReferencesTargetsProvider extends BaseTargetsProvider<NestedEntityReference<BookingFile, Fop>> {

    @Override
    public Collection<NestedEntityReference<BookingFile, Fop>> getTargets(MessageContext ctx) throws Exception {
        BillingItem billingItem = (BillingItem) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        // The item's own collection is returned without copying or resolving its references.
        return billingItem.getFops();
    }
}
