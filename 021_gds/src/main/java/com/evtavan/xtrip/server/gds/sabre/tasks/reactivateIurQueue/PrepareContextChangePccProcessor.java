/*
 * Copies the value under ReactivateIurQueueTaskKeys.TARGET_PCC, unchanged, to
 * IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC as the PCC for a context change.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.reactivateIurQueue;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PrepareContextChangePccProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC, ctx.getMandatoryObject(ReactivateIurQueueTaskKeys.TARGET_PCC));
    }
}
