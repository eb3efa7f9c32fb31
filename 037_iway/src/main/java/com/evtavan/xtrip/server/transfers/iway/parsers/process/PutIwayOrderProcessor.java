/*
 * Parses the mandatory document bytes into an IwayOrder with IwayAPIHelper's shared mapper. The
 * result is stored under IBusIwayContextKeys.IWAY_ORDER for later processors.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.booking.IBusIwayContextKeys;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;

public class PutIwayOrderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        byte[] content = (byte[]) ctx.getMandatoryObject(IBusParsersContextKeys.DOCUMENT_CONTENT);
        // Malformed content makes readValue throw, so nothing is put into the context.
        IwayOrder iwayOrder = IwayAPIHelper.MAPPER.readValue(content, IwayOrder.class);
        ctx.putObject(IBusIwayContextKeys.IWAY_ORDER, iwayOrder);
    }
}
