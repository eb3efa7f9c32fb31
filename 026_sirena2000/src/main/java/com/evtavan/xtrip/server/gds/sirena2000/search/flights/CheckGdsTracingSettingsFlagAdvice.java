/*
 * Before the advised step runs, sets the CHECK_TRACING_SETTINGS flag to true in the message
 * context, so components that read that key later see it set.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flights;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckGdsTracingSettingsFlagAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsContextKeys.CHECK_TRACING_SETTINGS, Boolean.TRUE);
    }
}
