/*
 * Puts a freshly created ShipmentsChangeData object into the message context under the
 * shipments-change-data key, so later steps share one instance.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ShipmentsChangeData;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsPutShipmentsChangeDataProcessor extends BaseProcessor{
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENTS_CHANGE_DATA,
                new ShipmentsChangeData());
    }
}
