/*
 * Adds an air product's penalty and penalty VAT to the running billing item totals in the context.
 * Normally the product's own penalty and its penalty VAT amount are used; for a product that
 * FinDocsHelper treats as an appropriate MCO, the equivalent fare replaces the penalty, zero when
 * absent, and the VAT is zero. The totals change only when a penalty value exists, and VAT
 * accumulates only into an existing VAT total.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class FinDocsGetAviaPenaltyProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT);
        BigDecimal penaltyValue = product.getPenalty();
        BigDecimal vat = AirProductHelper.getPenaltyVatAmount(product);
        // For example, an MCO with an equivalent fare of 100 adds 100 to the penalty total and 0
        // to the VAT total.
        if (FinDocsHelper.isAppropriateMCO(product)) {
            penaltyValue = AirProductHelper.getEquivalentFare(product);
            if (null == penaltyValue) {
                penaltyValue = BigDecimal.ZERO;
            }
            vat = BigDecimal.ZERO;
        }
        // Only a non-MCO product with a null penalty skips the update, since the MCO branch always
        // yields a non-null value.
        if (penaltyValue != null) {
            BigDecimal penalty = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY);
            BigDecimal penaltyVat = ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT);
            penalty = penalty.add(penaltyValue);
            ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY, penalty);
            if (null != penaltyVat) {
                // A missing VAT for this product clears the VAT total to null, and since a null
                // total skips this branch, it stays null afterwards; totals of 200 and 40 with
                // penalty 50 and VAT 10 become 250 and 50.
                if (vat == null) {
                    penaltyVat = null;
                } else {
                    penaltyVat = penaltyVat.add(vat);
                }
                ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT, penaltyVat);
            }
        }
    }
}
