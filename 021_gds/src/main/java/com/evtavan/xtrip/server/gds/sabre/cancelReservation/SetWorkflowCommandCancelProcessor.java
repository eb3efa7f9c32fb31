/*
 * Stores the fixed workflow command "CANCEL" under WORKFLOW_COMMAND in the context so that later
 * steps can read it.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SetWorkflowCommandCancelProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.WORKFLOW_COMMAND, "CANCEL");
    }

}
