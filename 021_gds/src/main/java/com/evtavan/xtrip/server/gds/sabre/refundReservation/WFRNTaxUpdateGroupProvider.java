/*
 * Supplies the tax groups for the WFRN tax update steps. It splits the taxes in the product's
 * refund finance details into consecutive groups of at most 21. That is the 7 rows by 3 columns of
 * amount and code pairs the WFRN mask builder fills per command.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.google.common.collect.Lists;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;

public class WFRNTaxUpdateGroupProvider extends BaseTargetsProvider<List<SimpleTax>> {
    @Override
    public Collection<List<SimpleTax>> getTargets(MessageContext ctx) throws Exception {
        GdsProductRefexFinanceDetails totalFinanceDetails = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        // Lists.partition keeps the order and returns views over the tax list; for example, 45
        // taxes give groups of 21, 21 and 3, and an empty list gives no groups.
        return Lists.partition(totalFinanceDetails.getTaxes(), 21);//max taxes size in one command
    }
}
