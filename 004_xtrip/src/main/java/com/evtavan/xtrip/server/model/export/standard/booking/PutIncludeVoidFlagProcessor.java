/*
 * Message-bus processing step that stores INCLUDE_VOID as true in the message context, for later
 * steps to read.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutIncludeVoidFlagProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject("INCLUDE_VOID", true);

    }

}
