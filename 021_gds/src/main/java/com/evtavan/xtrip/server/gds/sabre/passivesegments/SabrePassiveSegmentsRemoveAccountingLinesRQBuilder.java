package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsRemoveAccountingLinesRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String lineNumber =ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMOVE_ACCOUNTING_LINE_COMMAND);
        // Builds the host command "AC" plus line number, ended by the '¤' character.
        String request = "AC" + lineNumber + '\u00A4';
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, request);
    }
}
