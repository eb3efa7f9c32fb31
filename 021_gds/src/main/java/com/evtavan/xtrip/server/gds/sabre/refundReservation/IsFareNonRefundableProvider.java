/*
 * Routes the flow by whether the fare is non-refundable, meaning an equivalent fare of zero in the
 * finance details, and returns "true" or "false".
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class IsFareNonRefundableProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GdsProductRefexFinanceDetails details =
                ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        // The equivalent fare is passed through MiscUtil.guarded before the comparison, and
        // compareTo treats 0 and 0.00 as equal.
        return Boolean.toString(MiscUtil.guarded(details.getEquivalentFare()).compareTo(BigDecimal.ZERO) == 0);
    }
}
