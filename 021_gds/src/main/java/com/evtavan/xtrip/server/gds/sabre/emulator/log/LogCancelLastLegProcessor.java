/*
 * Writes a "cancel-last-leg" debug line for the current session, and only when emulator logging is
 * enabled.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.log;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class LogCancelLastLegProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        if (EmulatorLog.isEnabled()){
            SabreSession session = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
            EmulatorLog.log("cancel-last-leg", session);
        }
    }
}
