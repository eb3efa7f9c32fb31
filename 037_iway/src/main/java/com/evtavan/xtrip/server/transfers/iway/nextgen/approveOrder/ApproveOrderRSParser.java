/*
 * The process step reads and writes nothing in the context, so the approve-order response is left
 * there as it came.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.approveOrder;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ApproveOrderRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
    }
}
