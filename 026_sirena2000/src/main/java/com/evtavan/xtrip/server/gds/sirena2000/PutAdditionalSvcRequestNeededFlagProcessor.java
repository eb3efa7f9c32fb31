/*
 * Pipeline step that always sets IS_ADDITIONAL_SVC_REQUEST_NEEDED to true in the message context,
 * whatever the context already holds, for later steps to read.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutAdditionalSvcRequestNeededFlagProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSirenaContextKeys.IS_ADDITIONAL_SVC_REQUEST_NEEDED, true);
    }
}
