/*
 * Adds the penalty reported by the product's registered handler, found by the product's runtime
 * class, to the billing item penalty total in the context. When a penalty is added, any existing
 * VAT total is replaced by null, because this path has no VAT amount to add.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class FinDocsGetDefaultPenaltyProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseProduct product = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT);
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        BigDecimal productPenalty = handler.getPenalty(product);
        // A null handler penalty leaves both totals untouched.
        if (productPenalty != null) {
            BigDecimal penalty = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY);
            BigDecimal penaltyVat = ctx.getObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT);
            penalty = penalty.add(productPenalty);
            ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY, penalty);
            // For example, totals of 200 and VAT 40 with a handler penalty of 30 become 230 and
            // null; a VAT total that is already absent stays absent.
            if (penaltyVat != null) {
                ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT, null);
            }
        }
    }
}
