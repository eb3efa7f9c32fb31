/*
 * Copies the accounting-line command string into the generic Sabre command request key, for
 * whichever step sends commands. The command must already be in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsCreateAccountingLineRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String command=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_CREATE_ACCOUNTING_LINE_COMMAND);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST,command);
    }
}
