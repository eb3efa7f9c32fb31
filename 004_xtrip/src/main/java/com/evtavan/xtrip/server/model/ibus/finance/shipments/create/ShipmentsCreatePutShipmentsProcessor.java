/*
 * Stores a new, empty, mutable HashSet under the shipment references key of the message context,
 * so each run of this step starts from its own set.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class ShipmentsCreatePutShipmentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES, new HashSet<>());
    }
}
