/*
 * Processor that records a successful session close by storing Boolean.TRUE under the key read by
 * the not-successful condition.
 */
package com.evtavan.xtrip.server.gds.sabre.session.close;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SessionCloseSuccessfulProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.SESSION_CLOSE_SUCCESSFUL, Boolean.TRUE);
    }
}
