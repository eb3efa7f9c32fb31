/*
 * Returns "true" when every product tax is refunded in full, meaning its equivalent amount equals
 * the refund amount for the same code in the finance details. It returns "false" at the first tax
 * that differs.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class IsFullTaxesRefundProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        GdsProductRefexFinanceDetails details = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        // A product with no taxes gives true.
        for (Tax tax : product.getTaxes()) {
            // A tax whose code is absent from the finance details counts as refunded zero, so any
            // non-zero such tax makes the result false.
            BigDecimal refundAmount = BigDecimal.ZERO;
            for (SimpleTax st : details.getTaxes()) {
                if (tax.getCode().equals(st.getCode())) {
                    refundAmount = st.getAmount();
                    break;
                }
            }
            if (tax.getEquivalentAmount().compareTo(refundAmount) != 0) {
                return Boolean.toString(false);
            }
        }
        return Boolean.toString(true);
    }
}
