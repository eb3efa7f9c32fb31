/*
 * Flips the sign of the numeric price and VAT totals in the rendering parameter map when the
 * document is a refund, leaving every other entry alone. It reads TOTAL_PRICE and TOTAL_VAT
 * already in the map, so it must run after the step that computed them; if either is absent the
 * negate call throws.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Map;

public class FinDocsInitializeStandardBillTotalsParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        boolean refund = (Boolean) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_REFUND_DOCUMENTS_FLAG);
        if (refund) {
            @SuppressWarnings("unchecked")
            Map<String, Object> parameters = (Map<String, Object>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
            BigDecimal totalPrice = (BigDecimal) parameters.get(FinanceDocumentParametersKey.TOTAL_PRICE.name());
            BigDecimal totalVat = (BigDecimal) parameters.get(FinanceDocumentParametersKey.TOTAL_VAT.name());
            // For example, a total of 150.00 becomes -150.00; the text totals in the map are not
            // touched here.
            totalPrice = totalPrice.negate();
            totalVat = totalVat.negate();
            parameters.put(FinanceDocumentParametersKey.TOTAL_PRICE.name(), totalPrice);
            parameters.put(FinanceDocumentParametersKey.TOTAL_VAT.name(), totalVat);
        }
    }
}
