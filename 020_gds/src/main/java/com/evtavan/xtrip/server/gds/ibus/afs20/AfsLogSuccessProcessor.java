/*
 * Delegates to AfsLogger.logSuccess, which writes an info line and swallows any error raised while
 * logging.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AfsLogSuccessProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        AfsLogger.logSuccess(ctx);
    }
}
