/*
 * Routes the flow by whether a refund penalty applies, returning "true" or "false" from the
 * finance details in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class HasPenaltyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GdsProductRefexFinanceDetails details = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        // A null penalty counts as none, and compareTo treats 0.00 as zero just like 0.
        return Boolean.toString(details.getPenalty() != null
                && (BigDecimal.ZERO.compareTo(details.getPenalty()) != 0));
    }
}
