/*
 * Publishes the current batch's product list under the product references key, so steps that read
 * that key work on the products kept on this batch's shipment.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsUSPrepareProductListProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ShipmentOperationProductBatch data = (ShipmentOperationProductBatch) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES, data.getProducts());
    }
}
