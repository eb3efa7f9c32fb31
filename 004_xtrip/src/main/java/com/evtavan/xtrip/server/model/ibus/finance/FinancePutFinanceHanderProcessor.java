/*
 * Puts into the context a finance handler that treats sell, refund and exchange as the relevant
 * product statuses and maps every status to itself as its base status.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.List;

public class FinancePutFinanceHanderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        FinanceIbusHandler handler = new FinanceIbusHandler() {
            @Override
            public List<ProductStatus> getRelevantProductStatuses() {
                // A new fixed-size list is built on each call.
                return Arrays.asList(ProductStatus.SELL, ProductStatus.REFUND, ProductStatus.EXCHANGE);
            }

            @Override
            public ProductStatus getBaseProductStatus(ProductStatus productStatus) {
                // Identity mapping: for example REFUND stays REFUND.
                return productStatus;
            }
        };
        context.putObject(IBusFinanceContextKeys.FINANCE_HANDLER, handler);
    }

}
