/*
 * Processor that copies the value stored under the result PCC key into the context change PCC key,
 * replacing whatever that key held before.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CopyResultPccToContextChangePccProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC, ctx.getObject(IBusGdsSabreContextKeys.RESULT_PCC));
    }
}
