/*
 * Marks the rollback as completed by putting Boolean.TRUE under EMULATOR_ROLLBACK_SUCCESS in the
 * message context for later steps to read.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rollback;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class EmulatorRollbackSuccessProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.EMULATOR_ROLLBACK_SUCCESS, Boolean.TRUE);
    }
}
