/*
 * Adds a railway product's penalty to the penalty total already held in the message context. It
 * adds the product's penalty VAT to the VAT total only when a VAT total is already present. A
 * product whose penalty is null leaves both totals unchanged.
 */
package com.evtavan.xtrip.server.railway.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class FinDocsGetRailwayPenaltyProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        RailwayProduct product = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT);
        if (product.getPenalty() == null) return;
        // Mandatory: an earlier step must have put the running penalty total into the context.
        BigDecimal penalty = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY);
        BigDecimal penaltyVat = ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT);
        penalty = penalty.add(product.getPenalty());
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY, penalty);
        // If no VAT total was stored, none is created, so the product's VAT is dropped.
        if (null != penaltyVat) {
            penaltyVat = MiscUtil.sum(penaltyVat, product.getPenaltyVAT());
            ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT, penaltyVat);
        }
    }
}
